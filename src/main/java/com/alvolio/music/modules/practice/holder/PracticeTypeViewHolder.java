/*
 * Shows a practice type name on the right and a label on the left.
 */
package com.alvolio.music.modules.practice.holder;

import android.support.annotation.LayoutRes;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evlavo.adapter.BaseViewHolder;
import com.alvolio.music.modules.practice.beans.PracticeTypeBean;
import com.dalvovel.presentation.R;

public class PracticeTypeViewHolder extends BaseViewHolder<PracticeTypeBean> {
    public TextView tv_left;
    TextView tv_right;
    private final CharSequence defaultLeftText;

    public PracticeTypeViewHolder(ViewGroup parent, @LayoutRes int res) {
        super(parent, res);
        tv_left = $(R.id.tv_left);
        tv_right = $(R.id.tv_right);
        defaultLeftText = tv_left.getText();
    }

    @Override
    public void setData(PracticeTypeBean data) {
        super.setData(data);
        // The row at position 1 gets the grade label; every other row restores the left text the
        // layout had when the holder was built, since a recycled holder may still show the grade
        // label.
        if (getAdapterPosition() == 1) {
            tv_left.setText(getContext().getResources().getString(R.string.grade));
        } else {
            tv_left.setText(defaultLeftText);
        }

        tv_right.setText(data.name);
    }
}
