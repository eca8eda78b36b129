/*
 * Ties the activity_topic_analysis layout to a TopicAnalysisVm. It holds the root, toolbar and
 * title views plus the included content layout's binding, and passes the view model into that
 * child. setVm, or setVariable with id 28, stores the model, sets a dirty bit and requests a
 * rebind. Observer callbacks reach onFieldChange and set the same bits. executeBindings then takes
 * and clears the bits under the lock, hands the model to the content binding and runs the child's
 * pending bindings. Instances come from the static inflate and bind methods, which require the
 * layout's marker tag.
 */
package com.dalvovel.presentation.databinding;

import android.view.View;

public class ActivityTopicAnalysisBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are four binding slots: the root at 0, the included content binding at 1, the
        // toolbar at 2 and the title at 3. The include is declared inside slot 0.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
            new String[] {"content_topic_analysis"},
            new int[] {1},
            new int[] {com.dalvovel.presentation.R.layout.content_topic_analysis});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dalvovel.presentation.R.id.toolbar, 2);
        sViewsWithIds.put(com.dalvovel.presentation.R.id.toolbar_title, 3);
    }
    // views
    public final com.dalvovel.presentation.databinding.ContentTopicAnalysisBinding content;
    private final android.support.design.widget.CoordinatorLayout rootLayout;
    public final com.dalvovel.presentation.common.views.MyToolBar toolbar;
    public final android.widget.TextView toolbarTitle;
    // variables
    private com.dalvovel.presentation.modules.examRelated.vms.TopicAnalysisVm mVm;

    public ActivityTopicAnalysisBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 2 reserves two observer slots: local field 0 for the view model and 1 for the
        // content binding, matching the cases in onFieldChange.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.content = (com.dalvovel.presentation.databinding.ContentTopicAnalysisBinding) bindings[1];
        setContainedBinding(this.content);
        this.rootLayout = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbar = (com.dalvovel.presentation.common.views.MyToolBar) bindings[2];
        this.toolbarTitle = (android.widget.TextView) bindings[3];
        setRootTag(root);
        // The field initializer set every dirty bit, and invalidateAll narrows that to the
        // full-refresh bit 0x4 before scheduling the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is outside the flag mapping below and means refresh everything. The
                // child is invalidated as well, so it redraws fully too.
                mDirtyFlags = 0x4L;
        }
        content.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (content.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            // Any other id returns false, which tells the caller this layout has no such variable.
            case 28 :
                setVm((com.dalvovel.presentation.modules.examRelated.vms.TopicAnalysisVm) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setVm(com.dalvovel.presentation.modules.examRelated.vms.TopicAnalysisVm Vm) {
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    public com.dalvovel.presentation.modules.examRelated.vms.TopicAnalysisVm getVm() {
        return mVm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVm((com.dalvovel.presentation.modules.examRelated.vms.TopicAnalysisVm) object, fieldId);
            case 1 :
                return onChangeContent((com.dalvovel.presentation.databinding.ContentTopicAnalysisBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(com.dalvovel.presentation.modules.examRelated.vms.TopicAnalysisVm Vm, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks the model dirty. Notifications for other property ids return
            // false and trigger nothing.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeContent(com.dalvovel.presentation.databinding.ContentTopicAnalysisBinding Content, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // No mask in executeBindings tests bit 0x2, so a content change only keeps
                        // hasPendingBindings true until the next pass.
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the bits under one lock means bits set during the pass survive
            // for the next one instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalvovel.presentation.modules.examRelated.vms.TopicAnalysisVm vm = mVm;
        // Mask 0x5 is the model bit 0x1 plus the full-refresh bit 0x4. After only a content change
        // the bits are 0x2, 0x2 & 0x5 is 0, and setVm is skipped.
        if ((dirtyFlags & 0x5L) != 0) {
            this.content.setVm(vm);
        }
        // The child's pending bindings run in this pass even when no new model was passed.
        executeBindingsOn(content);
    }

    public static ActivityTopicAnalysisBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityTopicAnalysisBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityTopicAnalysisBinding) android.databinding.DataBindingUtil.inflate(inflater, com.dalvovel.presentation.R.layout.activity_topic_analysis, root, attachToRoot, bindingComponent);
    }
    public static ActivityTopicAnalysisBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityTopicAnalysisBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.dalvovel.presentation.R.layout.activity_topic_analysis, null, false), bindingComponent);
    }
    public static ActivityTopicAnalysisBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityTopicAnalysisBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Because the constant comes first, an untagged view also fails, with a message ending in
        // ":null". A view inflated from any other layout is rejected before construction.
        if (!"layout/activity_topic_analysis_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityTopicAnalysisBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): content
    flag mapping end*/
}
