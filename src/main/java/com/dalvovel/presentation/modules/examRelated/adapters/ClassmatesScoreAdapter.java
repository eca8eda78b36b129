/*
 * RecyclerView adapter for per-student exam result rows. The base RecyclerArrayAdapter holds the
 * ListBean items. OnCreateViewHolder inflates item_classmates_score through data binding and wraps
 * the binding in ClassmatesScoreViewHolder.
 */
package com.dalvovel.presentation.modules.examRelated.adapters;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.ViewGroup;

import com.easyrecyclerview.adapter.BaseViewHolder;
import com.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.dalvovel.data.net.vo.response.GetExamStudentAchive;
import com.dalvovel.presentation.R;
import com.dalvovel.presentation.databinding.ItemClassmatesScoreBinding;
import com.dalvovel.presentation.modules.examRelated.holders.ClassmatesScoreViewHolder;

public class ClassmatesScoreAdapter extends RecyclerArrayAdapter<GetExamStudentAchive.DataBean.ListBean> {

    public ClassmatesScoreAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. layoutInflater comes
        // from the base adapter, and viewType is ignored.
        ItemClassmatesScoreBinding classmatesScoreBinding=DataBindingUtil.inflate(layoutInflater, R.layout.item_classmates_score,parent, false);
        return new ClassmatesScoreViewHolder(classmatesScoreBinding);
    }
}
