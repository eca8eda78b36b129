/*
 * Binds a classmate score row: a LinearLayout root with a name TextView, a score TextView and a
 * rank TextView, filled from a GetExamStudentAchive.DataBean.ListBean. The constructor finds the
 * views, sets the dirty mask and requests a rebind. setModel stores the bean and marks it dirty,
 * and executeBindings reads getName and getTotal_score and writes them into the name and score
 * views. The rank view is located and exposed, but binding writes nothing to it. A long bitmask
 * guarded by the instance lock links the setters to the binding pass, and the static inflate and
 * bind helpers build instances from item_classmates_score.
 */
package com.dalvovel.presentation.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvovel.data.net.vo.response.GetExamStudentAchive;
import com.dalvovel.presentation.R;

public class ItemClassmatesScoreBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Puts the rank view's id at slot 3, so mapBindings finds it by id; slots 0 to 2 are taken by
     * the tagged views.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_rank, 3);
    }

    @NonNull
    public final TextView tvRank;
    @NonNull
    public final TextView tvScore;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    private GetExamStudentAchive.DataBean.ListBean mModel;
    /**
     * Bit 1 marks a new model and bit 2 a full refresh. The initial -1 is overwritten with 2 by
     * invalidateAll during construction.
     */
    private long mDirtyFlags = -1L;

    public ItemClassmatesScoreBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots hold the root, the name view, the score view and the rank view listed in
        // sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag((Object) null);
        // tvRank gets no setTag(null) call, because it is found through its id entry and not
        // through a binding tag.
        this.tvRank = (TextView) bindings[3];
        this.tvScore = (TextView) bindings[2];
        this.tvScore.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // A plain assignment is enough here, because 2 alone makes the mask test in
            // executeBindings pass.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled = true;
        switch (variableId) {
            // This is the same id that setModel passes to notifyPropertyChanged. Other ids leave
            // the binding untouched and return false.
            case 18:
                this.setModel((GetExamStudentAchive.DataBean.ListBean) variable);
                break;
            default:
                handled = false;
        }

        return handled;
    }

    public void setModel(@Nullable GetExamStudentAchive.DataBean.ListBean Model) {
        this.mModel = Model;
        synchronized (this) {
            // Example: with flags at 2 after construction, this OR gives 3. A later call after a
            // pass has cleared them gives 1, which still passes the mask of 3.
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Nullable
    public GetExamStudentAchive.DataBean.ListBean getModel() {
        return this.mModel;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared in one locked step, so a setModel call during the
            // pass leaves its bit for the next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        GetExamStudentAchive.DataBean.ListBean Model = this.mModel;
        String usersName = null;
        String usersTotal_score = null;
        // Both getters run only when a bit is set and the model is non-null. With a null model,
        // both views receive null text.
        if ((dirtyFlags & 3L) != 0L && Model != null) {
            usersName = Model.getName();
            usersTotal_score = Model.getTotal_score();
        }

        // Example: flags of 1 (only setModel since the last pass) or 2 (only invalidateAll) each
        // give a non-zero result against 3, so either one triggers the writes. Flags of 0 skip
        // them.
        if ((dirtyFlags & 3L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView1, usersName);
            TextViewBindingAdapter.setText(this.tvScore, usersTotal_score);
        }

    }

    @NonNull
    public static ItemClassmatesScoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemClassmatesScoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                                     @Nullable DataBindingComponent bindingComponent) {
        return (ItemClassmatesScoreBinding) DataBindingUtil.inflate(inflater, R.layout.item_classmates_score, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemClassmatesScoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemClassmatesScoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then calls bind, so the tag check below still guards the
        // result.
        return bind(inflater.inflate(R.layout.item_classmates_score, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static ItemClassmatesScoreBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemClassmatesScoreBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose tag is not this layout's root tag, or is null, makes this throw a
        // RuntimeException with the tag in the message.
        if (!"layout/item_classmates_score_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ItemClassmatesScoreBinding(bindingComponent, view);
        }
    }
}
