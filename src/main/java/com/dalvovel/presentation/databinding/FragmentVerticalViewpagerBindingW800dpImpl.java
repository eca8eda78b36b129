/*
 * Wide-layout binding that gives the exam fragment's answer button a click callback leading to
 * VerticalVms.gotoAnswerPop. The superclass holds the views, passed in from seven mapped slots in
 * the order its constructor expects. The button is wired once, through the full-rebind bit. The
 * callback looks up the vm only when a click arrives, so later vm changes just set a dirty bit and
 * request a rebind that leaves the views as they are.
 */
package com.dalvovel.presentation.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.dalvovel.presentation.R;
import com.dalvovel.presentation.modules.examRelated.vms.VerticalVms;

/**
 * Wide-screen (layout-w800dp) binding of fragment_vertical_viewpager, with the same slots as
 * FragmentVerticalViewpagerBindingImpl: the answer button calls VerticalVms.gotoAnswerPop.
 * Dirty bit 0x1 marks a vm change and bit 0x2 a full rebind.
 */
public class FragmentVerticalViewpagerBindingW800dpImpl extends FragmentVerticalViewpagerBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root (llExam) and slot 1 the bound answer button; the rest are found by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.chart_view, 2);
        sViewsWithIds.put(R.id.line_choice_answer, 3);
        sViewsWithIds.put(R.id.ll_choice_answer, 4);
        sViewsWithIds.put(R.id.ll_his_answer, 5);
        sViewsWithIds.put(R.id.text_right_anwser, 6);
    }
    // listeners
    @Nullable
    private final View.OnClickListener mAnswerCallback;
    private long mDirtyFlags = -1L;

    public FragmentVerticalViewpagerBindingW800dpImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings has to run before any constructor body, so its result is fed to the
        // superclass constructor through this private overload.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentVerticalViewpagerBindingW800dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: the vm in registration slot 0.
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[1]
                , (com.dalvovel.presentation.common.views.ChartView) bindings[2]
                , (android.view.View) bindings[3]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.TextView) bindings[6]
        );
        // Only btnAnswer and llExam are taken by tag, and both have their tags cleared here.
        this.btnAnswer.setTag(null);
        this.llExam.setTag(null);
        setRootTag(root);
        // listeners
        mAnswerCallback = new OnClickListener(this, 1);
        // The full-rebind bit set here is what lets the first pass attach the listener.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 1 is the id of the VerticalVms variable
        if (1 == variableId) {
            setVerticalVms((VerticalVms) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVerticalVms(@Nullable VerticalVms VerticalVms) {
        // Registers the vm in slot 0, so onFieldChange hears its change notices.
        updateRegistration(0, VerticalVms);
        this.mVerticalVms = VerticalVms;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 with field id 0 marks the vm dirty and returns true; everything else returns
        // false.
        if (localFieldId == 0 && fieldId == 0) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: invalidateAll leaves 0x2, so the first pass attaches the listener. A later vm
        // change gives 0x1, 0x1 & 0x2 is 0, and nothing is reapplied.
        if ((dirtyFlags & 0x2L) != 0) {
            this.btnAnswer.setOnClickListener(mAnswerCallback);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // The vm is read at click time; with none set the click is ignored.
        VerticalVms verticalVms = mVerticalVms;
        // With no vm set the click does nothing; the source id is ignored because this is the only
        // callback made here.
        if (verticalVms != null) {
            verticalVms.gotoAnswerPop();
        }
    }
}
