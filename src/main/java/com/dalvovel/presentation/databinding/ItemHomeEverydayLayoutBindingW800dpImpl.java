/*
 * Binds the everyday item the same way as ItemHomeEverydayLayoutBindingImpl, with the same views,
 * slot layout, flag bits and fields read. It locates a RelativeLayout root, title and date
 * TextViews, the right-hand text and the left image. It then writes HomeEverydayModel's title,
 * date and function_text into the three TextViews. The public constructor builds a five-slot array
 * and hands it to a private constructor so the base class receives imageLeft and textRight.
 * setEverydaymodel and invalidateAll raise bits in a long mask under the instance lock, and
 * executeBindings takes and clears it before writing.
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

public class ItemHomeEverydayLayoutBindingW800dpImpl extends ItemHomeEverydayLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 4 is reserved for image_left, which is found by id. The tagged root and text views
        // use slots 0 to 3.
        sViewsWithIds.put(R.id.image_left, 4);
    }

    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    /**
     * Bit 1 marks a new model and bit 2 a full refresh. The initial -1 becomes 2 through
     * invalidateAll during construction.
     */
    private long mDirtyFlags = -1L;

    public ItemHomeEverydayLayoutBindingW800dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings is evaluated as an argument to the delegated constructor, so the views exist
        // before super is called.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemHomeEverydayLayoutBindingW800dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes slot 4 as the image and slot 1 as the right-hand text up to the base-class
        // fields.
        super(bindingComponent, root, 0, (ImageView) bindings[4], (TextView) bindings[1]);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag((Object) null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag((Object) null);
        // The tag is cleared through the base-class field, which is only assigned once super has
        // returned.
        this.textRight.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Setting 2 discards a pending bit 1, which does no harm, because 2 alone passes the
            // mask of 3.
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
            // Same id as the notifyPropertyChanged call in setEverydaymodel. Other ids return
            // false.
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
            // Example: OR with 1 turns flags of 0 into 1 and flags of 2 into 3. Either value
            // triggers the writes in the next pass.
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
            // The flags are read and reset in one locked step, so a model set during the pass
            // raises a bit for the following pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        HomeEverydayModel everydaymodel = this.mEverydaymodel;
        String usersDate = null;
        String usersFunction_text = null;
        String usersTitle = null;
        // All three fields are read only for a non-null model. Otherwise the three views get null
        // text.
        if ((dirtyFlags & 3L) != 0L && everydaymodel != null) {
            usersDate = everydaymodel.date;
            usersFunction_text = everydaymodel.function_text;
            usersTitle = everydaymodel.title;
        }

        // Example: flags of 1, 2 or 3 each give a non-zero AND with 3 and write all three views.
        // Flags of 0 write nothing.
        if ((dirtyFlags & 3L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView2, usersTitle);
            TextViewBindingAdapter.setText(this.mboundView3, usersDate);
            TextViewBindingAdapter.setText(this.textRight, usersFunction_text);
        }

    }
}
