/*
 * Turns questions grouped by type into answer-sheet rows. The constructor merges the types through
 * rowKey into a TreeMap, and getView titles each row with rowTitle and fills its grid with a
 * NumberAdapter. Tapping a number posts a ScantronClickEvent carrying that question's index on the
 * shared bus. Rows follow the merged keys in ascending order, not the input map's order.
 */
package com.alvolio.music.modules.practice.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alvolio.music.common.views.MyGridView;
import com.alvolio.music.event.BusProvider;
import com.alvolio.music.event.ScantronClickEvent;
import com.alvolio.music.modules.practice.beans.PracticeBean;
import com.alvolio.music.modules.practice.beans.PracticeTypeConstants;
import com.dalvovel.presentation.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 音乐题答题卡：每种题型一行（演唱题3至7、节奏题8和9各合成一行，与答题页顺序一致），
 * 每题一个题号，已答与未答颜色不同，点击题号回到该题。
 */
public class ScantronListViewAdapter extends BaseAdapter {
    protected Context context;
    /**
     * 题型 -> 该题型的题目，按题型升序
     */
    protected TreeMap<Integer, ArrayList<PracticeBean>> rows = new TreeMap<>();

    public ScantronListViewAdapter(Context context, LinkedHashMap<Integer, ArrayList<PracticeBean>> questions) {
        this.context = context;
        // Types that merge into one key are appended in the input map's order. For example, the
        // questions of two sing types both go into the SNIPPET list, and the type that comes first
        // in the map goes first.
        for (Map.Entry<Integer, ArrayList<PracticeBean>> entry : questions.entrySet()) {
            int key = rowKey(entry.getKey());
            if (!rows.containsKey(key)) {
                rows.put(key, new ArrayList<PracticeBean>());
            }
            rows.get(key).addAll(entry.getValue());
        }
    }

    /**
     * 题型合并：3至7为演唱题，8、9为节奏题
     */
    protected int rowKey(int questionType) {
        // Any type from SNIPPET to ACCOMPANIMENT inclusive maps to SNIPPET, RHYTHM_MONICA maps to
        // RHYTHM, and every other type keeps its own value.
        if (questionType >= PracticeTypeConstants.SNIPPET && questionType <= PracticeTypeConstants.ACCOMPANIMENT) {
            return PracticeTypeConstants.SNIPPET;
        }
        if (questionType == PracticeTypeConstants.RHYTHM_MONICA) {
            return PracticeTypeConstants.RHYTHM;
        }
        return questionType;
    }

    protected String rowTitle(int rowKey) {
        switch (rowKey) {
            case PracticeTypeConstants.SINGLE:
                return PracticeTypeConstants.SINGLE_STR;
            case PracticeTypeConstants.MULTI:
                return PracticeTypeConstants.MULTI_STR;
            case PracticeTypeConstants.SNIPPET:
                return PracticeTypeConstants.SING_STR;
            case PracticeTypeConstants.RHYTHM:
                return PracticeTypeConstants.RHYTHM_STR;
            case PracticeTypeConstants.JUDGE:
                return PracticeTypeConstants.JUDGE_STR;
            case PracticeTypeConstants.LIGATURE:
                return PracticeTypeConstants.LIGATURE_STR;
            default:
                // A row key with no known title gets an empty title instead of an error.
                return "";
        }
    }

    @Override
    public int getCount() {
        return rows.size();
    }

    @Override
    public Object getItem(int position) {
        // Copies the key set into an array on every call and takes the position-th key, which is
        // the position-th smallest.
        return rows.get(rows.keySet().toArray(new Integer[0])[position]);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The row view is reused, but a fresh NumberAdapter is set every time, so the number
        // colors reflect the current select values.
        View itemView = convertView != null ? convertView : View.inflate(context, R.layout.item_scantron, null);
        TextView tv_scanstron_title = (TextView) itemView.findViewById(R.id.tv_scanstron_title);
        MyGridView gv_scantron = (MyGridView) itemView.findViewById(R.id.gv_scantron);
        Integer key = rows.keySet().toArray(new Integer[0])[position];
        tv_scanstron_title.setText(rowTitle(key));
        gv_scantron.setAdapter(new NumberAdapter(rows.get(key)));
        return itemView;
    }

    /**
     * 一行中的题号格子
     */
    private class NumberAdapter extends BaseAdapter {
        private final List<PracticeBean> beans;

        NumberAdapter(List<PracticeBean> beans) {
            this.beans = beans;
        }

        @Override
        public int getCount() {
            return beans.size();
        }

        @Override
        public Object getItem(int i) {
            return beans.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View convertView, ViewGroup parent) {
            final PracticeBean bean = beans.get(i);
            // Each number view is inflated anew, ignoring convertView.
            TextView textView = (TextView) View.inflate(context, R.layout.item_scantron_title, null);
            // select为"-1"表示未作答
            if ("-1".equals(bean.select)) {
                textView.setTextColor(context.getResources().getColor(R.color.gray_shallow));
                textView.setBackgroundResource(R.drawable.scantron_item_select);
            } else {
                textView.setTextColor(context.getResources().getColor(android.R.color.white));
                textView.setBackgroundResource(R.drawable.scantron_item_selected);
            }
            // index是答题页的序号，题号从1开始
            textView.setText(String.valueOf(bean.index + 1));
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ScantronClickEvent event = new ScantronClickEvent();
                    // The bean's index, not the grid position i, is sent, so the receiver gets the
                    // question's page index.
                    event.index = bean.index;
                    BusProvider.getBusInstance().post(event);
                }
            });
            return textView;
        }
    }
}
