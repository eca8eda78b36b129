/*
 * Binds one answer row: the model's answer string is shown in a single text view under a root
 * layout. setModel sets bit 0x1 and invalidateAll sets bit 0x2 in a shared mask, and both request
 * a rebind. executeBindings later snapshots and clears the mask and rewrites the text when either
 * bit was set. The static inflate and bind methods are the entry points, and bind throws if the
 * view's tag does not belong to this layout.
 */
package com.dalvovel.presentation.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalvovel.presentation.R;
import com.dalvovel.presentation.modules.homework.models.SingleAnswerModel;

public class ItemSingleAnswerBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because both views are found by their binding tags and not by id.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // views
    public final TextView textAnswer;
    private final RelativeLayout rootLayout;
    // variables
    private SingleAnswerModel mModel;

    /**
     * Starts with all bits set, so hasPendingBindings is true until the first pass clears the
     * mask.
     */
    private long mDirtyFlags = -1;

    public ItemSingleAnswerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Slot 0 is the root and slot 1 the answer text; both tags are cleared after the lookup.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textAnswer = (TextView) bindings[1];
        this.textAnswer.setTag(null);
        setRootTag(root);
        // Schedules a first pass, which sets the answer text to null if no model has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the whole mask with 0x2; this bit alone passes the 0x3 check.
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
            // 18 is the only accepted id; any other id returns false and leaves the model
            // unchanged.
            case 18 :
                setModel((com.dalvovel.presentation.modules.homework.models.SingleAnswerModel) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setModel(SingleAnswerModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // The OR runs under the same monitor that executeBindings uses to read and clear the
            // mask, so the bit is never lost between the two calls.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners on this binding with id 18, then schedules the rebind.
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    public SingleAnswerModel getModel() {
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
            // The mask is captured and zeroed at once, so later changes schedule their own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelAnswer = null;
        com.dalvovel.presentation.modules.homework.models.SingleAnswerModel model = mModel;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves modelAnswer null, which empties the text view.
                if (model != null) {
                    // read model.answer
                    modelAnswer = model.getAnswer();
                }
        }
        // Example: setModel with an answer of "A" ORs in 0x1, giving 0x1, or 0x3 if the first
        // refresh is still pending; ANDed with 0x3 this is non-zero, so "A" is written.
        if ((dirtyFlags & 0x3L) != 0) {

            // The adapter skips the write when the text is unchanged.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textAnswer, modelAnswer);
        }
    }

    public static ItemSingleAnswerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemSingleAnswerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemSingleAnswerBinding)DataBindingUtil.inflate(inflater, R.layout.item_single_answer, root, attachToRoot, bindingComponent);
    }
    public static ItemSingleAnswerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemSingleAnswerBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through bind, so the tag is still checked.
        return bind(inflater.inflate(R.layout.item_single_answer, null, false), bindingComponent);
    }
    public static ItemSingleAnswerBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemSingleAnswerBinding bind(View view, DataBindingComponent bindingComponent) {
        // A mismatched or missing tag throws a RuntimeException before any binding is built.
        if (!"layout/item_single_answer_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSingleAnswerBinding(bindingComponent, view);
    }
}
