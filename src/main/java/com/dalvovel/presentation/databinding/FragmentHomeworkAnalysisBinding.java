/*
 * Binds the fragment_homework_analysis layout and exposes ten of its views as public final fields:
 * a CompatibleScrollView root, two MyWebView panels, score and answer TextViews, a divider and two
 * LinearLayouts. The static id table gives each view id a slot in the array that mapBindings
 * fills, and the constructor casts each slot to its field. A HomeWorkAnalysisFragmentVm can be
 * held as verticalVms. invalidateAll sets the invalidate bit and onChangeVerticalVms sets bit 0,
 * while hasPendingBindings reports any set bit and executeBindings clears them without writing to
 * the views.
 */
package com.dalvovel.presentation.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalvovel.presentation.R;
import com.dalvovel.presentation.modules.homework.vm.HomeWorkAnalysisFragmentVm;

public class FragmentHomeworkAnalysisBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ll_homework, 1);
        sViewsWithIds.put(R.id.web_homework_des, 2);
        sViewsWithIds.put(R.id.ll_my_score, 3);
        sViewsWithIds.put(R.id.text_my_score, 4);
        sViewsWithIds.put(R.id.line1, 5);
        sViewsWithIds.put(R.id.text_class_score, 6);
        sViewsWithIds.put(R.id.text_my_answer, 7);
        sViewsWithIds.put(R.id.text_first_answer, 8);
        sViewsWithIds.put(R.id.text_right_anwser, 9);
        sViewsWithIds.put(R.id.web_homework_analysis, 10);
    }
    @NonNull
    public final android.view.View line1;
    @NonNull
    public final android.widget.LinearLayout llHomework;
    @NonNull
    public final android.widget.LinearLayout llMyScore;
    private HomeWorkAnalysisFragmentVm mVerticalVms;
    /**
     * Bit 0 tracks verticalVms and bit 1 is the invalidate-all bit. The constructor's
     * invalidateAll call replaces the all-ones start value with 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public final android.widget.TextView textClassScore;
    @NonNull
    public final android.widget.TextView textFirstAnswer;
    @NonNull
    public final android.widget.TextView textMyAnswer;
    @NonNull
    public final android.widget.TextView textMyScore;
    @NonNull
    public final android.widget.TextView textRightAnwser;
    @NonNull
    public final com.dalvovel.presentation.common.views.MyWebView webHomeworkAnalysis;
    @NonNull
    public final com.dalvovel.presentation.common.views.MyWebView webHomeworkDes;
    private final com.dalvovel.presentation.common.views.CompatibleScrollView mboundView0;
    public FragmentHomeworkAnalysisBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // 11 is one more than the highest slot in sViewsWithIds; a smaller count would leave the
        // higher slots out of the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        // Each cast must match the slot in the id table: R.id.line1 was put at 5, so bindings[5]
        // becomes line1. A mismatch either throws ClassCastException or binds the wrong view to a
        // field.
        this.line1 = (android.view.View) bindings[5];
        this.llHomework = (android.widget.LinearLayout) bindings[1];
        this.llMyScore = (android.widget.LinearLayout) bindings[3];
        this.mboundView0 = (com.dalvovel.presentation.common.views.CompatibleScrollView) bindings[0];
        // Clears the root's layout tag after mapping; setRootTag then ties this binding to the
        // root view.
        this.mboundView0.setTag(null);
        this.textClassScore = (android.widget.TextView) bindings[6];
        this.textFirstAnswer = (android.widget.TextView) bindings[8];
        this.textMyAnswer = (android.widget.TextView) bindings[7];
        this.textMyScore = (android.widget.TextView) bindings[4];
        this.textRightAnwser = (android.widget.TextView) bindings[9];
        this.webHomeworkAnalysis = (com.dalvovel.presentation.common.views.MyWebView) bindings[10];
        this.webHomeworkDes = (com.dalvovel.presentation.common.views.MyWebView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            switch (variableId) {
                // Variable id 1 is the only id routed to setVerticalVms; any other id returns
                // false.
                case 1 :
                    setVerticalVms((HomeWorkAnalysisFragmentVm) variable);
                    break;
                default :
                    variableSet = false;
            }
            return variableSet;
    }

    public void setVerticalVms(@Nullable HomeWorkAnalysisFragmentVm VerticalVms) {
        // Stores the reference only: no observer is registered and no flag is set.
        this.mVerticalVms = VerticalVms;
    }
    @Nullable
    public HomeWorkAnalysisFragmentVm getVerticalVms() {
        return mVerticalVms;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVerticalVms((HomeWorkAnalysisFragmentVm) object, fieldId);
        }
        return false;
    }
    /**
     * Called from onFieldChange for local field 0. fieldId 0 sets bit 0 and returns true; any
     * other fieldId returns false and leaves the flags untouched.
     */
    private boolean onChangeVerticalVms(HomeWorkAnalysisFragmentVm VerticalVms, int fieldId) {
        switch (fieldId) {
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
            // Reads and zeroes the flags under the lock in one step. None of the views is written
            // from the copy, so the call only ends the pending state that hasPendingBindings
            // reports.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static FragmentHomeworkAnalysisBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentHomeworkAnalysisBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentHomeworkAnalysisBinding)DataBindingUtil.<FragmentHomeworkAnalysisBinding>inflate(inflater, R.layout.fragment_homework_analysis, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentHomeworkAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentHomeworkAnalysisBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then hands the root to bind, which checks
        // its tag.
        return bind(inflater.inflate(R.layout.fragment_homework_analysis, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentHomeworkAnalysisBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentHomeworkAnalysisBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root whose tag is anything other than layout/fragment_homework_analysis_0, including
        // no tag, makes this throw a RuntimeException with that tag in the message.
        if (!"layout/fragment_homework_analysis_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentHomeworkAnalysisBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): verticalVms
        flag 1 (0x2L): null
    flag mapping end*/
}
