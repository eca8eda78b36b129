/*
 * Binds a layout of a container, a recycler list and a ViewPager to a TopicAnalysisVm, whose
 * adapter field is set on the list. Setting the vm, or a whole-object change on it, sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings then reads and clears the bits and sets the
 * adapter. The ViewPager is only looked up, through the id map in the static block, and nothing is
 * bound to it.
 */
package com.dalvovel.presentation.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.easyrecyclerview.EasyRecyclerView;
import com.dalvovel.presentation.R;
import com.dalvovel.presentation.modules.examRelated.adapters.SubjectCheckAdapter;
import com.dalvovel.presentation.modules.examRelated.vms.TopicAnalysisVm;

public class ContentTopicAnalysisBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout rootLayout;
    public final EasyRecyclerView recycleViewScore;
    public final ViewPager viewpager;
    private TopicAnalysisVm mVm;
    /**
     * Bit 0x1 marks the vm as set or changed and 0x2 a full rebind; both fall in the 0x3 mask used
     * by executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ContentTopicAnalysisBinding(DataBindingComponent bindingComponent, View root) {
        // One observed slot, slot 0, used for the vm.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = ((LinearLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.recycleViewScore = ((EasyRecyclerView) bindings[1]);
        this.recycleViewScore.setTag(null);
        // The ViewPager is found by its id through sViewsWithIds rather than by a binding tag, so
        // no tag is reset on it.
        this.viewpager = ((ViewPager) bindings[2]);
        setRootTag(root);
        // Sets bit 0x2 so the first pass sets the adapter even before a vm is given.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // Only variable id 28 is accepted; any other id returns false.
            case 28 :
                setVm((TopicAnalysisVm) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setVm(TopicAnalysisVm Vm) {
        // Moves the slot-0 listener to the new vm so that its changes reach onChangeVm.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    public TopicAnalysisVm getVm() {
        return mVm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVm((TopicAnalysisVm) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(TopicAnalysisVm Vm, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0, a whole-object change, sets bit 0x1; any other property id returns
            // false and triggers no rebind.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
            // Snapshot and clear under the lock, so a change made during this pass leaves bits for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SubjectCheckAdapter adapter = null;
        TopicAnalysisVm vm = mVm;

        if ((dirtyFlags & 0x3L) != 0) {

                // With no vm the adapter stays null; for example, setting the vm to null clears
                // the list's adapter on the next pass.
                if (vm != null) {
                    // read vm.adapter
                    adapter = vm.adapter;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.recycleViewScore.setAdapter(adapter);
        }
    }

    public static ContentTopicAnalysisBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ContentTopicAnalysisBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ContentTopicAnalysisBinding)DataBindingUtil.<ContentTopicAnalysisBinding>inflate(inflater, R.layout.content_topic_analysis, root, attachToRoot, bindingComponent);
    }
    public static ContentTopicAnalysisBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ContentTopicAnalysisBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the tag check applies on this
        // path too.
        return bind(inflater.inflate(R.layout.content_topic_analysis, null, false), bindingComponent);
    }
    public static ContentTopicAnalysisBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ContentTopicAnalysisBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // A view whose tag is not this layout's tag is rejected with a RuntimeException before the
        // constructor casts anything.
        if (!"layout/content_topic_analysis_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ContentTopicAnalysisBinding(bindingComponent, view);
    }
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps the viewpager id to entry 2 of the 3 binding entries, which is the index the
        // constructor reads it from.
        sViewsWithIds.put(R.id.viewpager, 2);
    }
}
