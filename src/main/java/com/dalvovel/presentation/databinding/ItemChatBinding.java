/*
 * Binds one chat row: a LinearLayout root holding a single TextView whose text comes from a
 * ChatModel's content field. The constructor finds both views, marks everything dirty and asks for
 * a rebind. setChatModel stores the model and raises a dirty bit, and executeBindings later takes
 * those bits and writes the text. A long bitmask guarded by the instance lock is the state these
 * methods share. The static inflate and bind helpers create an instance from the item_chat layout
 * or from a view that is already inflated.
 */
package com.dalvovel.presentation.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvovel.presentation.R;
import com.dalvovel.presentation.modules.im.models.ChatModel;

public class ItemChatBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final TextView title;
    @NonNull
    private final LinearLayout mboundView0;
    private ChatModel mChatModel;
    /**
     * Bit 1 means the model changed and bit 2 means a full refresh was requested. The starting
     * value of -1 is replaced by 2 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ItemChatBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Two slots are requested for the root and the title, matching the casts of slot 0 and
        // slot 1 below.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout)bindings[0];
        this.mboundView0.setTag((Object)null);
        this.title = (TextView)bindings[1];
        this.title.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Assigning instead of ORing drops a pending model bit, but bit 2 alone still passes
            // the mask of 3 in executeBindings, so the text is rewritten either way.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled = true;
        switch(variableId) {
            // This is the same id that setChatModel reports through notifyPropertyChanged. Any
            // other id returns false, so the caller can tell the variable was not taken.
            case 5:
                this.setChatModel((ChatModel)variable);
                break;
            default:
                handled = false;
        }

        return handled;
    }

    public void setChatModel(@Nullable ChatModel ChatModel) {
        this.mChatModel = ChatModel;
        synchronized(this) {
            // Example: right after construction the flags are 2, and this OR makes them 3. The
            // next executeBindings sees 3 & 3 != 0 and updates the title.
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Nullable
    public ChatModel getChatModel() {
        return this.mChatModel;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        // Reading and zeroing the flags under one lock means a setChatModel call that arrives
        // during a pass sets a new bit. That bit is kept for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        ChatModel ChatModel = this.mChatModel;
        String usersContent = null;
        // When the model is null but a bit is set, usersContent stays null, so the title gets null
        // text instead of keeping its previous value.
        if ((dirtyFlags & 3L) != 0L && ChatModel != null) {
            usersContent = ChatModel.content;
        }

        if ((dirtyFlags & 3L) != 0L) {
            TextViewBindingAdapter.setText(this.title, usersContent);
        }

    }

    @NonNull
    public static ItemChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemChatBinding) DataBindingUtil.inflate(inflater, R.layout.item_chat, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemChatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind, so the same tag check applies.
        return bind(inflater.inflate(R.layout.item_chat, (ViewGroup)null, false), bindingComponent);
    }

    @NonNull
    public static ItemChatBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemChatBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view whose tag equals this layout's root tag is accepted. Anything else,
        // including a null tag, throws a RuntimeException that names the tag found.
        if (!"layout/item_chat_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ItemChatBinding(bindingComponent, view);
        }
    }
}
