/*
 * Holds one sent-message row that ChatAdapter creates from chatting_item_msg_text_right when
 * isComMsg is false; setData passes the model to the base holder and then to the layout binding.
 */
package com.dalvovel.presentation.modules.im.holders;

import com.easyrecyclerview.adapter.BaseViewHolder;
import com.dalvovel.presentation.databinding.ChattingItemMsgTextRightBinding;
import com.dalvovel.presentation.modules.im.models.ChatModel;

public class ChatViewHolderRight extends BaseViewHolder<ChatModel, ChattingItemMsgTextRightBinding> {

    public ChatViewHolderRight(ChattingItemMsgTextRightBinding binding) {
        super(binding);
    }

    @Override
    public void setData(ChatModel data) {
        super.setData(data);
        dataBinding.setChatModel(data);
    }
}
