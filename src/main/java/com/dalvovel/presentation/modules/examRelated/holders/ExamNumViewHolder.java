/*
 * Draws one ExamNumModel cell, choosing text color, boldness and background from its ScoreType
 * code and its checked flag.
 */
package com.dalvovel.presentation.modules.examRelated.holders;

import android.graphics.Color;

import com.easyrecyclerview.adapter.BaseViewHolder;
import com.dalvovel.presentation.R;
import com.dalvovel.presentation.databinding.ItemLayoutExamNumBinding;
import com.dalvovel.presentation.modules.examRelated.models.ExamNumModel;
import com.dalvovel.presentation.modules.examRelated.models.ScoreType;

public class ExamNumViewHolder extends BaseViewHolder<ExamNumModel,ItemLayoutExamNumBinding> {

    public ExamNumViewHolder(ItemLayoutExamNumBinding viewDataBinding) {
        super(viewDataBinding);
    }

    @Override
    public void setData(ExamNumModel data) {
        super.setData(data);
        dataBinding.setModel(data);

        // Background, color and weight are reset first because a reused holder may still carry the
        // look of a cell that was checked or had another type. A type outside the three ScoreType
        // codes keeps these defaults.
        dataBinding.llBgItem.setBackgroundResource(R.drawable.bg_num_unchecd);
        dataBinding.textNum.setTextColor(Color.parseColor("#2fb295"));

        dataBinding.textNum.getPaint().setFakeBoldText(false);

        // Checked cells are bold whatever their type; only the three known types also get a
        // checked background in their own style.
        if(data.isCheck)dataBinding.textNum.getPaint().setFakeBoldText(true);
        switch (data.type){
            case ScoreType.SCORE_FULL_MARK:
                dataBinding.textNum.setTextColor(Color.parseColor("#2fb295"));
                if(data.isCheck) dataBinding.llBgItem.setBackgroundResource(R.drawable.bg_num_checd);
                break;
            case ScoreType.SCORE_NOT_FULL_MARK:
                dataBinding.textNum.setTextColor(Color.parseColor("#fab459"));
                if(data.isCheck) dataBinding.llBgItem.setBackgroundResource(R.drawable.bg_num_orange_checd);
                break;
            case ScoreType.SCORE_ZERO:
                dataBinding.textNum.setTextColor(Color.parseColor("#ff7672"));
                if(data.isCheck) dataBinding.llBgItem.setBackgroundResource(R.drawable.bg_num_red_checd);
                break;
        }
    }
}
