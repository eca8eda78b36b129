/*
 * Binds one child entry in a swipeable list row. The model's child name goes into a text view,
 * while the swipe container, content area, avatar, checkbox and delete text are public fields with
 * no bound values. setModel and invalidateAll set bits in a shared mask and request a rebind.
 * executeBindings takes and clears that mask and reads the name only when bit 0x1 or 0x2 is set.
 * Instances come from the static inflate and bind methods, which check the root view's tag before
 * constructing.
 */
package com.dalvovel.presentation.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalvovel.presentation.R;
import com.dalvovel.presentation.common.views.SwipeView;
import com.dalvovel.presentation.modules.personal.models.MyChildModel;

import widget.CircleImageView;

public class ItemMyChildLayoutBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 2 to 6 are found by id, while slot 0 (the root) and slot 1 (the child name) are
        // found by tag.
        sViewsWithIds.put(R.id.swipeView, 2);
        sViewsWithIds.put(R.id.content, 3);
        sViewsWithIds.put(R.id.image_child_head, 4);
        sViewsWithIds.put(R.id.checkbox, 5);
        sViewsWithIds.put(R.id.delete, 6);
    }
    // views
    public final ImageView checkbox;
    public final RelativeLayout content;
    public final TextView delete;
    public final CircleImageView imageChildHead;
    private final LinearLayout rootLayout;
    /**
     * Only executeBindings writes this view, and it is not exposed outside the class.
     */
    private final TextView childName;
    public final SwipeView swipeView;
    // variables
    private MyChildModel mModel;

    private long mDirtyFlags = -1;

    public ItemMyChildLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // There are seven slots in all; only the two tag-located views have their tags cleared
        // below.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.checkbox = (ImageView) bindings[5];
        this.content = (RelativeLayout) bindings[3];
        this.delete = (TextView) bindings[6];
        this.imageChildHead = (CircleImageView) bindings[4];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.childName = (TextView) bindings[1];
        this.childName.setTag(null);
        this.swipeView = (SwipeView) bindings[2];
        setRootTag(root);
        // The first pass runs before any model exists, so the name text is set to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment clears earlier bits; 0x2 alone satisfies the 0x3 check.
                mDirtyFlags = 0x2L;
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
            // 18 is the only accepted id; other ids return false.
            case 18 :
                setModel((MyChildModel) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setModel(MyChildModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 marks a new model, and the OR keeps any pending 0x2, so a full refresh is
            // not lost.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners registered on this binding with id 18 before the rebind is
        // scheduled.
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    public MyChildModel getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;

        synchronized(this) {
            // Taken and zeroed together under the lock, so a setModel racing with this pass leaves
            // its bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelChildName = null;
        com.dalvovel.presentation.modules.personal.models.MyChildModel model = mModel;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves the name null, which clears the displayed text.
                if (model != null) {
                    // read model.child_name
                    modelChildName = model.getChild_name();
                }
        }
        // A mask of 0x1 from setModel and a mask of 0x2 from invalidateAll both lead to the same
        // single text write.
        if ((dirtyFlags & 0x3L) != 0) {

            // The adapter returns early when the text is unchanged, so rebinding the same name
            // does not touch the TextView.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.childName, modelChildName);
        }
    }

    public static ItemMyChildLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemMyChildLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemMyChildLayoutBinding)DataBindingUtil.inflate(inflater, R.layout.item_my_child_layout, root, attachToRoot, bindingComponent);
    }
    public static ItemMyChildLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemMyChildLayoutBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and then routes through bind for the tag check.
        return bind(inflater.inflate(R.layout.item_my_child_layout, null, false), bindingComponent);
    }
    public static ItemMyChildLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemMyChildLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view from another layout, or one with no tag, raises a RuntimeException here.
        if (!"layout/item_my_child_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMyChildLayoutBinding(bindingComponent, view);
    }
}
