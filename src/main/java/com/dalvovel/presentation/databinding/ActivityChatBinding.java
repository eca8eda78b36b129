/*
 * Binds the chat screen: a ChatVm supplies the adapter for the chat list, and a ChatHandler
 * receives clicks on the face button. The view model and its chatAdapterObservableField are
 * watched in observable slots 0 and 1, while the handler is a plain value. Setters and change
 * callbacks set bits in mDirtyFlags, and executeBindings reruns only the branch those bits reach:
 * mask 0xb refreshes the adapter and mask 0xc refreshes the click listener. A single
 * OnClickListenerImpl is reused for each handler that is assigned.
 */
package com.dalvovel.presentation.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalvovel.presentation.R;

public class ActivityChatBinding extends android.databinding.ViewDataBinding {

    @SuppressWarnings("unused")
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views with no binding expression, at slots 3 to 7; the face button and the chat list use
     * slots 2 and 1 and are read in the constructor anyway.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ab, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.ll_input, 5);
        sViewsWithIds.put(R.id.et_content, 6);
        sViewsWithIds.put(R.id.ll_face, 7);
    }
    // views
    public final android.support.design.widget.AppBarLayout ab;
    public final android.widget.Button btnFace;
    public final android.widget.EditText etContent;
    public final android.widget.LinearLayout llFace;
    public final android.widget.LinearLayout llInput;
    private final android.support.design.widget.CoordinatorLayout rootLayout;
    public final com.easyrecyclerview.EasyRecyclerView recycleViewChat;
    public final android.support.v7.widget.Toolbar toolbar;
    // variables
    private com.dalvovel.presentation.modules.im.vms.ChatVm mChatVm;
    private com.dalvovel.presentation.modules.im.handlers.ChatHandler mChatHandler;
    // listeners
    private com.dalvovel.presentation.databinding.ActivityChatBinding.OnClickListenerImpl chatHandlerClickListener;

    public ActivityChatBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Two observable slots: 0 for chatVm and 1 for its chatAdapterObservableField.
        super(bindingComponent, root, 2);
        // Size 8 covers the root, the two bound views and the five table entries.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.ab = (android.support.design.widget.AppBarLayout) bindings[3];
        this.btnFace = (android.widget.Button) bindings[2];
        this.btnFace.setTag(null);
        this.etContent = (android.widget.EditText) bindings[6];
        this.llFace = (android.widget.LinearLayout) bindings[7];
        this.llInput = (android.widget.LinearLayout) bindings[5];
        this.rootLayout = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recycleViewChat = (com.easyrecyclerview.EasyRecyclerView) bindings[1];
        this.recycleViewChat.setTag(null);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 falls inside both 0xb and 0xc, so an invalidated binding reruns both the
                // adapter and the listener branches.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
        
            case 4 :
                setChatHandler((com.dalvovel.presentation.modules.im.handlers.ChatHandler) variable);
                break;
            case 6 :
                setChatVm((com.dalvovel.presentation.modules.im.vms.ChatVm) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setChatVm(com.dalvovel.presentation.modules.im.vms.ChatVm chatVm) {
        // Watches the new model in slot 0, so a whole-object change on it raises bit 0x1 through
        // onFieldChange.
        updateRegistration(0, chatVm);
        this.mChatVm = chatVm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    public com.dalvovel.presentation.modules.im.vms.ChatVm getChatVm() {
        return mChatVm;
    }
    public void setChatHandler(com.dalvovel.presentation.modules.im.handlers.ChatHandler chatHandler) {
        // The handler is not registered for changes; only a new assignment marks bit 0x4 and
        // reaches the listener branch.
        this.mChatHandler = chatHandler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public com.dalvovel.presentation.modules.im.handlers.ChatHandler getChatHandler() {
        return mChatHandler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeChatVm((com.dalvovel.presentation.modules.im.vms.ChatVm) object, fieldId);
            case 1 :
                // Slot 1 holds whichever adapter field executeBindings last registered, so only
                // that field's changes arrive here.
                return onChangeChatVmChatAdapterObservableField((android.databinding.ObservableField<com.dalvovel.presentation.modules.im.adapters.ChatAdapter>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeChatVm(com.dalvovel.presentation.modules.im.vms.ChatVm ChatVm, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeChatVmChatAdapterObservableField(android.databinding.ObservableField<com.dalvovel.presentation.modules.im.adapters.ChatAdapter> ChatVmChatAdapterObservableField, int fieldId) {
        switch (fieldId) {
            // Putting a new adapter into the field sets bit 0x2, which reruns the adapter branch
            // only.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener chatHandlerClickFaceAndroidViewViewOnClickListener = null;
        com.dalvovel.presentation.modules.im.adapters.ChatAdapter chatVmChatAdapterGet = null;
        com.dalvovel.presentation.modules.im.vms.ChatVm chatVm = mChatVm;
        android.databinding.ObservableField<com.dalvovel.presentation.modules.im.adapters.ChatAdapter> chatVmChatAdapterObservableField = null;
        com.dalvovel.presentation.modules.im.handlers.ChatHandler chatHandler = mChatHandler;

        // 0xb is 0x1, 0x2 and 0x8 together. Example: a new adapter in the field gives flags 0x2,
        // 0x2 & 0xb is nonzero, so get() is read again, while 0x2 & 0xc is 0 and the listener is
        // left alone.
        if ((dirtyFlags & 0xbL) != 0) {


                if (chatVm != null) {
                    // read chatVm.chatAdapterObservableField
                    chatVmChatAdapterObservableField = chatVm.chatAdapterObservableField;
                }
                // Runs even with a null field, so slot 1 always follows the current model; passing
                // null stops watching the previous model's field.
                updateRegistration(1, chatVmChatAdapterObservableField);


                if (chatVmChatAdapterObservableField != null) {
                    // read chatVm.chatAdapterObservableField.get()
                    chatVmChatAdapterGet = chatVmChatAdapterObservableField.get();
                }
        }
        // 0xc is 0x4 and 0x8: a new handler or a full invalidation.
        if ((dirtyFlags & 0xcL) != 0) {

            if (chatHandler != null) {

                    // Lazily created once and reused; setValue swaps the handler inside it.
                    if (chatHandlerClickListener == null) {
                        chatHandlerClickListener = new OnClickListenerImpl();
                    }
                    // Left null when the handler is null, so the button's listener is removed
                    // below.
                    chatHandlerClickFaceAndroidViewViewOnClickListener = chatHandlerClickListener.setValue(chatHandler);
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Runs under the same mask as the block above, so a null handler clears any listener
            // set earlier.
            this.btnFace.setOnClickListener(chatHandlerClickFaceAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // The adapter is null when the model, its field or the field's value is null, which
            // leaves the list without an adapter.
            this.recycleViewChat.setAdapter(chatVmChatAdapterGet);
        }
    }

    public static ActivityChatBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityChatBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityChatBinding) DataBindingUtil.inflate(inflater, R.layout.activity_chat, root, attachToRoot, bindingComponent);
    }
    public static ActivityChatBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityChatBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_chat, null, false), bindingComponent);
    }
    public static ActivityChatBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityChatBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root carrying another layout's tag, or no tag, is rejected before any view is cast.
        if (!"layout/activity_chat_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityChatBinding(bindingComponent, view);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.dalvovel.presentation.modules.im.handlers.ChatHandler value;
        public OnClickListenerImpl setValue(com.dalvovel.presentation.modules.im.handlers.ChatHandler value) {
            this.value = value;
            // Returning null for a null handler gives the button no listener rather than one that
            // would fail on click.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.clickFace(arg0);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): chatVm
        flag 1 (0x2L): chatVm.chatAdapterObservableField
        flag 2 (0x4L): chatHandler
        flag 3 (0x8L): null
    flag mapping end*/
}
