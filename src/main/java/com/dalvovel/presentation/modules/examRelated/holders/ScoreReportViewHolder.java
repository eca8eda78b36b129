/*
 * Binds one GetStudentExamListResponse entry into a score-report row showing its name, its score
 * with the 分 unit, and a formatted creation date.
 */
package com.dalvovel.presentation.modules.examRelated.holders;

import android.databinding.ViewDataBinding;

import com.easyrecyclerview.adapter.BaseViewHolder;
import com.dalvovel.data.net.vo.response.GetStudentExamListResponse;
import com.dalvovel.data.utils.CommonUtils;
import com.dalvovel.presentation.databinding.ItemLayoutScoreReportBinding;
import com.dalvovel.utils.StringUtils;

/**
 * 成绩报告
 */
public class ScoreReportViewHolder extends BaseViewHolder<GetStudentExamListResponse.DataBean.ListBean, ItemLayoutScoreReportBinding> {
    public <T extends ViewDataBinding> ScoreReportViewHolder(ItemLayoutScoreReportBinding itemClassmatesScoreBinding) {
        super(itemClassmatesScoreBinding);
    }

    @Override
    public void setData(GetStudentExamListResponse.DataBean.ListBean data) {
        super.setData(data);
        dataBinding.setModel(data);

        dataBinding.textTitle.setText(data.getName());

        // The score is cast to float and passed through getIntFromFloat, and 分 is appended to the
        // returned string.
        String score= StringUtils.getIntFromFloat((float) data.getScore());
        dataBinding.textScore.setText(score+"分");


        // Same date handling as the analysis row: create_time is parsed to a long and scaled by
        // 1000 before parseDate.
        long time = StringUtils.parseLong(data.getCreate_time());
        dataBinding.time.setText(CommonUtils.parseDate(time*1000));

    }
}
