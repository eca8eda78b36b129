/*
 * Shows a student's error-library questions for one stype as a paged, pull-to-refresh list, and
 * opens a tapped question in TestingActivity. onActivityCreated calls onRefresh to request the
 * first page. The fragment keeps a single GetErrorQeustionRequest: refresh resets its page and
 * load-more increments it. The presenter answers through getErrorQuestionCallback or
 * getErrorQuestionCallbackError, which append rows, stop paging and show the empty view when the
 * adapter holds nothing. CollectionEvent and RemovePracticeEvent on the Otto bus both trigger a
 * full refresh.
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
import com.alvolio.music.event.RemovePracticeEvent;
import com.alvolio.music.modules.myLibrary.adapter.ErrorAdapter;
import com.alvolio.music.modules.myLibrary.presenter.ErrorPresenterImpl;
import com.alvolio.music.modules.myLibrary.presenter.IErrorPresenter;
import com.alvolio.music.modules.myLibrary.view.IErrorView;
import com.alvolio.music.modules.myLibrary.vo.request.GetErrorQeustionRequest;
import com.alvolio.music.modules.myLibrary.vo.response.GetErrorQuestionResponse;
import com.alvolio.music.modules.practice.beans.PracticeBean;
import com.alvolio.music.modules.practice.vo.response.LoadPracticesResponse;
import com.alvolio.music.modules.practice.widget.TestingActivity;
import com.dalvovel.presentation.R;
import com.dalvovel.presentation.base.BaseApplication;
import com.dalvovel.utils.MyLogUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class ErrorFragment extends StudentBaseFragment implements IErrorView, RecyclerArrayAdapter.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    @Bind(R.id.recyclerView)
    EasyRecyclerView recyclerView;


    private ErrorAdapter adapter;
    private IErrorPresenter iErrorPresenter;
    private GetErrorQeustionRequest getErrorQeustionRequest;
    private int stype;//科目
    /**
     * Stores stype in the arguments under "stype"; initData reads it back.
     */
    public static ErrorFragment newInstance(int stype) {
        Bundle args = new Bundle();
        args.putInt("stype", stype);
        ErrorFragment fragment = new ErrorFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Loads page 1 once the host activity exists; onRefresh reads the logged-in student's id
        // from BaseApplication.
        onRefresh();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_error;
    }

    @Override
    public void initEvent() {
        recyclerView.setRefreshListener(this);
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                LinkedHashMap<Integer, LinkedHashMap<Integer, ArrayList<PracticeBean>>> outMap = new LinkedHashMap<>();//最外层的map
                LoadPracticesResponse.Data data = new LoadPracticesResponse.Data();
                LinkedHashMap<Integer, ArrayList<PracticeBean>> map = new LinkedHashMap<>();
                ArrayList<PracticeBean> arrayList = new ArrayList<>();
                PracticeBean bean = (PracticeBean) adapter.getItem(position);
                // practice_type is set to 1 on the bean before it is packed into the map.
                bean.practice_type = 1;
                arrayList.add(bean);
                map.put(bean.question_type,arrayList);
                outMap.put(bean.stype,map);
                data.questions = outMap;
                bundle.putInt("type", ComeInType.ERRORLIBRARY.getValue());//代表错题库来的
                bundle.putParcelable("questions", data);
                MyLogUtil.e(TAG, "错题试题：\n" +data);
                toActivity(TestingActivity.class, bundle);
            }
        });
    }

    @Override
    public void initData() {
        adapter = new ErrorAdapter(mActivity);
        iErrorPresenter = new ErrorPresenterImpl(this);
        // Falls back to 1 when the "stype" key is absent; getArguments() must be non-null, which
        // newInstance ensures.
        stype = getArguments().getInt("stype",1);
    }

    @Override
    public void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // setAdapterWithProgress attaches the adapter that initData created, so initData must run
        // before this.
        recyclerView.setAdapterWithProgress(adapter);
        recyclerView.setRefreshingColorResources(R.color.colorPrimary, R.color.colorPrimaryDark, R.color.colorPrimaryLight, R.color.colorAccent);
        // The load-more footer calls back onLoadMore on this fragment; setNoMore supplies the
        // layout for the end of the list.
        adapter.setMore(R.layout.view_more, this);
        adapter.setNoMore(R.layout.view_nomore);
    }

    @Override
    public void onLoadMore() {
        // Needs the request that onRefresh created; after a refresh to page 1, the first load-more
        // asks for page 2 with the same student_id and stype.
        getErrorQeustionRequest.page = getErrorQeustionRequest.page + 1;
        iErrorPresenter.getErrorQuestion(getErrorQeustionRequest);
    }

    @Override
    public void onRefresh() {
        // The first call builds the request with page 1 and the student id parsed from the login
        // response, and parseInt throws if that id is not numeric. Later calls keep the same
        // request, clear the rows already listed and rewind to page 1.
        if(getErrorQeustionRequest == null){
            getErrorQeustionRequest = new GetErrorQeustionRequest();
            getErrorQeustionRequest.page = 1;
            getErrorQeustionRequest.student_id = Integer.parseInt(BaseApplication.sStudentLoginResponse.data.student.id);
        }else{
            adapter.clear();
            getErrorQeustionRequest.page = 1;
        }
        // stype is copied in on every refresh, so the request always matches this fragment's
        // argument.
        getErrorQeustionRequest.stype = stype;
        iErrorPresenter.getErrorQuestion(getErrorQeustionRequest);
    }

    @Override
    public void getErrorQuestionCallback(GetErrorQuestionResponse getErrorQuestionResponse) {
        // code 0 appends the returned page to the rows already shown; any other code adds nothing
        // and stops load-more.
        if(getErrorQuestionResponse.code == 0){
            adapter.addAll(getErrorQuestionResponse.data);
        }else{
            adapter.stopMore();
        }
        // This check runs after either branch, so an empty or rejected first page switches the
        // list to its empty view.
        if(adapter.getCount()==0){
            recyclerView.showEmpty();
       }
    }

    @Override
    public void getErrorQuestionCallbackError() {
        // A failed request also ends load-more paging, and the empty view appears only if no rows
        // were loaded before.
        adapter.stopMore();
        if(adapter.getCount()==0){
            recyclerView.showEmpty();
        }
    }


    /**
     * Both bus events reload from page 1 and discard the rows currently listed.
     */
    @Subscribe
    public void subscribeCollectionEvent(CollectionEvent event) {
        onRefresh();
    }
    @Subscribe
    public void subscribeRemovePracticeEvent(RemovePracticeEvent event) {
        onRefresh();
    }
}
