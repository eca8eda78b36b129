/*
 * Holder for one row of the user list: each bind passes the UserModel to the base holder first and
 * then into the row's data binding, which the layout reads.
 */
package com.dalvovel.presentation.modules.user.holders;

import com.easyrecyclerview.adapter.BaseViewHolder;
import com.dalvovel.presentation.databinding.RowUserBinding;
import com.dalvovel.presentation.modules.user.models.UserModel;

public class UserViewHolder extends BaseViewHolder<UserModel, RowUserBinding> {

    public UserViewHolder(RowUserBinding dataBinding) {
        super(dataBinding);
    }

    @Override
    public void setData(UserModel data) {
        super.setData(data);
        dataBinding.setUserModel(data);
    }
}
