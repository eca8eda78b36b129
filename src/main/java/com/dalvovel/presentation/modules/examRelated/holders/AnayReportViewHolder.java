/*
 * Binds one GetStudentExamListResponse list entry into an analysis-report row. The model goes to
 * the binding, the title comes from getName, and create_time is parsed and shown as a formatted
 * date.
 */
package com.dalvovel.presentation.modules.examRelated.holders;

import android.databinding.ViewDataBinding;

import com.easyrecyclerview.adapter.BaseViewHolder;
import com.dalvovel.data.net.vo.response.GetStudentExamListResponse;
import com.dalvovel.data.utils.CommonUtils;
import com.dalvovel.presentation.databinding.ItemLayoutAnalyzeReportBinding;
import com.dalvovel.utils.StringUtils;

/**
 * 学情分析报告
 */
public class AnayReportViewHolder extends BaseViewHolder<GetStudentExamListResponse.DataBean.ListBean, ItemLayoutAnalyzeReportBinding> {
    public <T extends ViewDataBinding> AnayReportViewHolder(ItemLayoutAnalyzeReportBinding itemClassmatesScoreBinding) {
        super(itemClassmatesScoreBinding);
    }

    @Override
    public void setData(GetStudentExamListResponse.DataBean.ListBean data) {
        super.setData(data);
        dataBinding.setModel(data);

        dataBinding.textTitle.setText(data.getName());

        // create_time arrives as a string; it is parsed to a long and multiplied by 1000 before
        // parseDate, so 1500000000 is passed on as 1500000000000.
        long time = StringUtils.parseLong(data.getCreate_time());
        dataBinding.time.setText(CommonUtils.parseDate(time*1000));
    }
}
