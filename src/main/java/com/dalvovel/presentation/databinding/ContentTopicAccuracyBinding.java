/*
 * Binds a layout holding an included header binding and a recycler list to a TopicAccuracyVm. The
 * vm is passed on to the header, and the vm's mTopicAccuracyAdapter is set on the list. The header
 * is a binding of its own, so invalidation, the pending check and execution are each forwarded to
 * it alongside this binding's own mDirtyFlags. The static block declares the include, which is how
 * the constructor finds the header at bindings index 2.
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

import com.easyrecyclerview.EasyRecyclerView;
import com.dalvovel.presentation.R;
import com.dalvovel.presentation.modules.examRelated.adapters.TopicAccuracyAdapter;
import com.dalvovel.presentation.modules.examRelated.vms.TopicAccuracyVm;

public class ContentTopicAccuracyBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout topicAccuracyLayout;
    private final HeaderTopicAccuracyBinding headerTopicAccuracy;
    public final EasyRecyclerView recycleViewTopicAccuracy;
    private TopicAccuracyVm mVm;
    /**
     * Bit 0x1 marks the vm as set or changed and 0x2 a full rebind; executeBindings tests both
     * through the 0x3 mask.
     */
    private long mDirtyFlags = -1L;

    public ContentTopicAccuracyBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Gets 3 entries; the include declared in the static block places the header binding at
        // index 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.headerTopicAccuracy = ((HeaderTopicAccuracyBinding) bindings[2]);
        setContainedBinding(this.headerTopicAccuracy);

        this.topicAccuracyLayout = ((LinearLayout) bindings[0]);
        this.topicAccuracyLayout.setTag(null);
        this.recycleViewTopicAccuracy = ((EasyRecyclerView) bindings[1]);
        this.recycleViewTopicAccuracy.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // The header is invalidated as well, so a full rebind also refreshes its views.
        headerTopicAccuracy.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header counts as pending here, because this binding's
        // executeBindings is what runs it.
        if (headerTopicAccuracy.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Only variable id 28 is accepted; any other id returns false.
            case 28:
                setVm((TopicAccuracyVm) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setVm(TopicAccuracyVm Vm) {
        // Moves the slot-0 listener to the new vm so that its whole-object changes reach
        // onChangeVm.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    public TopicAccuracyVm getVm() {
        return mVm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeVm((TopicAccuracyVm) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVm(TopicAccuracyVm Vm, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 sets bit 0x1; any other property id returns false and triggers no
            // rebind.
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so a change made during this pass leaves bits for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TopicAccuracyAdapter mTopicAccuracyAdapter = null;
        TopicAccuracyVm vm = mVm;

        if ((dirtyFlags & 0x3L) != 0) {

                // With no vm, the adapter stays null and null is what the list receives.
                if (vm != null) {
                    // read vm.mTopicAccuracyAdapter
                    mTopicAccuracyAdapter = vm.mTopicAccuracyAdapter;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The header receives the same vm, null included, on every pass where either bit is
            // set.
            this.headerTopicAccuracy.setVm(vm);
            this.recycleViewTopicAccuracy.setAdapter(mTopicAccuracyAdapter);
        }
        // Runs the header's pending bindings on every pass, even when none of this binding's bits
        // were set, so header-only changes are applied here too.
        executeBindingsOn(headerTopicAccuracy);
    }

    public static ContentTopicAccuracyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ContentTopicAccuracyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ContentTopicAccuracyBinding) DataBindingUtil.<ContentTopicAccuracyBinding>inflate(inflater, R.layout.content_topic_accuracy, root, attachToRoot, bindingComponent);
    }

    public static ContentTopicAccuracyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ContentTopicAccuracyBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.content_topic_accuracy, null, false), bindingComponent);
    }

    public static ContentTopicAccuracyBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ContentTopicAccuracyBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view whose tag is not this layout's tag is rejected with a RuntimeException before the
        // constructor casts anything.
        if (!"layout/content_topic_accuracy_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ContentTopicAccuracyBinding(bindingComponent, view);
    }

    static {
        // Sized to the 3 binding entries. Entry 0, the root layout, includes header_topic_accuracy
        // as entry 2, using that layout's resource.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
                new String[]{"header_topic_accuracy"},
                new int[]{2},
                new int[]{R.layout.header_topic_accuracy});
        sViewsWithIds = null;
    }
}
