/*
 * Shows a student's collected questions for one stype as a paged, pull-to-refresh list, and opens
 * a tapped question in TestingActivity. onActivityCreated calls onRefresh, which builds or rewinds
 * the single GetQuestionCollectionRequest and passes it to the presenter; onLoadMore advances its
 * page. Results come back through getQuestionCollectionCallBack or
 * getQuestionCollectionCallBackError, which append rows and show the empty view when the adapter
 * holds nothing. A CollectionEvent on the Otto bus reloads the list from page 1.
 */
package com.alvolio.music.modules.myLibrary.widget;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.Bind;

import com.evlavo.EasyRecyclerView;
import com.evlavo.adapter.RecyclerArrayAdapter;
import com.squareup.otto.Subscribe;
import com.alvolio.music.base.StudentBaseFragment;
import com.alvolio.music.common.enums.ComeInType;
import com.alvolio.music.event.CollectionEvent;
import com.alvolio.music.modules.myLibrary.adapter.CollectionAdapter;
import com.alvolio.music.modules.myLibrary.presenter.CollectionPresenterImpl;
import com.alvolio.music.modules.myLibrary.presenter.ICollectionPresenter;
import com.alvolio.music.modules.myLibrary.view.ICollectionView;
import com.alvolio.music.modules.myLibrary.vo.GetQuestionCollectionRequest;
import com.alvolio.music.modules.myLibrary.vo.GetQuestionCollectionResponse;
import com.alvolio.music.modules.practice.beans.PracticeBean;
import com.alvolio.music.modules.practice.vo.response.LoadPracticesResponse;
import com.alvolio.music.modules.practice.widget.TestingActivity;
import com.dalvovel.presentation.R;
import com.dalvovel.presentation.base.BaseApplication;
import com.dalvovel.utils.MyLogUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * 收藏库
 */
public class SelectionFragment extends StudentBaseFragment implements ICollectionView, RecyclerArrayAdapter.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    @Bind(R.id.recyclerView)
    EasyRecyclerView recyclerView;


    private CollectionAdapter adapter;
    private ICollectionPresenter iCollectionPresenter;
    private GetQuestionCollectionRequest getQuestionCollectionRequest;
    private int stype;//科目
    /**
     * Puts stype into the arguments; initData reads it with no default, so a missing key gives 0.
     */
    public static SelectionFragment newInstance(int stype) {
        Bundle args = new Bundle();
        args.putInt("stype", stype);
        SelectionFragment fragment = new SelectionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_selection;
    }

    @Override
    public void initEvent() {
        recyclerView.setRefreshListener(this);
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                LoadPracticesResponse.Data data = new LoadPracticesResponse.Data();
                LinkedHashMap<Integer, LinkedHashMap<Integer, ArrayList<PracticeBean>>> outMap = new LinkedHashMap<>();
                LinkedHashMap<Integer, ArrayList<PracticeBean>> map = new LinkedHashMap<>();
                ArrayList<PracticeBean> arrayList = new ArrayList<>();
                PracticeBean bean = (PracticeBean) adapter.getItem(position);
                // Marks the bean as a favourite (is_favorite 1) and sets practice_type to 1 before
                // packing it.
                bean.is_favorite = 1;
                bean.practice_type = 1;
                arrayList.add(bean);
                map.put(bean.question_type,arrayList);
                outMap.put(bean.stype,map);
                data.questions = outMap;
                // ComeInType.COLLECTION tells TestingActivity that the question came from the
                // collection library.
                bundle.putInt("type", ComeInType.COLLECTION.getValue());
                bundle.putParcelable("questions", data);
                MyLogUtil.d(TAG, "收藏试题：\n" +data);
                toActivity(TestingActivity.class, bundle);
            }
        });
    }

    @Override
    public void initData() {
        // Creates the adapter and presenter that initView, initEvent and onRefresh use, so this
        // must run before them.
        adapter = new CollectionAdapter(mActivity);
        iCollectionPresenter = new CollectionPresenterImpl(this);
        stype = getArguments().getInt("stype");
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Requests the first page once the host activity is ready.
        onRefresh();
    }

    @Override
    public void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapterWithProgress(adapter);
        recyclerView.setRefreshingColorResources(R.color.colorPrimary, R.color.colorPrimaryDark, R.color.colorPrimaryLight, R.color.colorAccent);
        adapter.setMore(R.layout.view_more, this);
        adapter.setNoMore(R.layout.view_nomore);
    }

    @Override
    public void getQuestionCollectionCallBack(GetQuestionCollectionResponse getQuestionCollectionResponse) {
        // Only code 0 appends the returned rows to those already listed.
        if (getQuestionCollectionResponse.code == 0) {
            adapter.addAll(getQuestionCollectionResponse.data);
        }
        // This check runs for both outcomes, so an empty or rejected first page shows the empty
        // view.
        if(adapter.getCount()==0){
            recyclerView.showEmpty();
        }
    }

    @Override
    public void getQuestionCollectionCallBackError() {
        // A failed request adds no rows; the empty view appears only if nothing was loaded
        // earlier.
        if(adapter.getCount()==0){
            recyclerView.showEmpty();
        }
    }

    @Override
    public void onLoadMore() {
        // Needs the request that onRefresh created; each call asks for the next page with the same
        // student_id and stype, for example page 2, then 3.
        getQuestionCollectionRequest.page = getQuestionCollectionRequest.page + 1;
        iCollectionPresenter.getQuestionCollection(getQuestionCollectionRequest);
    }

    @Override
    public void onRefresh() {
        // The first refresh creates the request with page 1 and the student id parsed from the
        // login response. Later refreshes clear the list and reset the page to 1 but keep that id.
        if(getQuestionCollectionRequest == null){
            getQuestionCollectionRequest = new GetQuestionCollectionRequest();
            getQuestionCollectionRequest.page = 1;
            getQuestionCollectionRequest.student_id = Integer.parseInt(BaseApplication.sStudentLoginResponse.data.student.id);
        }else{
            adapter.clear();
            getQuestionCollectionRequest.page = 1;
        }
        // stype is copied in on every refresh so the request matches this fragment's argument.
        getQuestionCollectionRequest.stype = stype;
        iCollectionPresenter.getQuestionCollection(getQuestionCollectionRequest);
    }

    /**
     * Any posted CollectionEvent reloads this list from page 1 and drops the rows shown before.
     */
    @Subscribe
    public void subscribeCollectionEvent(CollectionEvent event) {
        onRefresh();
    }
}
