/*
 * Binds one HomeEverydayModel to an inflated item_home_everyday_layout row. The model goes into
 * the binding's everydaymodel variable, and its image_res is set directly on the left image view.
 */
package com.dalvovel.presentation.modules.main.holder;

import android.databinding.ViewDataBinding;

import com.easyrecyclerview.adapter.BaseViewHolder;
import com.dalvovel.presentation.databinding.ItemHomeEverydayLayoutBinding;
import com.dalvovel.presentation.modules.main.models.HomeEverydayModel;

public class HomeEveryDayViewHolder extends BaseViewHolder<HomeEverydayModel, ItemHomeEverydayLayoutBinding> {

    public <T extends ViewDataBinding> HomeEveryDayViewHolder(ItemHomeEverydayLayoutBinding itemHomeGridLayoutBinding) {
        super(itemHomeGridLayoutBinding);
    }

    @Override
    public void setData(HomeEverydayModel data) {
        super.setData(data);
        dataBinding.setEverydaymodel(data);
        // The drawable is set in code rather than through a binding expression, so image_res must
        // name a drawable resource.
        dataBinding.imageLeft.setImageResource(data.image_res);
    }
}
