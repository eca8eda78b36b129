/*
 * Connects the exam analysis layout to an ExamAnalysisVm and a ChooseKemuHandler through the data
 * binding runtime. Setters and view model change notices set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the lock and applies only the
 * parts they cover. The click listener is attached once and forwards to _internalCallbackOnClick.
 * The static inflate and bind methods check the layout tag before building the binding over the
 * inflated views.
 */
package com.dalvovel.presentation.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.design.widget.CoordinatorLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.easyrecyclerview.EasyRecyclerView;
import com.dalvovel.presentation.R;
import com.dalvovel.presentation.common.views.MyToolBar;
import com.dalvovel.presentation.modules.examRelated.adapters.ExamNumAdapter;
import com.dalvovel.presentation.modules.examRelated.handlers.ChooseKemuHandler;
import com.dalvovel.presentation.modules.examRelated.vms.ExamAnalysisVm;

import fr.castorflex.android.verticalviewpager.VerticalViewPager;

/**
 * Binds activity_exam_analysis_view_pager: the question-number list takes the adapter of the
 * ExamAnalysisVm, and the subject picker text calls ChooseKemuHandler.clickChooseKemu. The pager,
 * the arrow and the toolbar are only exposed by id.
 */
public class ActivityExamAnalysisViewPagerBinding extends ViewDataBinding implements OnClickListener.Listener {

    /**
     * Null because the layout includes no other binding layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 0 to 2 are the root and the two bound views; the views found by id follow.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.toolbar_title, 4);
        sViewsWithIds.put(R.id.text_student_name, 5);
        sViewsWithIds.put(R.id.verticalViewPager, 6);
        sViewsWithIds.put(R.id.image_down, 7);
    }
    // views
    public final ImageView imageDown;
    /**
     * Slot 0, the layout root.
     */
    public final CoordinatorLayout main;
    public final EasyRecyclerView recycleViewScore;
    public final TextView textShowPop;
    public final TextView textStudentName;
    public final MyToolBar toolbar;
    public final TextView toolbarTitle;
    public final VerticalViewPager verticalViewPager;
    // variables
    private ExamAnalysisVm mExamAnalysisVm;
    private ChooseKemuHandler mChooseKemuHandler;
    // listeners
    private final View.OnClickListener mChooseKemuCallback;

    /**
     * Bit 0x1: view model, 0x2: handler, 0x4: full rebind.
     */
    private long mDirtyFlags = -1;

    /**
     * mapBindings fills one array slot per bound view and per id in sViewsWithIds, eight in all,
     * and each field is then read from its slot.
     */
    public ActivityExamAnalysisViewPagerBinding(DataBindingComponent bindingComponent, View root) {
        // One observed field: slot 0, the view model.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.main = (CoordinatorLayout) bindings[0];
        // Clears the lookup tags of the three bound views; the views found only by id keep theirs.
        this.main.setTag(null);
        this.textShowPop = (TextView) bindings[1];
        this.textShowPop.setTag(null);
        this.recycleViewScore = (EasyRecyclerView) bindings[2];
        this.recycleViewScore.setTag(null);
        this.toolbar = (MyToolBar) bindings[3];
        this.toolbarTitle = (TextView) bindings[4];
        this.textStudentName = (TextView) bindings[5];
        this.verticalViewPager = (VerticalViewPager) bindings[6];
        this.imageDown = (ImageView) bindings[7];
        // Lets DataBindingUtil find this binding from the root view later.
        setRootTag(root);
        // Source id 1 is the only one, which is why the click stub ignores sourceId.
        mChooseKemuCallback = new OnClickListener(this, 1);
        // The first executeBindings therefore sets both the adapter and the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces any pending bits with the full-rebind bit, which executeBindings treats as
            // covering everything.
            mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            // 10 is examAnalysisVm and 7 is chooseKemuHandler in the BR table.
            case 10 :
                // A value of any other type throws ClassCastException here.
                setExamAnalysisVm((ExamAnalysisVm) variable);
                return true;
            case 7 :
                setChooseKemuHandler((ChooseKemuHandler) variable);
                return true;
        }
        return false;
    }

    public void setExamAnalysisVm(ExamAnalysisVm ExamAnalysisVm) {
        // Registers the view model as observed field 0 and drops the previous one, so its change
        // notices reach onFieldChange.
        updateRegistration(0, ExamAnalysisVm);
        this.mExamAnalysisVm = ExamAnalysisVm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that the examAnalysisVm variable changed.
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    public ExamAnalysisVm getExamAnalysisVm() {
        return mExamAnalysisVm;
    }

    public void setChooseKemuHandler(ChooseKemuHandler ChooseKemuHandler) {
        this.mChooseKemuHandler = ChooseKemuHandler;
        synchronized(this) {
            // Bit 0x2 is in neither mask of executeBindings; a new handler still takes effect
            // because the click stub reads the field on each click.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    public ChooseKemuHandler getChooseKemuHandler() {
        return mChooseKemuHandler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Field id 0 is the data binding id for all properties, so only a whole-object
                // change notice marks the adapter for rereading; a change to one named property
                // returns false.
                if (fieldId == 0) {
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
            // Taking and clearing the bits under the lock means a change that arrives during the
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ExamNumAdapter examAnalysisVmAdapter = null;
        ExamAnalysisVm examAnalysisVm = mExamAnalysisVm;

        // 0x5 covers the view model bit and the full-rebind bit. After setExamAnalysisVm alone the
        // flags are 0x1 and only the adapter is set; after invalidateAll they are 0x4 and both
        // steps run.
        if ((dirtyFlags & 0x5L) != 0) {
            // read examAnalysisVm.adapter
            if (examAnalysisVm != null) {
                // With no view model the adapter stays null and is still set on the list.
                examAnalysisVmAdapter = examAnalysisVm.adapter;
            }
            this.recycleViewScore.setAdapter(examAnalysisVmAdapter);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The listener never changes, so it is attached only on a full rebind.
            this.textShowPop.setOnClickListener(mChooseKemuCallback);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // The handler is read at click time; with none set the click is ignored.
        ChooseKemuHandler chooseKemuHandler = mChooseKemuHandler;
        if (chooseKemuHandler != null) {
            chooseKemuHandler.clickChooseKemu();
        }
    }

    public static ActivityExamAnalysisViewPagerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates with the app-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityExamAnalysisViewPagerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityExamAnalysisViewPagerBinding>inflate(inflater, R.layout.activity_exam_analysis_view_pager, root, attachToRoot, bindingComponent);
    }
    public static ActivityExamAnalysisViewPagerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityExamAnalysisViewPagerBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated with no parent, so the root gets no layout params from a container.
        return bind(inflater.inflate(R.layout.activity_exam_analysis_view_pager, null, false), bindingComponent);
    }
    public static ActivityExamAnalysisViewPagerBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityExamAnalysisViewPagerBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view tagged as this layout's default variant can be bound; any other view makes
        // this throw.
        if (!"layout/activity_exam_analysis_view_pager_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityExamAnalysisViewPagerBinding(bindingComponent, view);
    }
}
