/*
 * Binds one SubjectScoreModel row and picks the subject icon by matching the subject name against
 * a fixed set of Chinese subject names. It then flushes the binding.
 */
package com.dalvovel.presentation.modules.examRelated.holders;

import android.databinding.ViewDataBinding;

import com.easyrecyclerview.adapter.BaseViewHolder;
import com.dalvovel.presentation.R;
import com.dalvovel.presentation.databinding.ItemKemuScoreLayoutBinding;
import com.dalvovel.presentation.modules.examRelated.models.SubjectScoreModel;

public class SubjectScoreViewHodler extends BaseViewHolder<SubjectScoreModel,ItemKemuScoreLayoutBinding> {
    public <T extends ViewDataBinding> SubjectScoreViewHodler(ItemKemuScoreLayoutBinding itemKemuScoreLayoutBinding) {
        super(itemKemuScoreLayoutBinding);
    }

    @Override
    public void setData(SubjectScoreModel data) {
        super.setData(data);
        dataBinding.setModel(data);

        // subject must not be null, since a switch on a null String throws NullPointerException.
        // Matching is exact, so a name with extra spaces falls to the default branch.
        switch (data.subject){
            // Each recognised name maps to one mipmap icon; a new subject needs its own case here.
            case "数学":
                dataBinding.ivSubject.setImageResource(R.mipmap.image_math);
                break;
            case "语文":
                dataBinding.ivSubject.setImageResource(R.mipmap.image_chinese);
                break;
            case "生物":
                dataBinding.ivSubject.setImageResource(R.mipmap.image_biology);
                break;
            case "物理":
                dataBinding.ivSubject.setImageResource(R.mipmap.image_physics);
                break;
            case "化学":
                dataBinding.ivSubject.setImageResource(R.mipmap.image_chemistry);
                break;
            case "英语":
                dataBinding.ivSubject.setImageResource(R.mipmap.image_english);
                break;
            case "美术":
                dataBinding.ivSubject.setImageResource(R.mipmap.image_paint);
                break;
            case "音乐":
                dataBinding.ivSubject.setImageResource(R.mipmap.image_music);
                break;
            case "历史":
                dataBinding.ivSubject.setImageResource(R.mipmap.image_history);
                break;
            case "政治":
                dataBinding.ivSubject.setImageResource(R.mipmap.image_political);
                break;
            case "地理":
                dataBinding.ivSubject.setImageResource(R.mipmap.image_geography);
                break;
            default:
                // Names outside this list clear ivSubject.
                dataBinding.ivSubject.setImageDrawable(null);
                break;
        }
        // executePendingBindings applies the setModel change now instead of on the next frame, so
        // the model-bound text is updated before setData returns.
        dataBinding.executePendingBindings();
    }
}
