/*
 * Binds the right-side chat message layout in the same way as the left-side binding: only the
 * ChatModel's content is pushed into tvChatcontent, and the time, name and avatar views are handed
 * out as plain fields. Construction maps the view tree and schedules a first pass. setChatModel
 * sets a dirty bit and requests a rebind, and executeBindings later reads and resets the bits
 * under a lock before updating the text.
 */
package com.dalvovel.presentation.databinding;

import android.databinding.ViewDataBinding;
import android.widget.ImageView;

import com.dalvovel.presentation.R;
import com.dalvovel.presentation.modules.im.models.ChatModel;

public class ChattingItemMsgTextRightBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the four views found by id are listed; slot 0 (root) and slot 1 (content) come from
     * mapBindings' own tag lookup.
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
     * 0x1 means chatModel changed and 0x2 means rebind everything; the constructor's invalidateAll
     * call replaces the initial -1 with 0x2.
     */
    private long mDirtyFlags = -1L;

    public ChattingItemMsgTextRightBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        // Six entries: root, content view, then send time, avatar, time and user name in slots 2
        // to 5.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.ivUserhead = (ImageView) bindings[3];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the layout tag before setRootTag lets the root hold this binding instead of the
        // layout marker.
        this.mboundView0.setTag(null);
        this.tvChatcontent = (android.widget.TextView) bindings[1];
        this.tvChatcontent.setTag(null);
        this.tvSendtime = (android.widget.TextView) bindings[2];
        this.tvTime = (android.widget.TextView) bindings[4];
        this.tvUsername = (android.widget.TextView) bindings[5];
        setRootTag(root);
        // Without this first invalidation, the content text would not be bound until setChatModel
        // ran.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment is enough, because the 0x2 bit falls inside the 0x3 mask that
            // executeBindings checks.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports work whenever any dirty bit remains, whether for chatModel or a full rebind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Variable id 5 maps to chatModel in this layout; unknown ids are rejected by
            // returning false.
            case 5:
                setChatModel((ChatModel) variable);
                variableSet = true;
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setChatModel(ChatModel ChatModel) {
        this.mChatModel = ChatModel;
        synchronized (this) {
            // Taking the lock shared with executeBindings keeps this bit from being wiped by a
            // pass that is already copying the flags.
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
        // No observable fields were registered (count 0 in the super call), so field changes are
        // always ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are snapshotted and zeroed together, so an update arriving mid-pass leaves
            // its own bit for a later pass.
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
            // When chatModel is null, null is passed here and the view's text is cleared.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvChatcontent, chatModelContent);
        }
    }

    public static ChattingItemMsgTextRightBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ChattingItemMsgTextRightBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ChattingItemMsgTextRightBinding>inflate(inflater, R.layout.chatting_item_msg_text_right, root, attachToRoot, bindingComponent);
    }

    public static ChattingItemMsgTextRightBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ChattingItemMsgTextRightBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // A null parent and attachToRoot false mean the view is inflated detached; bind then
        // checks its layout tag.
        return bind(inflater.inflate(R.layout.chatting_item_msg_text_right, null, false), bindingComponent);
    }

    public static ChattingItemMsgTextRightBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ChattingItemMsgTextRightBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a view inflated from the right-side message layout carries this tag; anything else
        // throws a RuntimeException.
        if (!"layout/chatting_item_msg_text_right_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ChattingItemMsgTextRightBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): chatModel
        flag 1 (0x2L): null
    flag mapping end*/
}
