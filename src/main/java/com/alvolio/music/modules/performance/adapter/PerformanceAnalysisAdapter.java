/*
 * Shows an answer sheet in which each row is one question-type group from the map, with a title
 * and a grid of numbered, coloured cells, one cell per question. The outer getView fills a row
 * through the holder kept in the view tag, then gives that row's grid a new inner adapter. The
 * inner adapter reads the shared keys array so that cell numbers run on from one group to the
 * next. Row order follows the map's own iteration order, which is fixed in keys when the adapter
 * is built.
 */
package com.alvolio.music.modules.performance.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alvolio.music.base.BaseActivity;
import com.alvolio.music.common.views.CircleTextView;
import com.alvolio.music.common.views.MyGridView;
import com.alvolio.music.modules.performance.beans.PracticeAnalysisBean;
import com.alvolio.music.modules.performance.holder.PracticeAnalysisViewHolder;
import com.dalvovel.presentation.R;

import java.util.List;
import java.util.Map;

public class PerformanceAnalysisAdapter extends BaseAdapter {
    private final String TAG = this.getClass().getSimpleName();

    /**
     * Maps a group key to its questions. Row position n means the nth key in the map's iteration
     * order.
     */
    private Map<Integer, List<PracticeAnalysisBean>> datas;
    private BaseActivity context;


    public PerformanceAnalysisAdapter(Map<Integer, List<PracticeAnalysisBean>> datas, BaseActivity context) {
        this.datas = datas;
        this.context = context;
        keys = datas.keySet().toArray(new Integer[0]);
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the whole question list of the group in this row, not a single question.
        return datas.get(keys[position]);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final View itemView;
        PracticeAnalysisViewHolder practiceAnalysisViewHolder;
        // A recycled row already carries its holder in its tag. A new row is inflated and its
        // holder stored, so later recycles skip the view lookups.
        if (convertView != null) {
            itemView = convertView;
            practiceAnalysisViewHolder = (PracticeAnalysisViewHolder) itemView.getTag();
        } else {
            itemView = View.inflate(context, R.layout.item_scantron, null);
            practiceAnalysisViewHolder = new PracticeAnalysisViewHolder();
            practiceAnalysisViewHolder.tv_scanstron_title = (TextView) itemView.findViewById(R.id.tv_scanstron_title);
            practiceAnalysisViewHolder.gv_scantron = (MyGridView) itemView.findViewById(R.id.gv_scantron);
            itemView.setTag(practiceAnalysisViewHolder);
        }
        String type = "";
        // Keys 3 to 7 all get the singing-question title, and keys 8 and 9 get the rhythm title.
        // Any key not listed leaves the title empty.
        switch (datas.keySet().toArray(new Integer[0])[position]) {
            case 1:
                type = "单项选择题";
                break;
            case 3:
                type = "演唱题";
                break;
            case 4:
                type = "演唱题";
                break;
            case 5:
                type = "演唱题";
                break;
            case 6:
                type = "演唱题";
                break;
            case 7:
                type = "演唱题";
                break;
            case 8:
                type = "节奏题";
                break;
            case 9:
                type = "节奏题";
                break;
        }
        final List<PracticeAnalysisBean> practiceBeens = datas.get(datas.keySet().toArray(new Integer[0])[position]);
        // Reads the group's first question, so every group list needs at least one item. When that
        // question has a paper id, its set_score is appended as the score for each question.
        if (practiceBeens.get(0).paper_id != null)
            type += "(每小题" + practiceBeens.get(0).set_score + "分)";
        practiceAnalysisViewHolder.tv_scanstron_title.setText(type);
        practiceAnalysisViewHolder.gv_scantron.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return practiceBeens.size();
            }

            @Override
            public Object getItem(int position) {
                return practiceBeens.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int i, View convertView, ViewGroup parent) {
                CircleTextView textView = (CircleTextView) LayoutInflater.from(context).inflate(R.layout.item_scantron_title, null);
                // Answer "1" gets the right-answer background and "2" the wrong-answer background,
                // both with white text. Any other value gets the undone background with green
                // text.
                switch (practiceBeens.get(i).answer) {
                    case "1":
                        textView.setTextColor(context.getResources().getColor(android.R.color.white));
                        textView.setBackgroundResource(R.drawable.practice_analysis_right);
                        break;
                    case "2":
                        textView.setTextColor(context.getResources().getColor(android.R.color.white));
                        textView.setBackgroundResource(R.drawable.practice_analysis_wrong);
                        break;
                    default:
                        textView.setTextColor(context.getResources().getColor(R.color.green));
                        textView.setBackgroundResource(R.drawable.practice_analysis_undo);
                        break;
                }
                // Numbering runs on across groups: add up the sizes of all earlier groups, then
                // add this cell's position plus one. With group sizes 5 and 4, cell i = 2 of row 1
                // shows 5 + 2 + 1 = 8.
                int index = 0;
                for (int m = 0; m < position; m++) {
                    index += datas.get(keys[m]).size();
                }
                textView.setText(String.valueOf(index + i + 1));
                return textView;
            }
        });
        return itemView;
    }

    /**
     * Set by the constructor. It is read by getItem and by each inner grid adapter when it counts
     * earlier groups.
     */
    private Integer[] keys;
}
