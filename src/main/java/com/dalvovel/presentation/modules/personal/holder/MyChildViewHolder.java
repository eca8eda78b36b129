/*
 * Binds one MyChildModel to a data-bound row and turns the row's gestures into RxBus events.
 * setData fills the binding, loads the head image and picks the checkbox image. It then installs
 * listeners that post open, close and swiping events for the row's SwipeView, plus click and
 * delete events carrying the row's position. Code that acts on those events subscribes to RxBus,
 * so this holder keeps no reference to its adapter or to its screen.
 */
package com.dalvovel.presentation.modules.personal.holder;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.easyrecyclerview.adapter.BaseViewHolder;
import com.hwangjr.rxbus.RxBus;
import com.dalvovel.presentation.R;
import com.dalvovel.presentation.common.rxevents.OnCloseEvent;
import com.dalvovel.presentation.common.rxevents.OnOpenEvent;
import com.dalvovel.presentation.common.rxevents.OnSwipViewItemClickEvent;
import com.dalvovel.presentation.common.rxevents.OnSwipViewItemDeleteEvent;
import com.dalvovel.presentation.common.rxevents.OnSwipingEvent;
import com.dalvovel.presentation.common.utils.ImageUtils;
import com.dalvovel.presentation.common.views.SwipeView;
import com.dalvovel.presentation.databinding.ItemMyChildLayoutBinding;
import com.dalvovel.presentation.modules.personal.models.MyChildModel;

public class MyChildViewHolder extends BaseViewHolder<MyChildModel, ItemMyChildLayoutBinding> {

    public <T extends ViewDataBinding> MyChildViewHolder(ItemMyChildLayoutBinding viewDataBinding) {
        super(viewDataBinding);
    }

    @Override
    public void setData(final MyChildModel data) {
        super.setData(data);
        dataBinding.setModel(data);
        // The sex value is passed along with the URL, so ImageUtils can take it into account when
        // it shows the head image.
        ImageUtils.displayFriendHeaderByGlide(getContext(), data.getHead_url(), data.sex, dataBinding.imageChildHead);
        dataBinding.checkbox.setBackgroundResource(R.mipmap.image_add_child_uncheckbox);
        // Holders are recycled, so each branch sets the image explicitly. A reused row therefore
        // never keeps the previous item's checkbox state: checked=true gives the checked image and
        // false gives the unchecked one.
        if (data.checked) {
            dataBinding.checkbox.setBackgroundResource(R.mipmap.image_add_child_checkbox);
        } else {
            dataBinding.checkbox.setBackgroundResource(R.mipmap.image_add_child_uncheckbox);
        }
        // Each swipe state change is relayed as an event carrying the SwipeView itself, so a
        // subscriber can act on that exact view.
        dataBinding.swipeView.setOnSwipeStatusChangeListener(new SwipeView.OnSwipeStatusChangeListener() {
            @Override
            public void onOpen(SwipeView openedSwipeView) {
                RxBus.get().post(new OnOpenEvent(openedSwipeView));
            }

            @Override
            public void onClose(SwipeView closedSwipeView) {
                RxBus.get().post(new OnCloseEvent(closedSwipeView));
            }

            @Override
            public void onSwiping(SwipeView swipingSwipeView) {
                RxBus.get().post(new OnSwipingEvent(swipingSwipeView));
            }
        });


        dataBinding.content.setOnClickListener(new View.OnClickListener() { //事件处理
            @Override
            public void onClick(View view) {
                // The position is read at click time rather than captured in setData, so it
                // follows later inserts and removals. It can be RecyclerView.NO_POSITION (-1) if
                // the item was removed before the next layout.
                int position = getAdapterPosition();
                RxBus.get().post(new OnSwipViewItemClickEvent(position));
            }
        });

        dataBinding.delete.setOnClickListener(new View.OnClickListener() { //事件处理
            @Override
            public void onClick(View view) {
                int position = getAdapterPosition();
                // The SwipeView goes with the position so the receiver can act on this row's view,
                // for example closing it after a delete.
                RxBus.get().post(new OnSwipViewItemDeleteEvent(position, dataBinding.swipeView));
            }
        });

    }


}
