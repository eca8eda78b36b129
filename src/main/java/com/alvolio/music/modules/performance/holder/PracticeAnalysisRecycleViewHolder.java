/*
 * Shows one group of questions per row as a numbered answer-sheet grid, taking a map from question
 * type code to that type's questions. The row at adapter position p reads the p-th key of the
 * map's key set, so the map's iteration order must stay the same between binds. Each cell is
 * coloured by the question's answer state and numbered across all groups. Tapping a cell reports
 * the question and its index within the group to the listener set through
 * setOnGridViewItemClickListener.
 */
package com.alvolio.music.modules.performance.holder;

import android.support.annotation.LayoutRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evlavo.adapter.BaseViewHolder;
import com.alvolio.music.common.views.CircleTextView;
import com.alvolio.music.common.views.MyGridView;
import com.alvolio.music.modules.performance.beans.PracticeAnalysisBean;
import com.dalvovel.presentation.R;

import java.util.List;
import java.util.Map;

public class PracticeAnalysisRecycleViewHolder extends BaseViewHolder<Map<Integer,List<PracticeAnalysisBean>>>{
    TextView tv_scanstron_title;
    MyGridView gv_scantron;
    /**
     * Must be set before a cell is tapped, because the click handler calls it directly.
     */
    public OnGridViewItemClickListener onGridViewItemClickListener;
    public PracticeAnalysisRecycleViewHolder(ViewGroup parent, @LayoutRes int res) {
        super(parent, res);
        tv_scanstron_title = $(R.id.tv_scanstron_title);
        gv_scantron = $(R.id.gv_scantron);
    }

    @Override
    public void setData(Map<Integer,List<PracticeAnalysisBean>> data) {
        super.setData(data);
        String scanstron_title = "";
        // Key 1 gives the single-choice title, 3 to 7 the singing title, and 8 or 9 the rhythm
        // title; any other key leaves the title empty.
        switch ( data.keySet().toArray(new Integer[]{})[getAdapterPosition()]){
            case 1:
                 scanstron_title = "单项选择题";
                break;
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
                 scanstron_title = "演唱题";
                break;
            case 8:
            case 9:
                 scanstron_title = "节奏题";
                break;
        }
        final List<PracticeAnalysisBean> practiceBeens = data.get(data.keySet().toArray(new Integer[]{})[getAdapterPosition()]);
        // Reads only the first question of the group, so the list must not be empty; a non-null
        // paper_id appends that question's set_score as the per-question score.
        if(practiceBeens.get(0).paper_id != null){
            scanstron_title+="(每小题" +practiceBeens.get(0).set_score +"分)";
        }
        tv_scanstron_title.setText(scanstron_title);
        gv_scantron.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return practiceBeens.size();
            }

            @Override
            public Object getItem(int i) {
                return practiceBeens.get(i);
            }

            @Override
            public long getItemId(int i) {
                return i;
            }

            @Override
            public View getView(final int i, View view, ViewGroup viewGroup) {
                CircleTextView item = (CircleTextView) LayoutInflater.from(getContext()).inflate(R.layout.item_scantron_title,null);
                // An answer of "2" marks the cell wrong and "1" right, both with white text; an
                // empty string or any other value gives green text on the not-done background.
                switch (practiceBeens.get(i).answer){
                    case "2":
                        item.setTextColor(getContext().getResources().getColor(android.R.color.white ));
                        item.setBackgroundResource(R.drawable.practice_analysis_wrong);
                        break;
                    case "1":
                        item.setTextColor(getContext().getResources().getColor(android.R.color.white ));
                        item.setBackgroundResource(R.drawable.practice_analysis_right);
                        break;
                    case "":
                    default:
                        item.setTextColor(getContext().getResources().getColor(R.color.green ));
                        item.setBackgroundResource(R.drawable.practice_analysis_undo);
                        break;
                }
                // number continues from the questions of the preceding groups
                int total_number = 0;
                // Adds up the sizes of all groups at earlier positions; with groups of 5 and 3
                // questions, the first cell of the second row is numbered 5 + 0 + 1 = 6.
                for (int j = 0; j < getAdapterPosition(); j++) {
                    total_number+=data.get(data.keySet().toArray(new Integer[]{})[j]).size();
                }
                item.setText(String.valueOf(total_number + (i+1)));
                item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Passes i, the index inside this group, not the number shown on the cell.
                        onGridViewItemClickListener.onGridViewItemClick(practiceBeens.get(i),i);
                    }
                });
                return item;
            }
        });
    }

    public void setOnGridViewItemClickListener(OnGridViewItemClickListener onGridViewItemClickListener){
            this.onGridViewItemClickListener = onGridViewItemClickListener;
    }
    public interface OnGridViewItemClickListener{
        void onGridViewItemClick(PracticeAnalysisBean practiceAnalysisBean,int position);
    }
}
