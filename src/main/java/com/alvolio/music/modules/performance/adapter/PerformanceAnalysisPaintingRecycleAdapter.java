/*
 * Builds a RecyclerView of answer-sheet sections, one per question-type key in insertion order,
 * and each cell reports taps to an OnGridItemClickListener. Each section has a title and a grid of
 * numbered cells. onBindViewHolder finds the key at the row position, sets the section title, and
 * gives the row's grid a new adapter. That adapter numbers its cells by counting the questions in
 * all earlier sections and adding startIndex. addItem merges more sections into the same map, so
 * the numbering of later sections depends on what came before them.
 */
package com.alvolio.music.modules.performance.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alvolio.music.common.views.CircleTextView;
import com.alvolio.music.common.views.MyGridView;
import com.alvolio.music.interfaces.OnGridItemClickListener;
import com.alvolio.music.modules.performance.beans.PracticeAnalysisBean;
import com.alvolio.music.utils.StringUtils;
import com.dalvovel.presentation.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class PerformanceAnalysisPaintingRecycleAdapter extends RecyclerView.Adapter<PerformanceAnalysisPaintingRecycleAdapter.ViewHolder> {

    private Context context;
    /**
     * This offset is added only to the number shown on a cell. The index passed to the click
     * listener does not include it.
     */
    private int startIndex;
    private LinkedHashMap<Integer, ArrayList<PracticeAnalysisBean>> questions;
    /**
     * Cell clicks call this listener without a null check, so it must be set before any cell can
     * be tapped. Both setter methods write this same field.
     */
    public OnGridItemClickListener onGridItemClickListener;

    public void setStartIndex(int startIndex) {
        this.startIndex = startIndex;
    }

    public PerformanceAnalysisPaintingRecycleAdapter(Context context, LinkedHashMap<Integer, ArrayList<PracticeAnalysisBean>> questions) {
        this.context = context;
        // A null map is replaced with an empty one, so getItemCount and addItem can use it
        // directly.
        if (questions == null)
            this.questions = new LinkedHashMap<>();
        else
            this.questions = questions;
    }

    public void setOnGridItemClickListener(OnGridItemClickListener<PracticeAnalysisBean> onGridItemClickListener) {
        this.onGridItemClickListener = onGridItemClickListener;
    }

    static public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_no_item;
        public TextView tv_scanstron_title;
        public MyGridView gv_scantron;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_no_item = (TextView) itemView.findViewById(R.id.tv_no_item);
            tv_scanstron_title = (TextView) itemView.findViewById(R.id.tv_scanstron_title);
            gv_scantron = (MyGridView) itemView.findViewById(R.id.gv_scantron);
        }
    }

    @Override
    public PerformanceAnalysisPaintingRecycleAdapter.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                                                   int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_scantron, parent, false);
        // 创建一个ViewHolder
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // 绑定数据
        String type = "";
        // Row positions follow the LinkedHashMap's insertion order. Keys 1 to 4 choose a title,
        // and any other key leaves the title empty.
        switch (questions.keySet().toArray(new Integer[0])[position]) {
            case 1:
                type = "单项选择题";
                break;
            case 2:
                type = "多项选择题";
                break;
            case 3:
                type = "判断题";
                break;
            case 4:
                type = "连线题";
                break;
        }
        final List<PracticeAnalysisBean> practiceBeens = questions.get(questions.keySet().toArray(new Integer[0])[position]);
        // The per-question score is appended only when the section has questions and its first
        // question has a non-empty set_score.
        if (!practiceBeens.isEmpty() && !StringUtils.isEmpty(practiceBeens.get(0).set_score))
            type += "(每小题" + practiceBeens.get(0).set_score + "分)";
        holder.tv_scanstron_title.setText(type);
        // An empty list shows the no-item label, and the grid adapter is cleared.
        if (practiceBeens.size() == 0) {
            holder.tv_no_item.setVisibility(View.VISIBLE);
            holder.gv_scantron.setAdapter(null);
        } else {
            holder.tv_no_item.setVisibility(View.GONE);
            holder.gv_scantron.setAdapter(new BaseAdapter() {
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
                public View getView(final int i, View convertView, ViewGroup parent) {
                    int index = 0;
                    // Numbers cells across sections. With earlier sections of sizes 3 and 2 and i
                    // = 1, index becomes 3 + 2 + 1 + 1 = 7. The cell shows startIndex + 7, and
                    // index1 = 6 is the zero-based overall position passed to the listener.
                    for (int m = 0; m < position; m++) {
                        index += questions.get(questions.keySet().toArray(new Integer[0])[m]).size();
                    }
                    index += i + 1;
                    final int index1 = index - 1;
                    // Reuses a recycled cell when the grid offers one. That is why colour, text
                    // and click listener are all set again below on every call.
                    CircleTextView textView = (CircleTextView) (convertView != null ? convertView : LayoutInflater.from(context).inflate(R.layout.item_scantron_title, null));
                    // Answer "1" marks a right answer and "2" a wrong one, both with white text.
                    // Any other value gets the undone background with green text.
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
                    textView.setText(String.valueOf(startIndex + index));
                    textView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onGridItemClickListener.onGridItemClick(practiceBeens.get(i), index1);
                        }
                    });
                    convertView = textView;
                    return convertView;
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // 返回数据总数
        return questions.size();
    }

    public void addItem(LinkedHashMap<Integer, ArrayList<PracticeAnalysisBean>> content, int position) {
        // 添加数据
        questions.putAll(content);
        // putAll replaces the list of an existing key without moving the key, and new keys go to
        // the end of the order. Only a single row inserted at position is signalled.
        notifyItemInserted(position);
    }

    public void setOnGridViewItemClickListener(OnGridItemClickListener onGridItemClickListener) {
        this.onGridItemClickListener = onGridItemClickListener;
    }
}
