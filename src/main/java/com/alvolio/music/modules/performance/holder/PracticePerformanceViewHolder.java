/*
 * Binds one practice or exam record to a list row: a result figure, the creation time, a title and
 * a type image. The result shows score with the points suffix when score is present, otherwise
 * avg_accuracy with a percent sign. A blank name falls back to a fixed label chosen by the type
 * passed to the constructor, and stype picks the placeholder image.
 */
package com.alvolio.music.modules.performance.holder;

import android.support.annotation.LayoutRes;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.evlavo.adapter.BaseViewHolder;
import com.alvolio.music.modules.performance.beans.PracticePerformanceBean;
import com.alvolio.music.utils.StringUtils;
import com.dalvovel.presentation.R;

public class PracticePerformanceViewHolder extends BaseViewHolder<PracticePerformanceBean>{
    TextView ctv_index ;
    TextView tv_date ;
    TextView tv_ranking_right ;
    SimpleDraweeView sdv_practice_type;

    /**
     * Fixed when the holder is created; only 1004 (self-chosen practice) and 1005 (self-chosen
     * exam) supply a fallback title.
     */
    int type;
    public PracticePerformanceViewHolder(ViewGroup parent, @LayoutRes int res, int type) {
        super(parent, res);
        this.type = type;
        ctv_index = $(R.id.ctv_index);
        tv_date = $(R.id.tv_date);
        tv_ranking_right = $(R.id.tv_ranking_right);
        sdv_practice_type = $(R.id.sdv_practice_type);
    }

    @Override
    public void setData(PracticePerformanceBean data) {
        super.setData(data);
        // Score takes precedence, so avg_accuracy is shown only for records whose score is null.
        if (null ==data.score) {
            tv_ranking_right.setText(StringUtils.getFloatToIntString(data.avg_accuracy)+"%");
        }else {
            tv_ranking_right.setText(StringUtils.getFloatToIntString(data.score)+"分");
        }
        tv_date.setText(data.create_time);
        // With a blank name and any type other than 1004 or 1005, ctv_index is not set, so a
        // reused row keeps the text of the record it showed before.
        if(StringUtils.isEmpty(data.name)){
            if (type == 1004){
                ctv_index.setText("自选练习");
            }else if (type == 1005){
                ctv_index.setText("自选考试");
            }
        }else{
            ctv_index.setText(data.name);
        }
        // stype 1, 2 or 3 picks the placeholder image. Other values clear the placeholder already
        // set on the view.
        switch (data.stype){
            case 1:
                sdv_practice_type.getHierarchy().setPlaceholderImage(R.mipmap.image_alvolio_music);
                break;
            case 2:
                sdv_practice_type.getHierarchy().setPlaceholderImage(R.mipmap.image_alvolio_paint);
                break;
            case 3:
                sdv_practice_type.getHierarchy().setPlaceholderImage(R.mipmap.image_all);
                break;
            default:
                sdv_practice_type.getHierarchy().setPlaceholderImage(null);
                break;

        }
    }
}
