/*
 * Holds one received-message row that ChatAdapter builds from chatting_item_msg_text_left; setData
 * passes the model to the base holder and then sets it on the layout binding for display.
 */
package com.dalvovel.presentation.modules.im.holders;

import com.easyrecyclerview.adapter.BaseViewHolder;
import com.dalvovel.presentation.databinding.ChattingItemMsgTextLeftBinding;
import com.dalvovel.presentation.modules.im.models.ChatModel;

public class ChatViewHolderLeft extends BaseViewHolder<ChatModel, ChattingItemMsgTextLeftBinding> {

    public ChatViewHolderLeft(ChattingItemMsgTextLeftBinding binding) {
        super(binding);
    }

    @Override
    public void setData(ChatModel data) {
        super.setData(data);
        dataBinding.setChatModel(data);
    }
}
