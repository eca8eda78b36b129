/*
 * Binds one subject score cell in the wide layout by writing a SubjectScoreModel's subject, score
 * and "/total分" into three text views. The model is not observed: only setModel and invalidateAll
 * set dirty bits and queue a rebind. executeBindings copies and clears those bits under the lock,
 * then builds the strings and writes all three texts in one pass. A null model leaves every text
 * null. The constructor maps the five slots, passes the views to the base class and calls
 * invalidateAll, so the first rebind is already pending.
 */
package com.dalvovel.presentation.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.dalvovel.presentation.R;
import com.dalvovel.presentation.modules.examRelated.models.SubjectScoreModel;

/**
 * Wide-screen (layout-w800dp) binding of item_kemu_score_layout, with the same slots as
 * ItemKemuScoreLayoutBindingImpl: the subject name, my score and "/total分". The
 * icon is set by the holder. Bit 0x1 marks a new model and bit 0x2 a full rebind.
 */
public class ItemKemuScoreLayoutBindingW800dpImpl extends ItemKemuScoreLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 3 are the bound texts; the icon is found by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_subject, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Starting at -1 means the 0x3 mask in executeBindings passes on the first rebind.
     */
    private long mDirtyFlags = -1;

    public ItemKemuScoreLayoutBindingW800dpImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at 0, the subject, score and total texts at 1 to 3, and the icon at
        // 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemKemuScoreLayoutBindingW800dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The score is taken from slot 2 and the subject from slot 1, so the array order differs
        // from the parameter order.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[4]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[3]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textScore.setTag(null);
        this.textSubject.setTag(null);
        // Only views found by binding tag have their tags cleared; the icon, found by id, keeps
        // its own.
        this.textTotalScore.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The full-rebind bit replaces any pending 0x1; both bits pass the 0x3 mask.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 18 is the id of the model variable
        if (18 == variableId) {
            // The cast throws ClassCastException if the value is not a SubjectScoreModel.
            setModel((SubjectScoreModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setModel(@Nullable SubjectScoreModel Model) {
        // The model is only stored and not observed, so edits to its fields appear only after
        // another setModel or invalidateAll.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners hear of the new model before the rebind is queued.
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observer slots exist, so nothing can have changed.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The copy and the reset happen under one lock, so a bit set after this point starts
            // another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SubjectScoreModel model = mModel;
        String modelSubject = null;
        String modelScore = null;
        String modelTotalScoreStr = null;

        // Runs for a new model or a full rebind; with 0x3 both cases write all three views.
        if ((dirtyFlags & 0x3L) != 0) {
            if (model != null) {
                // read model.subject
                modelSubject = model.subject;
                // read model.score
                modelScore = model.score;
                // read ("/" + model.total_score) + "分"
                modelTotalScoreStr = "/" + model.total_score + "分";
            }
            // A null model pushes null to all three views. For example, total_score 100 becomes
            // "/100分" in textTotalScore, next to the score string.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textSubject, modelSubject);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textScore, modelScore);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textTotalScore, modelTotalScoreStr);
        }
    }
}
