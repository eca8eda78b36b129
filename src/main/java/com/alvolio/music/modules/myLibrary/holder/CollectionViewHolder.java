/*
 * Shows one PracticeBean in a collection-list row by passing its content through
 * StringUtils.dealImg and putting the result into tv_content.
 */
package com.alvolio.music.modules.myLibrary.holder;

import android.support.annotation.LayoutRes;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evlavo.adapter.BaseViewHolder;
import com.alvolio.music.modules.practice.beans.PracticeBean;
import com.alvolio.music.utils.StringUtils;
import com.dalvovel.presentation.R;

public class CollectionViewHolder extends BaseViewHolder<PracticeBean> {
    TextView tv_content;

    public CollectionViewHolder(ViewGroup parent, @LayoutRes int res) {
        super(parent, res);
        tv_content = $(R.id.tv_content);
    }

    @Override
    public void setData(PracticeBean data) {
        super.setData(data);
        // data must be non-null because data.content is read directly; the base setData runs
        // before the text is set.
        tv_content.setText(StringUtils.dealImg(data.content));
    }
}
