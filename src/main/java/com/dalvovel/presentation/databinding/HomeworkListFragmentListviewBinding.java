/*
 * Binds one homework list row by copying six strings from a HomeWorkModel into six text views. The
 * model is only stored, not observed, so a row changes only when setModel or invalidateAll marks
 * the binding dirty and a rebind follows. executeBindings first takes a snapshot of the dirty bits
 * and clears them under the lock, then reads the model and writes every text at once. A null model
 * writes null into all six views. The inflate and bind factories check the root's layout tag
 * before the constructor maps the views and queues the first rebind.
 */
package com.dalvovel.presentation.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvovel.presentation.R;
import com.dalvovel.presentation.modules.homework.models.HomeWorkModel;

/**
 * Binds one homework row: subject, title, question count, deadline, date and status of a
 * HomeWorkModel.
 */
public class HomeworkListFragmentListviewBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because every child view is found by its binding tag, not by id.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // views
    public final TextView subject;
    public final TextView tvDate;
    public final TextView tvMarking;
    public final TextView tvNumber;
    public final TextView tvSubject;
    public final TextView tvTime;
    private final LinearLayout mboundView0;
    // variables
    private HomeWorkModel mModel;
    /**
     * -1 sets both bits that executeBindings tests, so the first rebind fills every view.
     */
    private long mDirtyFlags = -1;

    public HomeworkListFragmentListviewBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed fields: the model is not registered, so changes to its fields alone show
        // nothing until setModel or invalidateAll runs.
        super(bindingComponent, root, 0);
        // Seven slots: the root at 0 and the six text views at 1 to 6, in the order of their
        // binding tags.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Each view's binding tag is cleared once it is mapped, and the root's tag, cleared here,
        // is what bind checks.
        this.mboundView0.setTag(null);
        this.subject = (TextView) bindings[1];
        this.subject.setTag(null);
        this.tvSubject = (TextView) bindings[2];
        this.tvSubject.setTag(null);
        this.tvMarking = (TextView) bindings[3];
        this.tvMarking.setTag(null);
        this.tvNumber = (TextView) bindings[4];
        this.tvNumber.setTag(null);
        this.tvTime = (TextView) bindings[5];
        this.tvTime.setTag(null);
        this.tvDate = (TextView) bindings[6];
        this.tvDate.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the full-rebind bit 0x2, which the 0x3 mask in executeBindings also
            // accepts.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id but the model's leaves this false, so the caller knows the variable was not
        // taken.
        boolean variableSet = true;
        switch (variableId) {
            // 18 is the variable id for model.
            case 18:
                setModel((HomeWorkModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setModel(HomeWorkModel Model) {
        // Nothing is registered for the model, which is why onFieldChange can always return false.
        this.mModel = Model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners hear of the new model before the rebind is queued.
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    public HomeWorkModel getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so there is never a change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears the bits under the lock, so a setModel arriving while the views
            // are written sets a fresh bit and gets a rebind of its own.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read outside the lock; a setModel that lands after this line is picked up
        // by the next rebind.
        HomeWorkModel model = mModel;
        String modelSubject = null;
        String modelTitle = null;
        String modelStatus = null;
        String modelNum = null;
        String modelEndTime = null;
        String modelTime = null;

        // 0x3 accepts a new model (0x1) or a full rebind (0x2); for example, invalidateAll leaves
        // 0x2, and 0x2 & 0x3 = 2, which is not zero.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null model all six strings stay null and the views below are set to null, so
            // no text from an earlier model stays.
            if (model != null) {
                modelSubject = model.subject;
                modelTitle = model.title;
                modelStatus = model.status;
                modelNum = model.num;
                modelEndTime = model.end_time;
                modelTime = model.time;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.subject, modelSubject);
            TextViewBindingAdapter.setText(this.tvSubject, modelTitle);
            TextViewBindingAdapter.setText(this.tvMarking, modelStatus);
            TextViewBindingAdapter.setText(this.tvNumber, modelNum);
            // end_time goes to tvTime and time goes to tvDate, so the names cross over.
            TextViewBindingAdapter.setText(this.tvTime, modelEndTime);
            TextViewBindingAdapter.setText(this.tvDate, modelTime);
        }
    }

    public static HomeworkListFragmentListviewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static HomeworkListFragmentListviewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil chooses the binding for this layout, and the result is cast to this
        // class.
        return (HomeworkListFragmentListviewBinding) DataBindingUtil.inflate(inflater, R.layout.homework_list_fragment_listview, root, attachToRoot, bindingComponent);
    }

    public static HomeworkListFragmentListviewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static HomeworkListFragmentListviewBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and passes the root to bind, which checks its tag.
        return bind(inflater.inflate(R.layout.homework_list_fragment_listview, null, false), bindingComponent);
    }

    public static HomeworkListFragmentListviewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static HomeworkListFragmentListviewBinding bind(View view, DataBindingComponent bindingComponent) {
        // The constructor clears this tag, so a second bind on the same view throws here.
        if (!"layout/homework_list_fragment_listview_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HomeworkListFragmentListviewBinding(bindingComponent, view);
    }
}
