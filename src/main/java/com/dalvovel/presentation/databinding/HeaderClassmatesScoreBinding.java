/*
 * Binds the header layout of the classmates' score list: it keeps the root and the course title
 * view, and tracks a vm held in observer slot 0 without reading it into any view. A binding comes
 * from one of the inflate or bind factories, which reach the constructor only after the root's
 * layout tag checks out. The constructor maps the views and calls invalidateAll, so a first rebind
 * is queued at once. setVm and change notifications from the vm set dirty bits and request a
 * rebind, and executeBindings only clears those bits. Every read or write of the bits is done
 * under synchronized(this), so a setter and a rebind cannot lose each other's update.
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
import com.dalvovel.presentation.modules.examRelated.vms.ClassmatesScoreVm;

/**
 * Header of the classmates' score list: the course title (set by the activity) above the column
 * labels. The vm is only stored; nothing from it reaches the views.
 */
public class HeaderClassmatesScoreBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps tv_course by view id to slot 1 of the bindings array; slot 0 is the root, which is
     * found by its layout tag.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_course, 1);
    }
    // views
    private final LinearLayout mboundView0;
    public final TextView tvCourse;
    // variables
    private ClassmatesScoreVm mVm;

    /**
     * Starting at -1 sets every bit, so hasPendingBindings reports true until the first
     * executeBindings runs.
     */
    private long mDirtyFlags = -1;

    public HeaderClassmatesScoreBinding(DataBindingComponent bindingComponent, View root) {
        // One observed field: slot 0, the vm.
        super(bindingComponent, root, 1);
        // Two slots: the root and tvCourse. Only the root's tag is cleared below, because tvCourse
        // was found by id rather than by tag.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCourse = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs: the full-rebind bit 0x2 replaces any pending model bit
            // 0x1.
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
        // Any other id returns false, which tells the caller that this binding has no such
        // variable.
        switch(variableId) {
            // 28 is the id of the vm variable
            case 28 :
                setVm((ClassmatesScoreVm) variable);
                return true;
        }
        return false;
    }

    public void setVm(ClassmatesScoreVm Vm) {
        // Puts the new vm in observer slot 0 in place of whatever was there, so its later
        // notifications reach onFieldChange with localFieldId 0.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners on this binding hear of the new vm before the rebind is queued.
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    public ClassmatesScoreVm getVm() {
        return mVm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a notification with field id 0 from the vm in slot 0 marks the binding dirty; any
        // other id returns false and queues nothing.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the bits is all a rebind does here, and that is what turns
            // hasPendingBindings false.
            mDirtyFlags = 0;
        }
    }

    public static HeaderClassmatesScoreBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Goes through DataBindingUtil with the default component, and it chooses the binding
        // class for the layout.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static HeaderClassmatesScoreBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<HeaderClassmatesScoreBinding>inflate(inflater, R.layout.header_classmates_score, root, attachToRoot, bindingComponent);
    }
    public static HeaderClassmatesScoreBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static HeaderClassmatesScoreBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the tag check still applies.
        return bind(inflater.inflate(R.layout.header_classmates_score, null, false), bindingComponent);
    }
    public static HeaderClassmatesScoreBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static HeaderClassmatesScoreBinding bind(View view, DataBindingComponent bindingComponent) {
        // The constructor clears the root's tag, so a second bind on the same view also fails this
        // check and throws.
        if (!"layout/header_classmates_score_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HeaderClassmatesScoreBinding(bindingComponent, view);
    }
}
