/*
 * Lists exam packages and opens a test for the one tapped. The presenter loads the list from
 * initData, again on every onResume and on each swipe refresh, all with the same request field.
 * Its answers arrive through the IGetExamView callbacks, which fill the adapter or fall back to
 * the empty view. Tapping a row shows a progress dialog and asks for that paper's resources;
 * getExamResourceCallBack then either shows the message as a toast or starts TestingActivity with
 * the questions.
 */
package com.alvolio.music.modules.simulation.widget;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.evlavo.EasyRecyclerView;
import com.evlavo.adapter.RecyclerArrayAdapter;
import com.alvolio.music.base.StudentBaseActivity;
import com.alvolio.music.modules.practice.vo.response.LoadPracticesResponse;
import com.alvolio.music.modules.practice.widget.TestingActivity;
import com.alvolio.music.modules.simulation.adapter.ExamAdapter;
import com.alvolio.music.modules.simulation.beans.ExamBean;
import com.alvolio.music.modules.simulation.presenter.GetExamPackagePresenterImpl;
import com.alvolio.music.modules.simulation.view.IGetExamView;
import com.alvolio.music.modules.simulation.vo.request.GetExamRequest;
import com.alvolio.music.modules.simulation.vo.request.GetExamResourceRequest;
import com.alvolio.music.modules.simulation.vo.response.GetExamPackageResponse;
import com.alvolio.music.modules.simulation.vo.response.LoadPracticeBeanResponse;
import com.dalvovel.presentation.R;

import java.util.ArrayList;
import java.util.List;

public class ExamActivity extends StudentBaseActivity implements IGetExamView {

    @Bind(R.id.recyclerView)
    EasyRecyclerView recyclerView;

    @Bind(R.id.toolbar_title)
    TextView toolbar_title;

    GetExamPackagePresenterImpl getExamPackagePresenter;
    private ExamAdapter adapter;
    private List<ExamBean> examBillBeanList = new ArrayList<>();

    GetExamRequest request;

    View view;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_exam_bill);
    }

    @Override
    public void initPresenter() {
        getExamPackagePresenter = new GetExamPackagePresenterImpl(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new presenter is built and the list refetched on each resume, so it reloads when the
        // activity comes back to the front; it uses the request made in initData.
        getExamPackagePresenter = new GetExamPackagePresenterImpl(this);
        getExamPackagePresenter.getExamPackage(request);
    }

    @Override
    protected void initEvent() {
        recyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh reuses the same GetExamRequest, so it reloads the same list.
                getExamPackagePresenter.getExamPackage(request);
            }
        });
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                //获取
                showProgress("正在获取考试资源...");
                // This local request shadows the GetExamRequest field, which stays unchanged for
                // later refreshes.
                GetExamResourceRequest request=new GetExamResourceRequest();
                request.paper_id=Integer.valueOf(adapter.getItem(position).getId());
                getExamPackagePresenter.getExamPackageResource(request);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        toolbar_title.setText("模拟考试");
        // adapter and request are created here. initView and initEvent use adapter, and onResume
        // and the refresh listener use request, so they depend on this method having run.
        adapter=new ExamAdapter(this);
        request=new GetExamRequest();
        getExamPackagePresenter.getExamPackage(request);
    }

    @Override
    protected void initView() {
        super.initView();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapterWithProgress(adapter);
        recyclerView.setRefreshingColorResources(R.color.colorPrimary, R.color.colorPrimaryDark, R.color.colorPrimaryLight, R.color.colorAccent);
    }
    @Override
    public void getExamDataCallBack(GetExamPackageResponse response) {
        hideProgress();
        recyclerView.setRefreshing(false);
        // A null response keeps the current rows; otherwise the list is replaced, not appended, so
        // repeated loads do not duplicate items.
        if (response!=null){
            adapter.clear();
            adapter.addAll(response.data);
        }
    }

    @Override
    public void getExamDataError() {
        hideProgress();
        recyclerView.setRefreshing(false);
        // On failure the empty view appears only when no rows are shown, so an earlier list stays
        // visible after a failed refresh.
        if (adapter.getCount()==0){
            recyclerView.showEmpty();
        }
    }

    @Override
    public void getExamResourceCallBack(LoadPracticeBeanResponse response) {
           hideProgress();
            if (response.code==0){
                // A zero code with no questions still ends in a toast of msg instead of opening
                // the test.
                if (response.questions.size()==0){
                    showToast(response.msg);
                }else {
                    Bundle bundle=new Bundle();
                    LoadPracticesResponse.Data d=new LoadPracticesResponse.Data();
                    d.questions=response.questions;
                    // TestingActivity receives the paper id as a string under practice_id, type 2,
                    // and the questions wrapped in a Parcelable LoadPracticesResponse.Data.
                    bundle.putString("practice_id",String.valueOf(response.paper_id));
                    bundle.putInt("type",2);
                    bundle.putParcelable("questions",d);
                    toActivity(TestingActivity.class,bundle);
                }
            }else {
                showToast(response.msg);
            }
    }

    @Override
    public void getExamResourceError() {
          // Only the progress dialog is closed; no message is shown for a failed resource load.
          hideProgress();
    }
}
