/*
 * Adapter for the user list: each row is inflated from row_user through data binding and wrapped
 * in a UserViewHolder, and the items come from the RecyclerArrayAdapter base that UserVm fills.
 */
package com.dalvovel.presentation.modules.user.adapters;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.ViewGroup;

import com.easyrecyclerview.adapter.BaseViewHolder;
import com.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.dalvovel.presentation.R;
import com.dalvovel.presentation.databinding.RowUserBinding;
import com.dalvovel.presentation.modules.user.holders.UserViewHolder;
import com.dalvovel.presentation.modules.user.models.UserModel;

/**
 * 用户列表: 每行一个 row_user
 */
public class UserAdapter extends RecyclerArrayAdapter<UserModel> {

    public UserAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // Not attached to the parent here, because RecyclerView adds the row view itself.
        return new UserViewHolder((RowUserBinding) DataBindingUtil.inflate(layoutInflater, R.layout.row_user, parent, false));
    }
}
