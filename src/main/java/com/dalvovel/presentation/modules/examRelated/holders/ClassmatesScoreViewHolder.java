/*
 * Binds one classmate score entry into a row and numbers that row by its position in the adapter.
 */
package com.dalvovel.presentation.modules.examRelated.holders;

import android.databinding.ViewDataBinding;

import com.easyrecyclerview.adapter.BaseViewHolder;
import com.dalvovel.data.net.vo.response.GetExamStudentAchive;
import com.dalvovel.presentation.databinding.ItemClassmatesScoreBinding;

public class ClassmatesScoreViewHolder extends BaseViewHolder<GetExamStudentAchive.DataBean.ListBean, ItemClassmatesScoreBinding> {
    public <T extends ViewDataBinding> ClassmatesScoreViewHolder(ItemClassmatesScoreBinding itemClassmatesScoreBinding) {
        super(itemClassmatesScoreBinding);
    }

    @Override
    public void setData(GetExamStudentAchive.DataBean.ListBean data) {
        super.setData(data);
        // Rank is the adapter position plus one, computed each time the row is bound, so the first
        // row shows 1 and the fifth shows 5.
        dataBinding.tvRank.setText(getAdapterPosition() +1+"");
        dataBinding.setModel(data);
    }
}
