/*
 * Binds one HomeGridModel to an inflated item_home_grid_layout cell. It sets the binding's model
 * variable, puts image_res as the item image background and shows or hides the red badge from
 * red_num.
 */
package com.dalvovel.presentation.modules.main.holder;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.easyrecyclerview.adapter.BaseViewHolder;
import com.dalvovel.presentation.databinding.ItemHomeGridLayoutBinding;
import com.dalvovel.presentation.modules.main.models.HomeGridModel;

public class HomeGridViewHolder extends BaseViewHolder<HomeGridModel, ItemHomeGridLayoutBinding> {

    public <T extends ViewDataBinding> HomeGridViewHolder(ItemHomeGridLayoutBinding itemHomeGridLayoutBinding) {
        super(itemHomeGridLayoutBinding);
    }

    @Override
    public void setData(HomeGridModel data) {
        super.setData(data);
        dataBinding.setModel(data);
        dataBinding.imageItem.setBackgroundResource(data.image_res);
        // Both branches set visibility because holders are reused: a cell with red_num 3 shows the
        // badge, a later one with 0 hides it with GONE so it takes no space.
        if (data.red_num > 0) {
            dataBinding.textRed.setVisibility(View.VISIBLE);
        } else {
            dataBinding.textRed.setVisibility(View.GONE);
        }

    }
}
