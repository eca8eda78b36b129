/*
 * Binds one home grid cell by writing a model's title and red_num as text into two views, and
 * leaves the image view unbound. The inflate and bind factories and the model field belong to
 * ItemHomeGridLayoutBinding; this class fills in the view mapping and the rebind. setModel and
 * invalidateAll set dirty bits and queue a rebind. executeBindings takes a snapshot of the bits
 * and clears them under the lock, then writes both texts whenever either bit was set. The w800dp
 * subclass reuses all of this unchanged.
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
import android.widget.TextView;

import com.dalvovel.presentation.R;
import com.dalvovel.presentation.modules.main.models.HomeGridModel;

/**
 * Shows title in mboundView1 and red_num in textRed. imageItem is exposed but never bound here.
 */
public class ItemHomeGridLayoutBindingImpl extends ItemHomeGridLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // image_item takes slot 3 by view id, not by binding tag.
        sViewsWithIds.put(R.id.image_item, 3);
    }

    @NonNull
    private final View mboundView0;
    @NonNull
    private final TextView mboundView1;
    /**
     * Bit 1 marks a new model, bit 2 a full rebind; mask 3 drives executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ItemHomeGridLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0, the title text at 1 and textRed at 2, all found by binding
        // tag, plus image_item at 3, found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemHomeGridLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is imageItem and slot 2 is textRed.
        super(bindingComponent, root, 0, (ImageView) bindings[3], (TextView) bindings[2]);
        this.mboundView0 = (View) bindings[0];
        // The tags found by binding tag are cleared once mapped; imageItem was found by id, so its
        // tag is left as it is.
        this.mboundView0.setTag((Object) null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag((Object) null);
        this.textRed.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed, so the full-rebind bit replaces a pending model bit; both
            // pass the 3L mask.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns from inside the lock, so the read and the unlock happen together.
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled = true;
        switch (variableId) {
            // Must match the id passed to notifyPropertyChanged in setModel.
            case 18:
                this.setModel((HomeGridModel) variable);
                break;
            default:
                handled = false;
        }

        return handled;
    }

    public void setModel(@Nullable HomeGridModel Model) {
        // The model is stored but not observed, so later changes to its fields show only after
        // another setModel or invalidateAll.
        this.mModel = Model;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        // 18 is the same id that setVariable accepts.
        this.notifyPropertyChanged(18);
        super.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed fields there is nothing to react to.
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The bits are copied and cleared in one step under the lock; a setModel that comes
            // after this sets a new bit and gets its own rebind.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        HomeGridModel model = this.mModel;
        String modelTitle = null;
        String modelRedNum = null;
        // A null model leaves both strings null, and they are still pushed to the views.
        if ((dirtyFlags & 3L) != 0L && model != null) {
            modelTitle = model.title;
            // String.valueOf turns red_num into text, so for example 3 is shown as "3".
            modelRedNum = String.valueOf(model.red_num);
        }

        if ((dirtyFlags & 3L) != 0L) {
            // mboundView1 shows the title and textRed shows the count; both are written even when
            // only the full-rebind bit is set.
            TextViewBindingAdapter.setText(this.mboundView1, modelTitle);
            TextViewBindingAdapter.setText(this.textRed, modelRedNum);
        }

    }
}
