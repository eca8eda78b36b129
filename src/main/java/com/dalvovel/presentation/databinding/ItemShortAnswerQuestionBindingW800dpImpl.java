/*
 * Binds the layout-w800dp item_short_answer_question variant, the wide-screen twin of the default
 * implementation, with the same two mapped views and the same model handling. Construction maps
 * root, imageAnswer and llDel into a three-slot array and strips their tags. invalidateAll then
 * schedules executeBindings, which only resets the dirty flags because no view here is driven by
 * an expression. Since setModel stores the model without setting a flag, hasPendingBindings stays
 * false after that first pass.
 */
package com.dalvovel.presentation.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dalvovel.presentation.R;
import com.dalvovel.presentation.modules.homework.models.ShortAnswerQueationModel;

/**
 * The layout-w800dp item_short_answer_question (root tag "layout-w800dp/item_short_answer_question_0"). The
 * model is only held: ShortAnswerQuestionViewHolder loads the picture into imageAnswer itself.
 */
public class ItemShortAnswerQuestionBindingW800dpImpl extends ItemShortAnswerQuestionBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 becomes imageAnswer and slot 2 llDel in the superclass call below; these indices
        // must match the casts there.
        sViewsWithIds.put(R.id.image_answer, 1);
        sViewsWithIds.put(R.id.ll_del, 2);
    }

    private final RelativeLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ItemShortAnswerQuestionBindingW800dpImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemShortAnswerQuestionBindingW800dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (LinearLayout) bindings[2]);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // 18 is the variable id for model.
            case 18:
                // A value of the wrong type throws ClassCastException here rather than being
                // ignored; only unknown ids return false.
                setModel((ShortAnswerQueationModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(ShortAnswerQueationModel Model) {
        this.mModel = Model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the 0 passed to super), so there is never a field
        // change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
