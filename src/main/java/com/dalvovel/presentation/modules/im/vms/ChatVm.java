/*
 * Holds the adapter behind the chat screen and fills it with sample messages. The constructor
 * creates the adapter and publishes it through an observable field so the layout can bind it, and
 * loadChatList then hands twenty generated messages to that adapter.
 */
package com.dalvovel.presentation.modules.im.vms;

import android.databinding.ObservableField;

import com.dalvovel.presentation.base.BaseViewModel;
import com.dalvovel.presentation.modules.im.adapters.ChatAdapter;
import com.dalvovel.presentation.modules.im.models.ChatModel;
import com.dalvovel.presentation.modules.im.views.ChatActivity;

import java.util.ArrayList;
import java.util.List;

public class ChatVm extends BaseViewModel<ChatActivity> {

    public final ObservableField<ChatAdapter> chatAdapterObservableField = new ObservableField<>();

    ChatAdapter chatAdapter;

    public ChatVm(ChatActivity t) {
        super(t);
        chatAdapter=new ChatAdapter(t);
        // The field is set only after the adapter exists, so a binding reading it never sees a
        // null adapter.
        chatAdapterObservableField.set(chatAdapter);
    }

    public void loadChatList() {
        List<ChatModel> chatModels=new ArrayList<ChatModel>();
        // Even indexes get the first text with isComMsg true and odd indexes the second with
        // isComMsg false, so i=0 and i=1 differ.
        for(int i=0;i<20;i++){
            ChatModel chatModel=new ChatModel();
            if (i%2==0){
                chatModel.content="白富美";
                chatModel.isComMsg=true;
            }else{
                chatModel.content="高富帅";
                chatModel.isComMsg=false;
            }

            chatModels.add(chatModel);
        }

        chatAdapter.addAll(chatModels);
    }
}
