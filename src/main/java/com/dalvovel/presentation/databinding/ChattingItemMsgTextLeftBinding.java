/*
 * Binds the left-side chat message layout so that the ChatModel's content string appears in
 * tvChatcontent, while the other views are only exposed as fields. A static inflate or bind method
 * builds the binding, and the constructor maps the view tree once and then calls invalidateAll.
 * Each setChatModel call sets a dirty bit and asks the library for a rebind. The library later
 * calls executeBindings, which takes and clears the dirty bits under the object's lock and pushes
 * the text only when a relevant bit was set.
 */
package com.dalvovel.presentation.databinding;

import android.databinding.ViewDataBinding;
import android.widget.ImageView;

import com.dalvovel.presentation.R;
import com.dalvovel.presentation.modules.im.models.ChatModel;

public class ChattingItemMsgTextLeftBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to their slots in the array built by mapBindings; slots 0 and 1 (the root and
     * the content view) are not in this table.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_sendtime, 2);
        sViewsWithIds.put(R.id.iv_userhead, 3);
        sViewsWithIds.put(R.id.tv_time, 4);
        sViewsWithIds.put(R.id.tv_username, 5);
    }
    // views
    public final ImageView ivUserhead;
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView tvChatcontent;
    public final android.widget.TextView tvSendtime;
    public final android.widget.TextView tvTime;
    public final android.widget.TextView tvUsername;
    // variables
    private ChatModel mChatModel;
    /**
     * Bit 0x1 marks chatModel as changed and 0x2 asks for a full rebind; the -1 start value is
     * replaced by 0x2 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ChattingItemMsgTextLeftBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        // Six slots: the root in 0, the content view in 1, and the four id-mapped views in 2 to 5.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.ivUserhead = (ImageView) bindings[3];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's layout tag is cleared here and then replaced by setRootTag, which stores this
        // binding on the root view.
        this.mboundView0.setTag(null);
        this.tvChatcontent = (android.widget.TextView) bindings[1];
        this.tvChatcontent.setTag(null);
        this.tvSendtime = (android.widget.TextView) bindings[2];
        this.tvTime = (android.widget.TextView) bindings[4];
        this.tvUsername = (android.widget.TextView) bindings[5];
        setRootTag(root);
        // Schedules the first binding pass, so the content view is set even if setChatModel is
        // never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigns rather than ORs, because 0x2 alone is enough: executeBindings tests the
                // mask 0x3, which includes it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit, including the full-rebind bit, means executeBindings still has work
            // to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // 5 is the variable id this layout uses for chatModel; any other id returns false, so
            // the caller can tell the variable does not belong here.
            case 5 :
                setChatModel((ChatModel) variable);
                variableSet= true;
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setChatModel(ChatModel ChatModel) {
        this.mChatModel = ChatModel;
        synchronized(this) {
            // The bit is set under the same lock that executeBindings uses to take and clear the
            // flags, so a change made during a pass is kept for the next one.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public ChatModel getChatModel() {
        return mChatModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super constructor was given 0 observed fields, so no field change can ever need a
        // rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy, then clear: a setChatModel arriving after this point sets a fresh bit and
            // triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // variables
        com.dalvovel.presentation.modules.im.models.ChatModel chatModel = mChatModel;
        java.lang.String chatModelContent = null;
        // variable values
        if ((dirtyFlags & 0x3L) != 0 && chatModel != null) {
            // read variables
            chatModelContent = chatModel.content;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // Example: after setChatModel the flags are 0x1, and 0x1 & 0x3 is nonzero, so this
            // runs; a null chatModel passes null and clears the text instead of leaving the old
            // message.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvChatcontent, chatModelContent);
        }
    }

    public static ChattingItemMsgTextLeftBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ChattingItemMsgTextLeftBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ChattingItemMsgTextLeftBinding>inflate(inflater, R.layout.chatting_item_msg_text_left, root, attachToRoot, bindingComponent);
    }
    public static ChattingItemMsgTextLeftBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ChattingItemMsgTextLeftBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root gets no layout params from one, and then checks the
        // tag through bind.
        return bind(inflater.inflate(R.layout.chatting_item_msg_text_left, null, false), bindingComponent);
    }
    public static ChattingItemMsgTextLeftBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ChattingItemMsgTextLeftBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The layout tag shows which layout the view came from; any other tag, or no tag, fails
        // with a RuntimeException.
        if (!"layout/chatting_item_msg_text_left_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ChattingItemMsgTextLeftBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): chatModel
        flag 1 (0x2L): null
    flag mapping end*/
}
