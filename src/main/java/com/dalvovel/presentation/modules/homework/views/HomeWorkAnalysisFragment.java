/*
 * Renders one analysed question from a DataBean passed in the fragment arguments. newInstance
 * stores the bean, initData reads it back, and initView, which needs it, fills the text views and
 * two WebViews. Objective questions show the answer text directly. Other questions treat my_answer
 * as a comma-separated list of image addresses and add them as images after the analysis.
 */
package com.dalvovel.presentation.modules.homework.views;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.dalvovel.data.net.vo.response.StudentTaskAnalyzeResponse;
import com.dalvovel.presentation.R;
import com.dalvovel.presentation.base.BaseFragment;
import com.dalvovel.presentation.databinding.FragmentHomeworkAnalysisBinding;
import com.dalvovel.presentation.modules.homework.vm.HomeWorkAnalysisFragmentVm;
import com.dalvovel.utils.StringUtils;

/**
 * 作业分析的一页：题干、我的得分率和班级得分率、我的答案、正确答案和解析。
 * 拍照作答的题目在解析下方显示上传的图片。
 */
public class HomeWorkAnalysisFragment extends BaseFragment<HomeWorkAnalysisFragmentVm, FragmentHomeworkAnalysisBinding> {

    private StudentTaskAnalyzeResponse.DataBean dataBean;

    public static HomeWorkAnalysisFragment newInstance(StudentTaskAnalyzeResponse.DataBean dataBean) {
        Bundle args = new Bundle();
        // The bean is kept in the arguments Bundle, so it is available again when the system
        // recreates the fragment.
        args.putSerializable("bean", dataBean);
        HomeWorkAnalysisFragment fragment = new HomeWorkAnalysisFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_homework_analysis;
    }

    @Override
    public void initData() {
        dataBean = (StudentTaskAnalyzeResponse.DataBean) getArguments().getSerializable("bean");
    }

    @Override
    public void initVms() {
        viewModel = new HomeWorkAnalysisFragmentVm(this);
    }

    @Override
    public void setViewModel2Binding() {
        viewDatabinding.setVerticalVms(viewModel);
    }

    @Override
    public void initView() {
        loadHtml(viewDatabinding.webHomeworkDes, dataBean.getTitle());

        // 未批改的题目没有得分
        if (StringUtils.isEmpty(dataBean.getScore())) {
            viewDatabinding.textMyScore.setText("我的得分率：未批改");
        } else {
            // The rate is shown as given with a percent sign: "80" becomes "我的得分率：80%".
            viewDatabinding.textMyScore.setText("我的得分率：" + dataBean.getScore() + "%");
        }
        if (StringUtils.isEmpty(dataBean.getClass_score())) {
            viewDatabinding.textClassScore.setText("班级得分率：--");
        } else {
            viewDatabinding.textClassScore.setText("班级得分率：" + dataBean.getClass_score() + "%");
        }

        StringBuilder analysis = new StringBuilder();
        if (dataBean.isQuestion_type_is_objective()) {
            viewDatabinding.textMyAnswer.setText("我的答案：" + (StringUtils.isEmpty(dataBean.getMy_answer()) ? "未作答" : dataBean.getMy_answer()));
            viewDatabinding.textRightAnwser.setText("正确答案：" + dataBean.getAnswer());
        } else {
            // For these questions my_answer holds image addresses, so the text only says whether
            // any exist; an empty reference answer shows "无".
            viewDatabinding.textMyAnswer.setText(StringUtils.isEmpty(dataBean.getMy_answer()) ? "我的答案：未作答" : "我的答案：见下图");
            viewDatabinding.textRightAnwser.setText("参考答案：" + (StringUtils.isEmpty(dataBean.getAnswer()) ? "无" : dataBean.getAnswer()));
        }
        if (!StringUtils.isEmpty(dataBean.getAnalysis())) {
            analysis.append("<p>解析：").append(dataBean.getAnalysis()).append("</p>");
        }
        if (!dataBean.isQuestion_type_is_objective() && !StringUtils.isEmpty(dataBean.getMy_answer())) {
            // For example "a.png,b.png" adds two img tags after the analysis paragraph; with no
            // analysis and no images the second WebView gets an empty body.
            for (String url : dataBean.getMy_answer().split(",")) {
                analysis.append("<img src=\"").append(url).append("\"/>");
            }
        }
        loadHtml(viewDatabinding.webHomeworkAnalysis, analysis.toString());
    }

    /**
     * Wraps the given HTML fragment in a full page with a UTF-8 meta tag and a style that sets the
     * text colour, removes padding and margins, wraps long words and caps images at the view
     * width, then loads it with no base URL.
     */
    private void loadHtml(WebView webView, String body) {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(false);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        // body is inserted as it is, without escaping, so the title and the analysis are rendered
        // as HTML markup.
        String html = "<html><head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\">" +
                "<style type=\"text/css\">" +
                "*{color:#123456;padding:0;margin:0;}\n" +
                "body{width:100%;overflow:hidden;word-wrap:break-word;font-family:Arial;font-size:0.9rem;}\n" +
                "img{max-width:100%;}" +
                "</style></head><body>" + body + "</body></html>";
        webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }
}
