/*
 * Fills one exam row. The constructor looks up the name text view and the image view in the row,
 * and setData writes the bean's name and chooses the image placeholder from its stype.
 */
package com.alvolio.music.modules.simulation.holder;

import android.support.annotation.LayoutRes;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.evlavo.adapter.BaseViewHolder;
import com.alvolio.music.modules.simulation.beans.ExamBean;
import com.dalvovel.presentation.R;

public class ExamViewHolder extends BaseViewHolder<ExamBean> {

    TextView tv_primary_practice;
    SimpleDraweeView sdv_practice_type;

    public ExamViewHolder(ViewGroup parent, @LayoutRes int res) {
        // The super call comes first, so the lookups below search the row built from res; both ids
        // must exist in that layout.
        super(parent, res);
        tv_primary_practice = $(R.id.tv_primary_practice);
        sdv_practice_type = $(R.id.sdv_practice_type);
    }

    @Override
    public void setData(ExamBean data) {
        // The base setData runs first, then the name text is written on every call, since
        // RecyclerView reuses holders across rows.
        super.setData(data);
        tv_primary_practice.setText(data.getName());
        // Only stype 1, 2 and 3 set a placeholder; any other value clears the one already on the
        // view.
        switch (data.stype) {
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
