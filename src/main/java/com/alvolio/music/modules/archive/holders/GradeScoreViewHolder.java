/*
 * Shows one ScoreStatisticsBean as a row with the grade plus a fixed suffix, and the score level
 * beside it.
 */
package com.alvolio.music.modules.archive.holders;

import android.support.annotation.LayoutRes;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evlavo.adapter.BaseViewHolder;
import com.alvolio.music.modules.archive.beans.ScoreStatisticsBean;
import com.dalvovel.presentation.R;

/**
 * @Description 成绩年级对象
 */
public class GradeScoreViewHolder extends BaseViewHolder<ScoreStatisticsBean> {

    TextView text_grade = $(R.id.text_grade);
    TextView score_level =$(R.id.score_level);
    public GradeScoreViewHolder(ViewGroup parent, @LayoutRes int res) {
        super(parent, res);
    }

    @Override
    public void setData(ScoreStatisticsBean data) {
        super.setData(data);
        // String concatenation turns a null grade into the text "null" ahead of the suffix rather
        // than throwing.
        text_grade.setText(data.grade+"学期");
        // A null score_level leaves the view empty, since TextView accepts null text.
        score_level.setText(data.score_level);
    }
}
