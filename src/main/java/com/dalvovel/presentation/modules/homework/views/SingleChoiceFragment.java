/*
 * Shows one objective question as a grid of lettered options under an HTML-rendered title, and
 * lets the student restore and change a locally saved answer. initData reads the question,
 * homework id and position from the arguments, builds one SingleAnswerModel per option and marks
 * the ones found in the stored HomeWorkEntity. initView then lays the models out in a four-column
 * grid through SingleChoiceVm and renders the title in the WebView. On each tap the view model
 * edits singleAnswerModels and oldPosition in place and writes them back under the same id, so
 * both sides share this state.
 */
package com.dalvovel.presentation.modules.homework.views;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.webkit.WebSettings;

import com.easyrecyclerview.manager.NoScroolGridManager;
import com.dalvovel.data.db.entity.HomeWorkEntity;
import com.dalvovel.data.net.vo.response.GetTaskResponse;
import com.dalvovel.data.utils.DBUtil;
import com.dalvovel.presentation.R;
import com.dalvovel.presentation.base.BaseApplication;
import com.dalvovel.presentation.base.BaseFragment;
import com.dalvovel.presentation.common.utils.DisplayUtil;
import com.dalvovel.presentation.common.utils.SpaceItemDecoration;
import com.dalvovel.presentation.databinding.FragmentSingleChoiceBinding;
import com.dalvovel.presentation.modules.homework.models.SingleAnswerModel;
import com.dalvovel.presentation.modules.homework.vm.SingleChoiceVm;
import com.dalvovel.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 单选题
 */
public class SingleChoiceFragment extends BaseFragment<SingleChoiceVm, FragmentSingleChoiceBinding> {
    public GetTaskResponse.DataBean.QuestionsBean questionsBean;
    public List<SingleAnswerModel> singleAnswerModels;
    public String studentId;
    public String questionId;
    public String homeworkId;
    /**
     * Index of the selected option in single-choice mode, which the view model uses to clear the
     * previous pick. It stays 0 when nothing is saved, and when several answers are saved it holds
     * the last match.
     */
    public int oldPosition = 0;
    public int position;
    public String id;

    public static SingleChoiceFragment newInstance(Bundle bundle) {
        SingleChoiceFragment singleChoiceFragment = new SingleChoiceFragment();
        singleChoiceFragment.setArguments(bundle);
        return singleChoiceFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_single_choice;
    }

    @Override
    public void initData() {
        // Expects the arguments to hold questionsBean, homeworkId and position, and expects a
        // logged-in student to be set in BaseApplication.
        questionsBean = (GetTaskResponse.DataBean.QuestionsBean) getArguments().getSerializable("questionsBean");
        homeworkId = getArguments().getString("homeworkId");
        position = getArguments().getInt("position");
        studentId = BaseApplication.sStudentLoginResponse.data.student.id;
        questionId = questionsBean.getId();
        // Key of the saved answer row, in the form studentId_homeworkId_questionId. The view model
        // saves under this same value, so loading and saving use one row.
        id = studentId + "_" + homeworkId + "_" + questionId;
        singleAnswerModels = new ArrayList<>();

        HomeWorkEntity homeWorkEntity = DBUtil.daoSession.getHomeWorkEntityDao().load(id);

        // 选项 A, B, C ...
        for (int i = 1; i <= questionsBean.getOption_num(); i++) {
            // Maps 1-based option numbers to letters by adding 64 to the char code, so option_num
            // 4 gives A, B, C, D.
            singleAnswerModels.add(new SingleAnswerModel(String.valueOf((char) (i + 64))));
        }

        // Restores a saved answer stored as comma-joined letters. For "A,C", options A and C get
        // isSelect set and oldPosition ends at 2, the last match. Saved letters that match no
        // option are ignored.
        if (homeWorkEntity != null && !StringUtils.isEmpty(homeWorkEntity.getMyAnswer())) {
            String[] localAnswer = homeWorkEntity.getMyAnswer().split(",");
            int i = 0;
            for (SingleAnswerModel singleAnswerModel : singleAnswerModels) {
                for (i = 0; i < localAnswer.length; i++) {
                    if (localAnswer[i].equals(singleAnswerModel.answer)) {
                        singleAnswerModel.isSelect = true;
                        oldPosition = singleAnswerModels.indexOf(singleAnswerModel);
                    }
                }
            }
        }
    }

    @Override
    public void initView() {
        //初始化选项列表和webview
        GridLayoutManager gridLayoutManager = new NoScroolGridManager(getContext(), 4);
        // Shows four options per row with 10dp spacing. initVms must have created viewModel, and
        // initData must have filled singleAnswerModels, before this runs, since showList hands
        // that list to the adapter.
        viewDatabinding.recycleView.setLayoutManager(gridLayoutManager);
        viewDatabinding.recycleView.setItemAnimator(new DefaultItemAnimator());
        viewDatabinding.recycleView.addItemDecoration(new SpaceItemDecoration(DisplayUtil.dp2px(getContext(), 10)));
        viewModel.showList(singleAnswerModels);
        setWebView();
    }

    @Override
    public void initVms() {
        //初始化ViewModel
        viewModel = new SingleChoiceVm(this);
    }

    @Override
    public void setViewModel2Binding() {
        viewDatabinding.setVm(viewModel);
    }


    private void setWebView() {
        WebSettings webSettings = viewDatabinding.webHomeworkDes.getSettings();
        //设置支持Javascript
        webSettings.setJavaScriptEnabled(true);
        //设置支持缩放，默认false
        webSettings.setSupportZoom(false);
        //设置是否使用缩放工具，默认false
        webSettings.setBuiltInZoomControls(false);
        //设置是否显示缩放工具，默认false
        webSettings.setDisplayZoomControls(false);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);//缓存
        webSettings.setAllowFileAccess(true);//支持文件读取
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //自动加载图片
        webSettings.setLoadsImagesAutomatically(true);
        //设置文件编码
        webSettings.setDefaultTextEncodingName("utf-8");

        // Wraps the question title, inserted as raw HTML, in a minimal page whose style block
        // keeps text wrapping and scales images to the view width.
        String head = "<!DOCTYPE html PUBLIC \"-//W3C//DTD HTML 4.01 Transitional//EN\" \"http://www.w3.org/TR/html4/loose.dtd\">" +
                "<html><head>" +
                "<meta http-equiv=\"Content-Type\" content=\"text/html; charset=\">" +
                "<style type=\"text/css\">";
        String end = "</style></head>" +
                "<body>" +
                questionsBean.getTitle() +
                "</body></html>";

        String css = "*{color:#123456;padding:0;margin:0;}\n" +
                "html{width:100%;}\n" +
                "body{width:100%;overflow:hidden;word-wrap:break-word;font-family:Arial;font-size:0.9rem;width:100%;}\n" +
                "img{max-width:100%;}";
        String value = head + css + end;
        // A null base URL and a null history URL load the page as inline data.
        viewDatabinding.webHomeworkDes.loadDataWithBaseURL(null, value, "text/html", "utf-8", null);
    }
}
