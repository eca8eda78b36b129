/*
 * Row holder over an ItemChatBinding layout.
 */
package com.dalvovel.presentation.modules.im.holders;

import com.easyrecyclerview.adapter.BaseViewHolder;
import com.dalvovel.presentation.databinding.ItemChatBinding;
import com.dalvovel.presentation.modules.im.models.ChatModel;

public class ChatViewHolder extends BaseViewHolder<ChatModel, ItemChatBinding> {

    public ChatViewHolder(ItemChatBinding binding) {
        super(binding);
    }

    @Override
    public void setData(ChatModel data) {
        // The base setData runs before the ChatModel goes to the binding, whose layout expressions
        // then read its fields.
        super.setData(data);
        dataBinding.setChatModel(data);
    }




}
