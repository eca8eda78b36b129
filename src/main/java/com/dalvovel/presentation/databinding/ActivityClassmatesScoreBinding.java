/*
 * Binds the activity_classmates_score layout to a ClassmatesScoreVm. The static tables tell
 * mapBindings where the root, the included content layout and three id'd views sit in the bindings
 * array, and the constructor pulls them out into fields. Setting the model, or a change reported
 * by it or by the content binding, sets bits in mDirtyFlags and leads to a rebind. executeBindings
 * then takes those bits under the lock, hands the model to the content binding when needed, and
 * runs the content's own pending bindings. No view in this layout reads the model directly.
 */
package com.dalvovel.presentation.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.design.widget.CoordinatorLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalvovel.presentation.R;
import com.dalvovel.presentation.common.views.MyToolBar;
import com.dalvovel.presentation.modules.examRelated.vms.ClassmatesScoreVm;

public class ActivityClassmatesScoreBinding extends ViewDataBinding {
    /**
     * Slot table for the included layout: the include lives under slot 0 and its binding goes to
     * slot 1, filled in the static block below.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final ContentClassmatesScoreBinding content;
    public final CoordinatorLayout main;
    public final TextView textShowPop;
    public final MyToolBar toolbar;
    public final TextView toolbarTitle;
    private ClassmatesScoreVm mVm;
    /**
     * Bit 1 marks the view model as changed, bit 2 the content binding, and bit 4 a full
     * invalidation. -1 at construction sets every bit until invalidateAll replaces it.
     */
    private long mDirtyFlags;

    public ActivityClassmatesScoreBinding(DataBindingComponent bindingComponent, View root) {
        // 2 is the number of observed local ids: 0 for the view model and 1 for the content
        // binding, matching onFieldChange.
        super(bindingComponent, root, 2);
        this.mDirtyFlags = -1L;
        // Size 5 covers slot 0 for the root, 1 for the include, and 2 to 4 from sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.content = (ContentClassmatesScoreBinding) bindings[1];
        // Registers the include so its bindings are run and invalidated along with this one.
        setContainedBinding(this.content);
        this.main = (CoordinatorLayout) bindings[0];
        // Clears the layout tag that bind() matched on; setRootTag below then stores this binding
        // on the root.
        this.main.setTag(null);
        this.textShowPop = (TextView) bindings[4];
        this.toolbar = (MyToolBar) bindings[2];
        this.toolbarTitle = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so earlier bits are dropped; 4 alone is enough because the
            // mask 5 in executeBindings includes it.
            this.mDirtyFlags = 4L;
        }
        this.content.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Own bits are checked under the lock; only when none are set does the answer come from
        // the content binding.
        return this.content.hasPendingBindings();
    }

    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 28:
                setVm((ClassmatesScoreVm) variable);
                return true;
            default:
                return false;
        }
    }

    public void setVm(ClassmatesScoreVm Vm) {
        // Observes the new model under local id 0 so its change callbacks reach onChangeVm.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Tells listeners of this binding that variable id 28 changed, the same id setVariable
        // dispatches on, before scheduling the rebind.
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    public ClassmatesScoreVm getVm() {
        return this.mVm;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeVm((ClassmatesScoreVm) object, fieldId);
            case 1:
                return onChangeContent((ContentClassmatesScoreBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeVm(ClassmatesScoreVm Vm, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // Only field id 0, the whole object, marks the model dirty; other field ids
                    // return false and trigger nothing here.
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeContent(ContentClassmatesScoreBinding ContentClassmatesScore, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // Bit 2 alone does not re-pass the model in executeBindings, since 2 & 5 is 0;
                    // the content is still refreshed by executeBindingsOn.
                    this.mDirtyFlags |= 2;
                }
                return true;
            default:
                return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Reading and clearing under one lock means a change arriving while bindings run sets
            // fresh bits for the next pass instead of being lost.
            this.mDirtyFlags = 0;
        }
        ClassmatesScoreVm Vm = this.mVm;
        // Mask 5 is bits 1 and 4. After construction the flags are 4, and 4 & 5 = 4, so the
        // content gets the model; a content-only change gives 2 & 5 = 0 and skips it.
        if ((dirtyFlags & 5) != 0L) {
            this.content.setVm(Vm);
        }
        executeBindingsOn(this.content);
    }

    public static ActivityClassmatesScoreBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default component; the four-argument form lets DataBindingUtil
        // pick the binding class for the layout.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityClassmatesScoreBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityClassmatesScoreBinding) DataBindingUtil.inflate(inflater, R.layout.activity_classmates_score, root, attachToRoot, bindingComponent);
    }

    public static ActivityClassmatesScoreBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityClassmatesScoreBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the root is not attached, then checks its tag through
        // bind.
        return bind(inflater.inflate(R.layout.activity_classmates_score, null, false), bindingComponent);
    }

    public static ActivityClassmatesScoreBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityClassmatesScoreBinding bind(View view, DataBindingComponent bindingComponent) {
        // A missing tag fails too, since equals on the literal is false for null, and the
        // exception message then shows null.
        if ("layout/activity_classmates_score_0".equals(view.getTag())) {
            return new ActivityClassmatesScoreBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        // 5 matches the slot count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"content_classmates_score"}, new int[]{1}, new int[]{R.layout.content_classmates_score});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.toolbar_title, 3);
        sViewsWithIds.put(R.id.text_show_pop, 4);
    }
}
