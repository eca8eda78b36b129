/*
 * Adapter for a student's exam list that chooses its row layout from the type given at
 * construction, not per item. Type 1 and any unlisted value use the score-report row with
 * ScoreReportViewHolder. Types 2 and 3 use the analyze-report row with AnayReportViewHolder.
 */
package com.dalvovel.presentation.modules.examRelated.adapters;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.ViewGroup;

import com.easyrecyclerview.adapter.BaseViewHolder;
import com.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.dalvovel.data.net.vo.response.GetStudentExamListResponse;
import com.dalvovel.presentation.R;
import com.dalvovel.presentation.databinding.ItemLayoutAnalyzeReportBinding;
import com.dalvovel.presentation.databinding.ItemLayoutScoreReportBinding;
import com.dalvovel.presentation.modules.examRelated.holders.AnayReportViewHolder;
import com.dalvovel.presentation.modules.examRelated.holders.ScoreReportViewHolder;

public class ScoreReportAdapter extends RecyclerArrayAdapter<GetStudentExamListResponse.DataBean.ListBean> {


    public ScoreReportAdapter(Context context, int type) {
        super(context);
        this.type = type;
    }

    /**
     * Fixed for the adapter's lifetime, and it alone picks the layout; the viewType that
     * RecyclerView passes is not consulted.
     */
    private int type;

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // For example, type 3 inflates item_layout_analyze_report for every row, while type 0
        // reaches the else branch and gets the score-report row.
        if (type == 1) {
            ItemLayoutScoreReportBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.item_layout_score_report, parent, false);
            return new ScoreReportViewHolder(binding);
        } else if(type==2) {
            ItemLayoutAnalyzeReportBinding binding= DataBindingUtil.inflate(layoutInflater, R.layout.item_layout_analyze_report,parent, false);
            return new AnayReportViewHolder(binding);
        }else if(type==3){
            ItemLayoutAnalyzeReportBinding binding= DataBindingUtil.inflate(layoutInflater, R.layout.item_layout_analyze_report,parent, false);
            return new AnayReportViewHolder(binding);
        }else{
            ItemLayoutScoreReportBinding binding=DataBindingUtil.inflate(layoutInflater, R.layout.item_layout_score_report,parent, false);
            return new ScoreReportViewHolder(binding);
        }

    }

}
