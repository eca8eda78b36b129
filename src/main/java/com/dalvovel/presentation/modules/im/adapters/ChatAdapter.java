/*
 * Chooses between two chat-bubble layouts for each list row. getViewType maps each ChatModel's
 * isComMsg flag to a view type, OnCreateViewHolder inflates the matching data-binding layout into
 * the left or right holder, and that holder then binds the model.
 */
package com.dalvovel.presentation.modules.im.adapters;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.ViewGroup;

import com.easyrecyclerview.adapter.BaseViewHolder;
import com.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.dalvovel.presentation.R;
import com.dalvovel.presentation.common.constants.MsgViewType;
import com.dalvovel.presentation.databinding.ChattingItemMsgTextLeftBinding;
import com.dalvovel.presentation.databinding.ChattingItemMsgTextRightBinding;
import com.dalvovel.presentation.modules.im.holders.ChatViewHolderLeft;
import com.dalvovel.presentation.modules.im.holders.ChatViewHolderRight;
import com.dalvovel.presentation.modules.im.models.ChatModel;

public class ChatAdapter extends RecyclerArrayAdapter<ChatModel> {

    public ChatAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder vh = null;

        // The layout inflater comes from the base adapter. A view type other than the two handled
        // here leaves vh null, and that null is returned.
        switch (viewType) {
            // received message
            case MsgViewType.IMVT_COM_MSG:
                vh = new ChatViewHolderLeft((ChattingItemMsgTextLeftBinding) DataBindingUtil.inflate(layoutInflater, R.layout.chatting_item_msg_text_left, parent, false));
                break;
            // sent message
            case MsgViewType.IMVT_TO_MSG:
                vh = new ChatViewHolderRight((ChattingItemMsgTextRightBinding) DataBindingUtil.inflate(layoutInflater, R.layout.chatting_item_msg_text_right, parent, false));
                break;
        }
        return vh;
    }



    @Override
    public int getViewType(int position) {
        ChatModel chatModel = getItem(position);
        // A model left at its default isComMsg of true gets the left, received layout; false gets
        // the right one.
        return chatModel.isComMsg ? MsgViewType.IMVT_COM_MSG : MsgViewType.IMVT_TO_MSG;
    }

}
