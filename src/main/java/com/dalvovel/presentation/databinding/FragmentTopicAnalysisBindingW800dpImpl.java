/*
 * Binds a TopicAnalysisFragmentVm to its layout with the same slot numbering, dirty bits and click
 * routing as FragmentTopicAnalysisBindingImpl. The model's texts, percentages and adapter flow
 * from the vm into the views, and two button clicks flow back to the vm. setVm and the vm's own
 * change notifications set bits in mDirtyFlags. executeBindings then snapshots those bits under
 * the lock and updates the matching view groups. mDirtyFlags is shared across threads and is
 * guarded by synchronizing on this binding.
 */
package com.dalvovel.presentation.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dalvovel.presentation.R;
import com.dalvovel.presentation.common.views.ScoreProgress;

public class FragmentTopicAnalysisBindingW800dpImpl extends FragmentTopicAnalysisBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These are id-only views with no bound value, each placed at a fixed slot from 12 to 19. The
     * bound views use slots 0 to 11.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_socre, 12);
        sViewsWithIds.put(R.id.sp, 13);
        sViewsWithIds.put(R.id.ll_every_subject, 14);
        sViewsWithIds.put(R.id.tv_every_subject, 15);
        sViewsWithIds.put(R.id.tv, 16);
        sViewsWithIds.put(R.id.line1, 17);
        sViewsWithIds.put(R.id.tv_avg, 18);
        sViewsWithIds.put(R.id.tv_max, 19);
    }
    // views
    @NonNull
    private final TextView titleView;
    @NonNull
    private final Button classMateScoreButton;
    @NonNull
    private final Button examAnalysisScoreButton;
    @NonNull
    private final TextView subTitleView;
    @NonNull
    private final ScoreProgress avgScoreProgress;
    @NonNull
    private final ScoreProgress maxScoreProgress;
    // listeners
    @Nullable
    private final View.OnClickListener mClassMateScoreCallback;
    /**
     * Each forwarder passes its source id to _internalCallbackOnClick: 1 for the classmate button
     * and 2 for the exam analysis button.
     */
    @Nullable
    private final View.OnClickListener mExamAnalysisScoreCallback;
    /**
     * 0x1 marks a vm or model change, and 0x2 marks a full rebind that also sets listeners. The
     * field starts with all bits set (-1) until invalidateAll replaces it with 2.
     */
    private long mDirtyFlags = -1L;

    public FragmentTopicAnalysisBindingW800dpImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty slots hold the bound views at 0 to 11 and the id-only views at 12 to 19.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private FragmentTopicAnalysisBindingW800dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is reserved, index 0, which is the vm observed through setVm and
        // onFieldChange.
        super(bindingComponent, root, 1
                , (android.view.View) bindings[17]
                , (android.widget.LinearLayout) bindings[14]
                , (android.widget.TextView) bindings[4]
                , (com.easyrecyclerview.EasyRecyclerView) bindings[3]
                , (cn.bingoogolapple.refreshlayout.BGARefreshLayout) bindings[0]
                , (com.dalvovel.presentation.common.views.ScoreProgress) bindings[13]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[12]
        );
        // Every bound view has its tag set to null after mapBindings has found it.
        this.myScore.setTag(null);
        this.recycleViewScore.setTag(null);
        this.refreshLayout.setTag(null);
        this.titleView = (android.widget.TextView) bindings[1];
        this.titleView.setTag(null);
        this.classMateScoreButton = (android.widget.Button) bindings[10];
        this.classMateScoreButton.setTag(null);
        this.examAnalysisScoreButton = (android.widget.Button) bindings[11];
        this.examAnalysisScoreButton.setTag(null);
        this.subTitleView = (android.widget.TextView) bindings[2];
        this.subTitleView.setTag(null);
        this.tvAvgScore.setTag(null);
        this.avgScoreProgress = (com.dalvovel.presentation.common.views.ScoreProgress) bindings[6];
        this.avgScoreProgress.setTag(null);
        this.maxScoreProgress = (com.dalvovel.presentation.common.views.ScoreProgress) bindings[9];
        this.maxScoreProgress.setTag(null);
        this.tvMaxScore.setTag(null);
        this.tvMyScore.setTag(null);
        // Attaches this binding to the root view so it can be retrieved from that view later.
        setRootTag(root);
        // listeners
        mClassMateScoreCallback = new OnClickListener(this, 1);
        mExamAnalysisScoreCallback = new OnClickListener(this, 2);
        // Schedules the first pass, which fills all views and attaches both click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replacing the flags with 2 is enough, because bit 0x2 lies within the 0x3 vm mask
            // and also turns on the listener block.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any remaining bit, including one set by a vm change, means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 28 is the id of the vm variable
        if (28 == variableId) {
            setVm((com.dalvovel.presentation.modules.examRelated.vms.TopicAnalysisFragmentVm) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable com.dalvovel.presentation.modules.examRelated.vms.TopicAnalysisFragmentVm Vm) {
        // Points the observation of local field 0 at the new vm, so its change notifications reach
        // onFieldChange.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized (this) {
            // Setting only 0x1 refreshes model values on the next pass, without rebinding
            // listeners or recopying tvMyScore.
            mDirtyFlags |= 0x1L;
        }
        // Announces the change of variable 28, the vm, to observers of this binding, then
        // schedules the rebind.
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Only local field 0, the vm, is handled here, and any other id returns false.
                return onChangeVm((com.dalvovel.presentation.modules.examRelated.vms.TopicAnalysisFragmentVm) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVm(com.dalvovel.presentation.modules.examRelated.vms.TopicAnalysisFragmentVm Vm, int fieldId) {
        switch (fieldId) {
            // A notification with field id 0 marks the vm dirty. Other field ids return false.
            case 0: {
                synchronized (this) {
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
        synchronized (this) {
            // Taking and clearing the flags inside the lock means any change during this pass sets
            // new bits and is picked up by a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmMModelMy_scoreStr = null;
        com.dalvovel.presentation.modules.examRelated.adapters.SubjectScoreAdapter vmAdapter = null;
        java.lang.String vmMModelTitle = null;
        java.lang.String vmMModelMax_scoreStr = null;
        int vmMModelMaxPercent = 0;
        java.lang.String vmMModelSubTitle = null;
        // The vm is captured once so every read in this pass comes from the same object.
        com.dalvovel.presentation.modules.examRelated.vms.TopicAnalysisFragmentVm vm = mVm;
        int vmMModelAvgPercent = 0;
        java.lang.String vmMModelAvg_scoreStr = null;
        com.dalvovel.presentation.modules.examRelated.models.SubjectModel vmMModel = null;
        int vmMModelMyScorePercent = 0;

        // Example: the first pass has dirtyFlags 2. Since 2 & 0x3 = 2, model values are written
        // here, and since 2 & 0x2 = 2, the listener block also runs.
        if ((dirtyFlags & 0x3L) != 0) {



                // If the vm or its mModel is null, the locals keep null and 0. The texts, adapter
                // and progress bars are then reset instead of keeping earlier values.
                if (vm != null) {
                    // read vm.adapter
                    vmAdapter = vm.adapter;
                    // read vm.mModel
                    vmMModel = vm.mModel;
                }


                if (vmMModel != null) {
                    // read vm.mModel.myScorePercent
                    vmMModelMyScorePercent = vmMModel.myScorePercent;
                    // read vm.mModel.my_scoreStr
                    vmMModelMy_scoreStr = vmMModel.my_scoreStr;
                    // read vm.mModel.title
                    vmMModelTitle = vmMModel.title;
                    // read vm.mModel.maxPercent
                    vmMModelMaxPercent = vmMModel.maxPercent;
                    // read vm.mModel.avgPercent
                    vmMModelAvgPercent = vmMModel.avgPercent;
                    // read vm.mModel.max_scoreStr
                    vmMModelMax_scoreStr = vmMModel.max_scoreStr;
                    // read vm.mModel.avg_scoreStr
                    vmMModelAvg_scoreStr = vmMModel.avg_scoreStr;
                    // read vm.mModel.subTitle
                    vmMModelSubTitle = vmMModel.subTitle;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.myScore, vmMModelMy_scoreStr);
            this.recycleViewScore.setAdapter(vmAdapter);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, vmMModelTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.subTitleView, vmMModelSubTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvAvgScore, vmMModelAvg_scoreStr);
            // Both progress views show the personal score percent. One adds the average percent,
            // the other the max percent.
            this.avgScoreProgress.setAverage_progress(vmMModelAvgPercent);
            this.avgScoreProgress.setScore_progress(vmMModelMyScorePercent);
            this.maxScoreProgress.setMax_progress(vmMModelMaxPercent);
            this.maxScoreProgress.setScore_progress(vmMModelMyScorePercent);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvMaxScore, vmMModelMax_scoreStr);
        }
        // Entered only when bit 0x2 is set, which happens on the first pass or after
        // invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {

            this.classMateScoreButton.setOnClickListener(mClassMateScoreCallback);
            this.examAnalysisScoreButton.setOnClickListener(mExamAnalysisScoreCallback);
            // myScore was already updated above in the same pass, so tvMyScore copies the model's
            // my_scoreStr. Passes with only 0x1 set leave tvMyScore as it was.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvMyScore, this.myScore.getText());
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        boolean vmJavaLangObjectNull = false;
        // Reading mVm once means a click with no vm set does nothing.
        com.dalvovel.presentation.modules.examRelated.vms.TopicAnalysisFragmentVm vm = mVm;


        // Source ids 1 and 2 come from the forwarders built in the constructor, and other ids fall
        // through with no action.
        switch (sourceId) {
            case 1: {
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.gotoClassMateScore();
                }
                break;
            }
            case 2: {
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.gotoExamAnalysisScore();
                }
                break;
            }
        }
    }

}
