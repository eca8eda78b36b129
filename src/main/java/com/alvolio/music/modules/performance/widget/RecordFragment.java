/*
 * Shows a paged list of a student's practice or exam records and opens the analysis screen when an
 * entry is tapped. initData reads the record type from the arguments and builds the presenter and
 * adapter, which initEvent and initView then use, so it must run first. onActivityCreated starts
 * the first load through onRefresh. onRefresh and onLoadMore share one request object whose page
 * number they reset or advance, and the presenter answers through the two callbacks, which replace
 * or extend the adapter contents.
 */
package com.alvolio.music.modules.performance.widget;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.Bind;

import com.evlavo.EasyRecyclerView;
import com.evlavo.adapter.RecyclerArrayAdapter;
import com.alvolio.music.base.StudentBaseFragment;
import com.alvolio.music.modules.performance.adapter.PracticePerformanceAdapter;
import com.alvolio.music.modules.performance.beans.PracticePerformanceBean;
import com.alvolio.music.modules.performance.presenter.IPerformancePresenter;
import com.alvolio.music.modules.performance.presenter.PerformancePresenterImpl;
import com.alvolio.music.modules.performance.view.IPerformanceView;
import com.alvolio.music.modules.performance.vo.request.LoadTestResultRequest;
import com.alvolio.music.modules.performance.vo.response.LoadTestResultResponse;
import com.alvolio.music.utils.NetUtils;
import com.dalvovel.presentation.R;
import com.dalvovel.presentation.base.BaseApplication;

public class RecordFragment extends StudentBaseFragment implements IPerformanceView, RecyclerArrayAdapter.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    @Bind(R.id.recyclerView)
    EasyRecyclerView recyclerView;
    private IPerformancePresenter iPerformancePresenter;
    private PracticePerformanceAdapter practicePerformanceAdapter;
    private LoadTestResultRequest loadTestResultRequest;
    private int type;

    /**
     * The record type travels in the fragment arguments under "type", which initData reads back;
     * RevisionPerformanceActivity passes 1004 or 1005.
     */
    public static RecordFragment newInstance(int performanceType) {
        Bundle args = new Bundle();
        args.putInt("type", performanceType);
        RecordFragment fragment = new RecordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_record;
    }

    @Override
    public void initEvent() {
        recyclerView.setRefreshListener(this);
        practicePerformanceAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Without a connection only a toast is shown; otherwise the tapped entry is passed
                // as a Parcelable under "flag" together with the record type.
                if (NetUtils.isNetworkConnected(mActivity)) {
                    PracticePerformanceBean p = practicePerformanceAdapter.getItem(position);
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("flag", p);
                    bundle.putInt("type", type);
                    toActivity(AnalysisActicity.class, bundle);
                } else {
                    showToast(R.string.hint_connect_net);
                }
            }
        });
    }

    @Override
    public void initData() {
        iPerformancePresenter = new PerformancePresenterImpl(this);
        type = getArguments().getInt("type");
        practicePerformanceAdapter = new PracticePerformanceAdapter(mActivity, type);
    }

    @Override
    public void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapterWithProgress(practicePerformanceAdapter);
        recyclerView.setRefreshingColorResources(R.color.colorPrimary, R.color.colorPrimaryDark, R.color.colorPrimaryLight, R.color.colorAccent);
        // The more view triggers onLoadMore when the list reaches its end; the no-more view is
        // shown once paging has finished.
        practicePerformanceAdapter.setMore(R.layout.view_more, this);
        practicePerformanceAdapter.setNoMore(R.layout.view_nomore);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        onRefresh();
    }

    @Override
    public void loadTestResultCallback(LoadTestResultResponse loadTestResultResponse) {
        // Page 1 means a refresh, so old entries are dropped before the new ones are added; later
        // pages are appended.
        if (loadTestResultRequest.page == 1) {
            practicePerformanceAdapter.clear();
        }
        practicePerformanceAdapter.addAll(loadTestResultResponse.data);
        if (practicePerformanceAdapter.getCount() == 0) {
            recyclerView.showEmpty();
        }
    }

    @Override
    public void loadTestResultErrorCallback() {
        // On failure both the refresh spinner and the load-more footer are stopped, and the empty
        // view appears only if nothing was loaded before.
        recyclerView.setRefreshing(false);
        practicePerformanceAdapter.stopMore();
        if (practicePerformanceAdapter.getCount() == 0) {
            recyclerView.showEmpty();
        }
    }

    @Override
    public void onLoadMore() {
        // Advances the shared request before asking the presenter, so page 1 becomes 2, then 3 on
        // the next call.
        loadTestResultRequest.page = loadTestResultRequest.page + 1;
        iPerformancePresenter.loadTestResult(loadTestResultRequest);
    }

    @Override
    public void onRefresh() {
        // The logged-in student's id is stored as text and parsed here; a non-numeric id throws
        // NumberFormatException.
        int student_id = Integer.parseInt(BaseApplication.sStudentLoginResponse.data.student.id);
        // The request is built once, on the first refresh; later refreshes keep its student and
        // type and only rewind the page to 1.
        if (loadTestResultRequest == null) {
            // 1004: practice record, 1005: exam record
            int reqType = 1;
            // Maps the screen type to the request type: 1005 gives 2, while 1004 or any other
            // value gives 1.
            if (type == 1004) {
                reqType = 1;
            }
            if (type == 1005) {
                reqType = 2;
            }
            loadTestResultRequest = new LoadTestResultRequest(student_id, reqType, 1);
        } else {
            loadTestResultRequest.page = 1;
        }
        iPerformancePresenter.loadTestResult(loadTestResultRequest);
    }
}
