/*
 * Shows a student's growth-record timeline as a paged list that reloads from the start on resume
 * and on pull-to-refresh, and asks for older entries on load-more. The request's `last_id` and the
 * accumulated `grawUpRecordBeanList` are the shared paging state. Reload paths reset both, while
 * `onLoadMore` sets `last_id` from the last entry shown. Each reply is converted into display
 * beans and appended. The adapter is then rebuilt from the whole list, marking where a new month
 * begins.
 */
package com.alvolio.music.modules.archive.widget;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.evlavo.EasyRecyclerView;
import com.evlavo.adapter.RecyclerArrayAdapter;
import com.alvolio.music.base.StudentBaseActivity;
import com.alvolio.music.modules.archive.adapter.GrawUpRecordAdapter;
import com.alvolio.music.modules.archive.baseview.GetArchivesView;
import com.alvolio.music.modules.archive.beans.GrawUpRecordBean;
import com.alvolio.music.modules.archive.presenter.GetStudentArchivesPresenterImpl;
import com.alvolio.music.modules.archive.vo.GetStudentArchivesRequest;
import com.alvolio.music.modules.archive.vo.StudentArchivesResponse;
import com.alvolio.music.utils.CommonUtils;
import com.alvolio.music.utils.StringUtils;
import com.dalvovel.presentation.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 成长记录
 */
public class GrawUpRecordActivity extends StudentBaseActivity
    implements GetArchivesView, RecyclerArrayAdapter.OnLoadMoreListener,
    SwipeRefreshLayout.OnRefreshListener {
  @Bind(R.id.recyclerView) EasyRecyclerView recyclerView;
  @Bind(R.id.image_publish) RelativeLayout image_publish;

  GetStudentArchivesPresenterImpl presenter;
  /**
   * Created in `initPresenter` and reused for every page. Only `last_id` is changed between calls.
   */
  GetStudentArchivesRequest request;
  GrawUpRecordAdapter adapter;
  /**
   * All entries loaded since the last reset, across pages. The adapter is always refilled from
   * this list.
   */
  List<GrawUpRecordBean> grawUpRecordBeanList = new ArrayList<>();
  /**
   * True while a load-more is pending. It decides whether an empty or failed reply should stop the
   * footer.
   */
  public boolean isLoad = false;
  @Override protected void initData() {
    super.initData();
    adapter = new GrawUpRecordAdapter(this);
  }

  @Override protected void initView() {
    super.initView();
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    recyclerView.setItemAnimator(new DefaultItemAnimator());
    recyclerView.setRefreshingColorResources(R.color.colorPrimary, R.color.colorPrimaryDark,
        R.color.colorPrimaryLight, R.color.colorAccent);
    recyclerView.setAdapter(adapter);
    recyclerView.showProgress();
    // This activity is registered as the load-more listener, and the gray layouts serve as the
    // loading and no-more footers.
    adapter.setMore(R.layout.view_more_gray, this);
    adapter.setNoMore(R.layout.view_nomore_gray);
  }

  /**
   * Reloading on every resume is what makes a record published in `PublishGrawRecordActivity`
   * appear on return. `request` and `presenter` must already exist from `initPresenter`.
   */
  @Override protected void onResume() {
    super.onResume();
    isLoad = false;
    request.last_id = 0;
    grawUpRecordBeanList.clear();
    presenter.getStudentArchivesScore(request);
  }

  @Override protected void initEvent() {
    recyclerView.setRefreshListener(this);
    image_publish.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        toActivity(PublishGrawRecordActivity.class);
      }
    });
  }

  @Override protected void initContentView() {
    setContentView(R.layout.activity_graw_up_record);
  }

  @Override public void initPresenter() {
    presenter = new GetStudentArchivesPresenterImpl(this);
    request = new GetStudentArchivesRequest();
  }

  /**
   * A missing response or missing data changes no list state. It only stops the load-more footer
   * if a page was being loaded.
   */
  @Override public void getArchivesCallBack(StudentArchivesResponse response) {
    if (response == null || response.getData() == null){
      if (isLoad) {
        adapter.stopMore();
        Log.e("isLoad", "stopMore");
      }
      return;
    }
    List<StudentArchivesResponse.DataBean.ListBean> archivesList = response.getData().getList();
    // An empty page stops loading only during load-more. On a reload it falls through and the
    // adapter is rebuilt from the empty list.
    if (isLoad && archivesList.size() <= 0) {
      adapter.stopMore();
      Log.e("isLoad", "stopMore");
      return;
    }
    for (StudentArchivesResponse.DataBean.ListBean listBean : archivesList) {
      GrawUpRecordBean grawUpRecordBean = new GrawUpRecordBean();
      mapToRecordBean(listBean, grawUpRecordBean);
      grawUpRecordBeanList.add(grawUpRecordBean);
    }
    // The adapter is cleared and refilled with the full list, not just the new page, so that month
    // headers are recomputed across page boundaries.
    adapter.clear();
    int size = grawUpRecordBeanList.size();
    // The first entry always shows its month, and each later entry shows it only when its month
    // differs from the one before. For months 3月, 3月 and 2月 the flags are true, false and true.
    if (size > 0) {
      grawUpRecordBeanList.get(0).showMonth = true;
    }
    if (size > 1) {
      for (int i = 1; i < size; i++) {
        GrawUpRecordBean nextBean = grawUpRecordBeanList.get(i);
        GrawUpRecordBean beanold = grawUpRecordBeanList.get(i - 1);
        if (nextBean.month.equals(beanold.month)) {
          nextBean.showMonth = false;
        } else {
          nextBean.showMonth = true;
        }
      }
    }
    adapter.addAll(grawUpRecordBeanList);
  }

  @Override public void getArchivesCallBackError() {
    if (isLoad) {
      adapter.stopMore();
      Log.e("isLoad", "stopMore");
    }
  }

  /**
   * The numeric fields are parsed from strings. `img` is split on commas into `image_list`, and an
   * empty `img` gives an empty list.
   */
  private void mapToRecordBean(StudentArchivesResponse.DataBean.ListBean listBean,
      GrawUpRecordBean grawUpRecordBean) {
    grawUpRecordBean.sub_type = StringUtils.parseInt(listBean.getSub_type());
    grawUpRecordBean.type = StringUtils.parseInt(listBean.getType());
    grawUpRecordBean.image = listBean.getImg();
    grawUpRecordBean.id = listBean.getId();
    grawUpRecordBean.school_id = listBean.getSchool_id();
    grawUpRecordBean.student_id = listBean.getStudent_id();
    grawUpRecordBean.year = listBean.getYear();
    grawUpRecordBean.content = listBean.getContents();
    grawUpRecordBean.create_time = listBean.getCreate_time();
    grawUpRecordBean.semester = listBean.getSemester();
    grawUpRecordBean.image_list = new ArrayList<>();
    if (!StringUtils.isEmpty(grawUpRecordBean.image)) {
      for (String st : grawUpRecordBean.image.split(",")) {
        grawUpRecordBean.image_list.add(st);
      }
    }
    // `create_time` is read as seconds and multiplied by 1000 for milliseconds. The formatted text
    // must contain a space, which splits it into the date and the time. A non-numeric
    // `create_time` throws here.
    String[] strings =
        CommonUtils.parseDateTime5(Long.parseLong(grawUpRecordBean.create_time) * 1000)
            .split(" ");
    grawUpRecordBean.date = strings[0];
    grawUpRecordBean.hour = strings[1];
    // The month is the part of the date before the first "/". A leading zero is dropped, so "05"
    // becomes 5月 and "11" becomes 11月.
    String s = grawUpRecordBean.date.split("/")[0];
    if (s.startsWith("0")) {
      grawUpRecordBean.month = s.substring(1, 2) + "月";
    } else {
      grawUpRecordBean.month = s + "月";
    }
  }

  /**
   * The id of the last accumulated entry becomes `last_id` for the next page. If the list is
   * empty, no request is sent and `isLoad` stays true.
   */
  @Override public void onLoadMore() {
    isLoad = true;
    if (grawUpRecordBeanList.size() > 0) {
      Log.e("isLoad", "");
      request.last_id =
          StringUtils.parseInt(grawUpRecordBeanList.get(grawUpRecordBeanList.size() - 1).id);
      presenter.getStudentArchivesScore(request);
    }
  }

  /**
   * Same reset as `onResume`: leave load-more mode, start again from `last_id` 0 and discard the
   * accumulated entries before fetching.
   */
  @Override public void onRefresh() {
    isLoad = false;
    request.last_id =0;
    grawUpRecordBeanList.clear();
    presenter.getStudentArchivesScore(request);
  }
}
