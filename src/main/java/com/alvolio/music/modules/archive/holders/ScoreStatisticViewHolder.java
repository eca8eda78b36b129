/*
 * Draws one grade's score as a horizontal bar with three dividers at a quarter, half and three
 * quarters of the width given by the adapter. setData maps the score onto the bar piecewise, so
 * each band between breakpoints fills its own quarter. It then writes the grade and level text and
 * picks the bar and text color from the level.
 */
package com.alvolio.music.modules.archive.holders;

import android.graphics.Color;
import android.support.annotation.LayoutRes;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evlavo.adapter.BaseViewHolder;
import com.alvolio.music.modules.archive.beans.ScoreStatisticsBean;
import com.dalvovel.presentation.R;

/**
 * @Description 成绩统计
 */
public class ScoreStatisticViewHolder extends BaseViewHolder<ScoreStatisticsBean> {

   RelativeLayout rl_max = $(R.id.rl_max);
   TextView progress = $(R.id.progress);
   TextView text_grade = $(R.id.text_grade);
   TextView text_level = $(R.id.text_level);
   View line_c = $(R.id.line_c);
   View line_b = $(R.id.line_b);
   View line_a = $(R.id.line_a);
   int max_width = 0;
   public ScoreStatisticViewHolder(ViewGroup parent, @LayoutRes int res,int max_width) {
      super(parent, res);
      this.max_width = max_width;
   }

   @Override
   public void setData(ScoreStatisticsBean data) {
      // Bar width is piecewise: below 60 fills the first quarter in proportion to score/60; 60–74,
      // 75–89 and 90 upward each start at the next quarter and add a quarter times the band
      // fraction, the last band dividing by 20. With max_width 400: score 45 gives 75, score 80
      // gives 200+33 = 233, score 100 gives 300+50 = 350.
      super.setData(data);
      //设置进度条的宽度
      if(data.score < 60){
          ((ViewGroup.LayoutParams)progress.getLayoutParams()).width=(int)(max_width*0.25*((float)data.score/60));
      }else if(data.score >= 60 && data.score < 75){
          ((ViewGroup.LayoutParams)progress.getLayoutParams()).width=(int)(max_width*0.25+max_width*0.25*((float)(data.score-60)/15));
      }else if(data.score >= 75 && data.score < 90){
          ((ViewGroup.LayoutParams)progress.getLayoutParams()).width=(int)(max_width*0.5+max_width*0.25*((float)(data.score-75)/15));
      }else{
          ((ViewGroup.LayoutParams)progress.getLayoutParams()).width=(int)(max_width*0.75+max_width*0.25*((float)(data.score-90)/20));
      }

      //设置分割线的距离
      RelativeLayout.LayoutParams layoutParamsC = (RelativeLayout.LayoutParams) line_c.getLayoutParams();
      // The dividers sit at fixed fractions of max_width and mark the 60, 75 and 90 breakpoints
      // used for the bar; for 400 they fall at 100, 200 and 300.
      layoutParamsC.leftMargin= (int)(max_width*0.25);

      RelativeLayout.LayoutParams layoutParamsB = (RelativeLayout.LayoutParams) line_b.getLayoutParams();
      layoutParamsB.leftMargin= (int)(max_width*0.5);

      RelativeLayout.LayoutParams layoutParamsA = (RelativeLayout.LayoutParams) line_a.getLayoutParams();
      layoutParamsA.leftMargin= (int)(max_width*0.75);

      text_grade.setText(data.grade);
      text_level.setText(data.score_level);
      // The default color is set on every bind before the "D" check, so a recycled row that last
      // showed a D level goes back to the normal color.
      text_level.setTextColor(Color.parseColor("#59aacb"));
      progress.setBackgroundColor(Color.parseColor("#59aacb"));
      // Comparing from the literal side also handles a null score_level, which simply keeps the
      // default color.
      if("D".equals(data.score_level)){
          text_level.setTextColor(Color.parseColor("#ff9651"));
          progress.setBackgroundColor(Color.parseColor("#ff9651"));
      }
   }
}
