/*
 * Binds the header layout of the topic accuracy list, where the root is the only view kept, and
 * tracks a vm held in observer slot 0 without reading it into the views. The inflate and bind
 * factories check the root's layout tag before the constructor runs. The constructor maps the root
 * and calls invalidateAll, so a rebind is pending from the start. setVm and change notifications
 * from the vm set dirty bits and request a rebind, and executeBindings just clears them. All
 * access to the bits happens under synchronized(this).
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

import com.dalvovel.presentation.R;
import com.dalvovel.presentation.modules.examRelated.vms.TopicAccuracyVm;

/**
 * Header of the topic accuracy list: the column labels. The vm is only stored; nothing from it
 * reaches the views.
 */
public class HeaderTopicAccuracyBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no view is looked up by id.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout mboundView0;
    // variables
    private TopicAccuracyVm mVm;

    /**
     * -1 sets every bit, so hasPendingBindings is true before the first executeBindings.
     */
    private long mDirtyFlags = -1;

    public HeaderTopicAccuracyBinding(DataBindingComponent bindingComponent, View root) {
        // One observed field: slot 0, the vm.
        super(bindingComponent, root, 1);
        // One slot, the root. Clearing its tag means a later bind on this same view fails the tag
        // check.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigned rather than ORed, so the full-rebind bit 0x2 replaces a pending 0x1.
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
        // Returns false for every id but the vm's, so the caller knows the variable was not taken.
        switch(variableId) {
            // 28 is the id of the vm variable
            case 28 :
                setVm((TopicAccuracyVm) variable);
                return true;
        }
        return false;
    }

    public void setVm(TopicAccuracyVm Vm) {
        // Swaps the vm into observer slot 0, so its notifications arrive in onFieldChange with
        // localFieldId 0.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners learn of the new vm before the rebind is queued.
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    public TopicAccuracyVm getVm() {
        return mVm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field id 0 from slot 0 counts as a change; other property ids return false and
        // queue no rebind.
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
            // No view is touched: the bits are reset and hasPendingBindings turns false.
            mDirtyFlags = 0;
        }
    }

    public static HeaderTopicAccuracyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static HeaderTopicAccuracyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil uses the default component and chooses the binding class for this
        // layout.
        return DataBindingUtil.<HeaderTopicAccuracyBinding>inflate(inflater, R.layout.header_topic_accuracy, root, attachToRoot, bindingComponent);
    }
    public static HeaderTopicAccuracyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static HeaderTopicAccuracyBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, then runs through bind so the tag check is not skipped.
        return bind(inflater.inflate(R.layout.header_topic_accuracy, null, false), bindingComponent);
    }
    public static HeaderTopicAccuracyBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static HeaderTopicAccuracyBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any view whose tag is not this layout's throws, and that includes a root this class has
        // already bound.
        if (!"layout/header_topic_accuracy_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HeaderTopicAccuracyBinding(bindingComponent, view);
    }
}
