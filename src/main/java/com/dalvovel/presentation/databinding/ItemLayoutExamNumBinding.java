/*
 * Binds one exam-number list item. An ExamNumModel supplies the number text and a checked state,
 * and that state switches the number's text size and hides or shows an indicator view. setModel
 * and invalidateAll record what changed in a bit mask and request a rebind: 0x1 means a new model
 * and 0x2 means a full refresh. executeBindings later snapshots and clears that mask, and if
 * either bit is set it reads the model and writes all three view properties. Instances come from
 * the static inflate and bind methods, and bind rejects a view whose tag does not match this
 * layout.
 */
package com.dalvovel.presentation.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvovel.presentation.R;
import com.dalvovel.presentation.modules.examRelated.models.ExamNumModel;

public class ItemLayoutExamNumBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    public final LinearLayout llBgItem;
    public final TextView textNum;
    private final View indicatorView;
    // variables
    private ExamNumModel mModel;

    /**
     * Starts with all bits set, so the binding counts as pending until the constructor's
     * invalidateAll replaces the mask with 0x2.
     */
    private long mDirtyFlags = -1;

    public ItemLayoutExamNumBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Collects the three views by their binding tags, since there is no id table: slot 0 is
        // the root, slot 1 the number text and slot 2 the indicator.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.llBgItem = (LinearLayout) bindings[0];
        // Each tag used for the lookup is cleared once its view is held in a field.
        this.llBgItem.setTag(null);
        this.indicatorView = (View) bindings[2];
        this.indicatorView.setTag(null);
        this.textNum = (TextView) bindings[1];
        this.textNum.setTag(null);
        setRootTag(root);
        // Forces a first pass even if no model is ever set; with a null model the number text
        // becomes null, the size comes from text_size_13 and the indicator stays visible.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, which drops a pending 0x1; 0x2 alone still passes the
                // 0x3 test in executeBindings.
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
            // 18 is the only accepted variable id; any other id changes nothing and returns false.
            case 18 :
                setModel((com.dalvovel.presentation.modules.examRelated.models.ExamNumModel) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setModel(ExamNumModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // The lock keeps this OR from interleaving with executeBindings, which reads and
            // zeroes the mask under the same monitor, so a model set during a pass keeps its bit
            // for the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    public ExamNumModel getModel() {
        return mModel;
    }

    /**
     * The local field count is 0, so no field change is ever observed or triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;

        synchronized(this) {
            // Snapshot, then zero, so any change that arrives after this point schedules a fresh
            // pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelNumModel = null;
        int modelIsCheckViewGONEViewVISIBLE = 0;
        com.dalvovel.presentation.modules.examRelated.models.ExamNumModel model = mModel;
        float textNumAndroidDimenTextSize17AndTextNumAndroidDimenTextSize13 = 0;
        boolean modelIsCheck = false;

        // Example: isCheck true gives the text_size_17 dimension and GONE for the indicator, while
        // false gives text_size_13 and VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {



                // The fields are read directly; a null model leaves num null and isCheck false.
                if (model != null) {
                    // read model.num
                    modelNumModel = model.num;
                    // read model.isCheck
                    modelIsCheck = model.isCheck;
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    if(modelIsCheck) {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                            dirtyFlags |= 0x10L;
                    }
                }


                // read model.isCheck ? @dimen/text_size_17 : @dimen/text_size_13
                textNumAndroidDimenTextSize17AndTextNumAndroidDimenTextSize13 = modelIsCheck ? textNum.getResources().getDimension(R.dimen.text_size_17) : textNum.getResources().getDimension(R.dimen.text_size_13);
                // read model.isCheck ? GONE : VISIBLE
                modelIsCheckViewGONEViewVISIBLE = modelIsCheck ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.indicatorView.setVisibility(modelIsCheckViewGONEViewVISIBLE);
            // The size is the pixel value returned by Resources.getDimension, and it is read again
            // on every pass.
            android.databinding.adapters.TextViewBindingAdapter.setTextSize(this.textNum, textNumAndroidDimenTextSize17AndTextNumAndroidDimenTextSize13);
            // The adapter skips the call when the new text equals the current text, so an
            // unchanged number does not reset the TextView.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textNum, modelNumModel);
        }
    }

    /**
     * Uses the default component; the new root is attached to the parent only when attachToRoot is
     * true.
     */
    public static ItemLayoutExamNumBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemLayoutExamNumBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemLayoutExamNumBinding)DataBindingUtil.inflate(inflater, R.layout.item_layout_exam_num, root, attachToRoot, bindingComponent);
    }
    public static ItemLayoutExamNumBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and then goes through bind, so the tag check still applies.
     */
    public static ItemLayoutExamNumBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_layout_exam_num, null, false), bindingComponent);
    }
    public static ItemLayoutExamNumBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemLayoutExamNumBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view from another layout fails here; a view with no tag also fails, because equals on
        // the literal returns false for null.
        if (!"layout/item_layout_exam_num_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemLayoutExamNumBinding(bindingComponent, view);
    }
}
