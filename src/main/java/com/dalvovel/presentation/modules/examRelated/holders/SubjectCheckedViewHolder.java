/*
 * Binds one SubjectType tab and shows a leading divider on every tab except the first.
 */
package com.dalvovel.presentation.modules.examRelated.holders;

import android.view.View;

import com.easyrecyclerview.adapter.BaseViewHolder;
import com.dalvovel.presentation.databinding.TabLayoutScoreBinding;
import com.dalvovel.presentation.modules.examRelated.models.SubjectType;

public class SubjectCheckedViewHolder extends BaseViewHolder<SubjectType, TabLayoutScoreBinding> {
    public SubjectCheckedViewHolder(TabLayoutScoreBinding viewDataBinding) {
        super(viewDataBinding);
    }

    @Override
    public void setData(SubjectType data) {
        super.setData(data);

        dataBinding.setModel(data);
        // Both branches set visibility because holders are reused: a holder moved from position 0
        // to position 3 must show its divider again.
        if(getAdapterPosition()==0){
            dataBinding.lineDivider.setVisibility(View.GONE);
        }else{
            dataBinding.lineDivider.setVisibility(View.VISIBLE);
        }
    }
}
