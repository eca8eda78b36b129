/*
 * Concrete binding for the everyday item. It finds a RelativeLayout root, a title view, a date
 * view, the right-hand text view and the left image, then fills the three TextViews from
 * HomeEverydayModel's title, date and function_text fields. The public constructor maps the views
 * into a five-slot array and passes it to a private constructor, so the base class can receive
 * imageLeft and textRight first. setEverydaymodel and invalidateAll raise bits in a long mask
 * guarded by the instance lock, and executeBindings takes and clears that mask before writing the
 * text. The image is only located; binding writes nothing to it.
 */
package com.dalvovel.presentation.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalvovel.presentation.R;
import com.dalvovel.presentation.modules.main.models.HomeEverydayModel;

public class ItemHomeEverydayLayoutBindingImpl extends ItemHomeEverydayLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // image_left is found by its id at slot 4; slots 0 to 3 are the tagged views.
        sViewsWithIds.put(R.id.image_left, 4);
    }

    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    /**
     * Bit 1 marks a new model and bit 2 a full refresh. The -1 start is replaced with 2 by
     * invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    public ItemHomeEverydayLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Delegating lets mapBindings run inside the super call's argument list, because a Java
        // constructor cannot run statements before super.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemHomeEverydayLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 is the image and slot 1 the right-hand text, and both end up in fields declared
        // by the base class.
        super(bindingComponent, root, 0, (ImageView) bindings[4], (TextView) bindings[1]);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag((Object) null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag((Object) null);
        // textRight is a base-class field, so it can only be used here after super has returned.
        this.textRight.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled = true;
        switch (variableId) {
            // This id matches the one setEverydaymodel reports. Any other id returns false.
            case 9:
                this.setEverydaymodel((HomeEverydayModel) variable);
                break;
            default:
                handled = false;
        }

        return handled;
    }

    public void setEverydaymodel(@Nullable HomeEverydayModel Everydaymodel) {
        this.mEverydaymodel = Everydaymodel;
        synchronized (this) {
            // Example: the flags are 2 after construction, and this makes them 3. After a pass has
            // cleared them, it makes them 1.
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(9);
        super.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and zeroing under one lock keeps a bit set during the pass for the next
            // pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        HomeEverydayModel everydaymodel = this.mEverydaymodel;
        String usersDate = null;
        String usersFunction_text = null;
        String usersTitle = null;
        // A null model with a dirty bit leaves all three strings null, so title, date and
        // right-hand text are all set to null.
        if ((dirtyFlags & 3L) != 0L && everydaymodel != null) {
            usersDate = everydaymodel.date;
            usersFunction_text = everydaymodel.function_text;
            usersTitle = everydaymodel.title;
        }

        // Example: flags of 3 give 3 & 3 = 3, so all three views are written. Flags of 0 skip the
        // writes entirely.
        if ((dirtyFlags & 3L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView2, usersTitle);
            TextViewBindingAdapter.setText(this.mboundView3, usersDate);
            TextViewBindingAdapter.setText(this.textRight, usersFunction_text);
        }

    }
}
