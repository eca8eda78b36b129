/*
 * Shows a student's academic scores in two lists: a bar chart of six semesters, one pair for each
 * of grades seven to nine, and a list of only the semesters that have scores. Once `rl_max` has
 * been laid out, `initChart` sizes the axis labels, fills the chart with zero-score placeholders
 * and starts the fetch. `getArchivesCallBack` then writes the returned scores and levels into
 * those same placeholder objects and refreshes both adapters. The chart adapter, the data request
 * and the callback all depend on `initChart` having run first.
 */
package com.alvolio.music.modules.archive.widget;

import android.support.v7.widget.DefaultItemAnimator;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.evlavo.manager.NoScroolLinearManager;
import com.alvolio.music.base.StudentBaseActivity;
import com.alvolio.music.common.views.MyEasyRecycleView;
import com.alvolio.music.modules.archive.adapter.GradeScoreAdapter;
import com.alvolio.music.modules.archive.adapter.ScoreStatisticAdapter;
import com.alvolio.music.modules.archive.baseview.GetArchivesScoreView;
import com.alvolio.music.modules.archive.beans.ScoreStatisticsBean;
import com.alvolio.music.modules.archive.presenter.GetStudentArchivesScorePresenterImpl;
import com.alvolio.music.modules.archive.vo.StudentArchivesScoreResponse;
import com.alvolio.music.utils.DisplayUtil;
import com.alvolio.music.utils.StringUtils;
import com.dalvovel.presentation.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 学业记录
 */
public class AcademicRecordsActivity extends StudentBaseActivity implements GetArchivesScoreView {

  public static final String A = "A";
  @Bind(R.id.recyclerView) MyEasyRecycleView recyclerView;
  @Bind(R.id.recyclerView2) MyEasyRecycleView recyclerView2;
  @Bind(R.id.rl_max) RelativeLayout rl_max;
  @Bind(R.id.text_c) TextView text_c;
  @Bind(R.id.text_b) TextView text_b;
  @Bind(R.id.text_a) TextView text_a;
  ScoreStatisticAdapter adapter;
  GradeScoreAdapter gradeScoreAdapter;
  /**
   * The six semester rows shown in the chart. The callback edits these objects in place rather
   * than replacing them.
   */
  List<ScoreStatisticsBean> statisticsBeanList = new ArrayList<>();
  /**
   * Only the rows that matched a returned score, for the grade list. The same objects are also
   * held in `statisticsBeanList`.
   */
  List<ScoreStatisticsBean> statisticsBeanList2 = new ArrayList<>();
  /**
   * Usable chart width in pixels: the width of `rl_max` less 20dp. It is passed to
   * `ScoreStatisticAdapter` for scaling.
   */
  int max_width;
  GetStudentArchivesScorePresenterImpl presenter;

  /**
   * `gradeScoreAdapter` is created here because `initView` attaches it to `recyclerView2` and
   * would otherwise attach null.
   */
  @Override protected void initData() {
    super.initData();
    gradeScoreAdapter = new GradeScoreAdapter(this);
  }

  @Override protected void initView() {
    super.initView();
    // The width of `rl_max` is zero until layout, so chart setup waits for the first global
    // layout. The listener removes itself so that `initChart` runs only once.
    rl_max.getViewTreeObserver()
        .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
          @Override public void onGlobalLayout() {
            rl_max.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            initChart();
          }
        });

    recyclerView2.setLayoutManager(new NoScroolLinearManager(this));
    recyclerView2.setItemAnimator(new DefaultItemAnimator());
    recyclerView2.setAdapter(gradeScoreAdapter);
  }

  @Override protected void initEvent() {

  }

  @Override protected void initContentView() {
    setContentView(R.layout.activity_academic_records);
  }

  @Override public void initPresenter() {
    presenter = new GetStudentArchivesScorePresenterImpl(this);
  }

  /**
   * Labels c, b and a are centred at 25%, 50% and 75% of `max_width`, all using `text_c`'s width.
   * For example, with `max_width` 960 and a label 60 wide, the left margins are 210, 450 and 690.
   */
  private void initChart() {
    max_width = rl_max.getWidth() - DisplayUtil.dp2px(this, 20);
    RelativeLayout.LayoutParams c_aLayoutParams =
        (RelativeLayout.LayoutParams) text_c.getLayoutParams();
    int text_w = text_c.getWidth();
    c_aLayoutParams.leftMargin = (int) (max_width * 0.25 - text_w / 2.0);

    RelativeLayout.LayoutParams b_aLayoutParams =
        (RelativeLayout.LayoutParams) text_b.getLayoutParams();
    b_aLayoutParams.leftMargin = (int) (max_width * 0.5 - text_w / 2.0);

    RelativeLayout.LayoutParams a_aLayoutParams =
        (RelativeLayout.LayoutParams) text_a.getLayoutParams();
    a_aLayoutParams.leftMargin = (int) (max_width * 0.75 - text_w / 2.0);

    // The chart adapter needs `max_width`, so it can only be built after layout. That is why it is
    // created here and not in `initView`.
    adapter = new ScoreStatisticAdapter(this, max_width);
    recyclerView.setLayoutManager(new NoScroolLinearManager(this));
    recyclerView.setItemAnimator(new DefaultItemAnimator());
    recyclerView.setAdapter(adapter);

    // These placeholders start at score 0. Their grade codes ("7" to "9") and semester codes ("1"
    // and "2") are the keys the callback matches against returned records.
    statisticsBeanList.add(new ScoreStatisticsBean(0, 110, "七年级上", "", "7", "1"));
    statisticsBeanList.add(new ScoreStatisticsBean(0, 110, "七年级下", "", "7", "2"));

    statisticsBeanList.add(new ScoreStatisticsBean(0, 110, "八年级上", "", "8", "1"));
    statisticsBeanList.add(new ScoreStatisticsBean(0, 110, "八年级下", "", "8", "2"));

    statisticsBeanList.add(new ScoreStatisticsBean(0, 110, "九年级上", "", "9", "1"));
    statisticsBeanList.add(new ScoreStatisticsBean(0, 110, "九年级下", "", "9", "2"));
    adapter.addAll(statisticsBeanList);
    // The request is sent only after `adapter` and the placeholders exist, because the callback
    // clears and refills `adapter`.
    presenter.getStudentArchivesScore();
  }

  /**
   * Each returned record is compared with every placeholder, and a match needs equal semester and
   * grade. The score level is banded as follows: below 60 is D, 60 to 74 is C, 75 to 89 is B, and
   * 90 and above is A. So a score of 82 gives B.
   */
  @Override public void getArchivesCallBack(StudentArchivesScoreResponse response) {
    // A null response or null data skips matching but still falls through, so the chart is
    // re-added with its zero-score placeholders.
    if (response == null || response.getData() == null) {
    } else {
      List<StudentArchivesScoreResponse.DataBean.ListBean> listBeenList =
          response.getData().getList();
      for (StudentArchivesScoreResponse.DataBean.ListBean listBean : listBeenList) {
        for (ScoreStatisticsBean scoreStatisticsBean : statisticsBeanList) {
          if (listBean.getSemester().equals(scoreStatisticsBean.semester)
              && listBean.getGrade().equals(scoreStatisticsBean.gradeIndex)) {
            scoreStatisticsBean.score = StringUtils.parseInt(listBean.getScore());
            if (scoreStatisticsBean.score < 60) {
              scoreStatisticsBean.score_level = "D";
            } else if (scoreStatisticsBean.score < 75) {
              scoreStatisticsBean.score_level = "C";
            } else if (scoreStatisticsBean.score < 90) {
              scoreStatisticsBean.score_level = "B";
            } else {
              scoreStatisticsBean.score_level = "A";
            }
            // A record that matches is appended once per match. If the reply holds the same
            // semester twice, that row appears twice in the grade list.
            statisticsBeanList2.add(scoreStatisticsBean);
          }
        }
      }
    }
    // Because the chart rows were changed in place, clearing the adapter and adding them again
    // makes the new scores and levels show.
    adapter.clear();
    adapter.addAll(statisticsBeanList);
    gradeScoreAdapter.addAll(statisticsBeanList2);
  }
}
