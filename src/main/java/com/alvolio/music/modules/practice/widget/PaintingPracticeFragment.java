/*
 * Lists the painting practice types and asks the presenter for questions when one is tapped. The
 * presenter's answer comes back through loadPracticeCallback, which either shows a toast or opens
 * TestingActivity with the questions in a Bundle. initData creates the presenter and the adapter,
 * and initEvent and initView both use that adapter, so initData has to run before them.
 */
package com.alvolio.music.modules.practice.widget;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.Bind;

import com.evlavo.EasyRecyclerView;
import com.evlavo.adapter.RecyclerArrayAdapter;
import com.alvolio.music.base.BaseFragment;
import com.alvolio.music.modules.practice.adapter.PrimaryPracticeAdapter;
import com.alvolio.music.modules.practice.presenter.IPracticeSepecifiedPresenter;
import com.alvolio.music.modules.practice.presenter.PracticeSepecifiedPresenterImpl;
import com.alvolio.music.modules.practice.view.IPracticeView;
import com.alvolio.music.modules.practice.vo.request.LoadSpecifiedPracticeRequest;
import com.alvolio.music.modules.practice.vo.request.LoadSpecifiedPracticeResponse;
import com.alvolio.music.modules.practice.vo.response.LoadPracticesResponse;
import com.alvolio.music.utils.StringUtils;
import com.dalvovel.data.net.vo.response.StudentLoginResponse;
import com.dalvovel.presentation.R;
import com.dalvovel.presentation.base.BaseApplication;

public class PaintingPracticeFragment extends BaseFragment implements IPracticeView {
    @Bind(R.id.recyclerView)
    EasyRecyclerView recyclerView;

    private IPracticeSepecifiedPresenter iPracticeSepecifiedPresenter;

    private PrimaryPracticeAdapter adapter;
    private String[] types;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_music_practice;
    }

    @Override
    public void initEvent() {
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Reads the logged-in student from the static login response on BaseApplication,
                // so a login must have filled it before any row is tapped.
                StudentLoginResponse.DataBean.StudentBean student = BaseApplication.sStudentLoginResponse.data.student;
                String stu_id = student.id;
                // The list position maps to a question type counted from 1. For example, the third
                // row (position 2) asks for type 3.
                int ques_type = position + 1;
                int grade = StringUtils.parseInt(student.grade);
                int session = StringUtils.parseInt(student.grade);
                String quesType = String.valueOf(ques_type);
                // The last request argument is 2, the same key under which loadPracticeCallback
                // stores the returned question map.
                iPracticeSepecifiedPresenter.loadSpecifiedPractice(new LoadSpecifiedPracticeRequest(stu_id,grade,session,quesType,2));
            }
        });

    }

    @Override
    public void initData() {
        iPracticeSepecifiedPresenter = new PracticeSepecifiedPresenterImpl(this);

        adapter = new PrimaryPracticeAdapter(mActivity);
        // The order of this string array sets each row's position, and through position + 1 the
        // question type that row requests.
        types = getResources().getStringArray(R.array.painting_choose_type);
        adapter.addAll(types);
    }

    @Override
    public void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapterWithProgress(adapter);
        recyclerView.setRefreshingColorResources(R.color.colorPrimary, R.color.colorPrimaryDark, R.color.colorPrimaryLight, R.color.colorAccent);
    }

    @Override
    public void loadPracticeCallback(LoadSpecifiedPracticeResponse loadSpecifiedPracticeResponse) {
        // Any positive code is treated as failure, and zero or a negative code as success.
        if (loadSpecifiedPracticeResponse.code > 0) {
            showToast("请求失败");
        } else {
            // Counts questions across every group in the map. For example, groups of 3 and 2 give
            // 5, and an empty map gives 0, which shows the no-questions toast.
            int total = 0;
            for (Integer i : loadSpecifiedPracticeResponse.data.questions.keySet()) {
                total += loadSpecifiedPracticeResponse.data.questions.get(i).size();
            }
            if (total <= 0) {
                showToast("没有该题型的题目");
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("practice_id", loadSpecifiedPracticeResponse.data.practice_id);
                // Nests the whole returned question map under key 2 of a
                // LoadPracticesResponse.Data. The practice id travels both in that object and as
                // its own Bundle entry.
                LoadPracticesResponse.Data practicesResponse = new LoadPracticesResponse.Data();
                practicesResponse.practice_id = loadSpecifiedPracticeResponse.data.practice_id;
                practicesResponse.questions.put(2, loadSpecifiedPracticeResponse.data.questions);
                bundle.putParcelable("questions", practicesResponse);
                bundle.putInt("type", 1006);
                toActivity(TestingActivity.class, bundle);
            }
        }

    }
}
