/*
 * Binds one answer-sheet section: a title naming the question type and a grid with one cell per
 * entry in the bean's map. Each bind builds a new list and a new grid adapter from the map values,
 * so the grid reflects only the current bean. Cells show their value, gray for -1 and green
 * otherwise, and a tap shows a toast with the cell's position.
 */
package com.alvolio.music.modules.practice.holder;

import android.support.annotation.LayoutRes;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.evlavo.adapter.BaseViewHolder;
import com.alvolio.music.modules.practice.beans.PracticeTypeConstants;
import com.alvolio.music.modules.practice.beans.ScantronBean;
import com.alvolio.music.utils.DisplayUtil;
import com.alvolio.music.utils.UIHelper;
import com.dalvovel.presentation.R;
import com.dalvovel.utils.MyLogUtil;

import java.util.LinkedList;

/**
 * Description: 答题卡的自定义viewHolder
 */

public class ScantronViewHolder extends BaseViewHolder<ScantronBean> {
    TextView tv_scanstron_title;
    GridView gv_scantron;

    public ScantronViewHolder(ViewGroup parent, @LayoutRes int res) {
        super(parent, res);
        tv_scanstron_title = $(R.id.tv_scanstron_title);
        gv_scantron = $(R.id.gv_scantron);
    }

    @Override
    public void setData(ScantronBean data) {
        super.setData(data);
        MyLogUtil.e(data.toString());
        // Types without a case below, such as MULTI, JUDGE and LIGATURE, leave the title as an
        // empty string.
        String type = "";
        switch (data.question_type) {
            case PracticeTypeConstants.ACCOMPANIMENT:
                type = PracticeTypeConstants.ACCOMPANIMENT_STR;
                break;
            case PracticeTypeConstants.COOPERATION_SING:
                type = PracticeTypeConstants.COOPERATION_SING_STR;
                break;
            case PracticeTypeConstants.DUO:
                type = PracticeTypeConstants.DUO_STR;
                break;
            case PracticeTypeConstants.RHYTHM_MONICA:
                type = PracticeTypeConstants.RHYTHM_MONICA_STR;
                break;
            case PracticeTypeConstants.RHYTHM:
                type = PracticeTypeConstants.RHYTHM_STR;
                break;
            case PracticeTypeConstants.SNIPPET:
                type = PracticeTypeConstants.SNIPPET_STR;
                break;
            case PracticeTypeConstants.SINGLE:
                type = PracticeTypeConstants.SINGLE_STR;
                break;
            case PracticeTypeConstants.THE_HIGH_MOCHANG:
                type = PracticeTypeConstants.THE_HIGH_MOCHANG_STR;
                break;
        }
        //设置标题的内容
        tv_scanstron_title.setText(type);
        // Copies the map's values in the order its key set yields them; the keys are dropped, so
        // each cell shows a value rather than its key.
        LinkedList<Integer> linkedList = new LinkedList<>();
        for (Integer i : data.hashMap.keySet()) {
            linkedList.add(data.hashMap.get(i));
        }
        gv_scantron.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return linkedList.size();
            }

            @Override
            public Object getItem(int i) {
                return linkedList.get(i);
            }

            @Override
            public long getItemId(int i) {
                return i;
            }

            @Override
            public View getView(final int i, View view, ViewGroup viewGroup) {
                //在每次获取view时重新加载新的，以免乱用
                TextView textView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.item_scantron_title, null);
                // A value of -1 gets the gray select style and any other value the green selected
                // style; the number itself, including -1, becomes the cell text.
                if (linkedList.get(i) == -1) {
                    textView.setTextColor(getContext().getResources().getColor(R.color.gray_shallow));
                    textView.setBackgroundResource(R.drawable.scantron_item_select);
                } else {
                    textView.setTextColor(getContext().getResources().getColor(R.color.green));
                    textView.setBackgroundResource(R.drawable.scantron_item_selected);
                }
                // dip2px converts 15 dp into pixels and the size is set in pixel units, so the
                // text size stays at 15 dp on any screen density.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.dip2px(getContext(), 15f));
                textView.setText(String.valueOf(linkedList.get(i)));
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // i is the zero-based grid position, so the first cell reports 0.
                        UIHelper.showToast(getContext(), "第" + i + "被点击了");
                    }
                });
                return textView;
            }
        });
    }
}
