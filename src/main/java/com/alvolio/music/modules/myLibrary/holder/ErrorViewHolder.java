/*
 * Shows one PracticeBean in an error-list row by passing its content through StringUtils.dealImg
 * and putting the result into tv_content.
 */
package com.alvolio.music.modules.myLibrary.holder;

import android.support.annotation.LayoutRes;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evlavo.adapter.BaseViewHolder;
import com.alvolio.music.modules.practice.beans.PracticeBean;
import com.alvolio.music.utils.StringUtils;
import com.dalvovel.presentation.R;

public class ErrorViewHolder extends BaseViewHolder<PracticeBean>{
    TextView tv_content;
    public ErrorViewHolder(ViewGroup parent, @LayoutRes int res) {
        super(parent, res);
        tv_content = $(R.id.tv_content);
    }

    @Override
    public void setData(PracticeBean data) {
        super.setData(data);
        // A null data throws here because content is read without a check; the base setData runs
        // first.
        tv_content.setText(StringUtils.dealImg(data.content));
    }
}
