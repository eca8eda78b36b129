/*
 * Supplies the rows of the homework RecyclerView. Each row is inflated from the
 * homework_list_fragment_listview layout through data binding and wrapped in a HomeWorkViewHolder,
 * which then binds a HomeWorkModel to it.
 */
package com.dalvovel.presentation.modules.homework.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.ViewGroup;

import com.easyrecyclerview.adapter.BaseViewHolder;
import com.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.dalvovel.presentation.R;
import com.dalvovel.presentation.databinding.HomeworkListFragmentListviewBinding;
import com.dalvovel.presentation.modules.homework.holders.HomeWorkViewHolder;
import com.dalvovel.presentation.modules.homework.models.HomeWorkModel;

public class HomeWorkAdapter extends RecyclerArrayAdapter<HomeWorkModel> {

    public HomeWorkAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because the RecyclerView adds the row itself. The cast matches
        // the binding class generated for that layout.
        return new HomeWorkViewHolder((HomeworkListFragmentListviewBinding) DataBindingUtil.inflate(layoutInflater, R.layout.homework_list_fragment_listview, parent, false));
    }
}
