/*
 * Connects the score report layout to a ScoreReportVm. The static inflate and bind methods check
 * the root view's tag and build the binding, and the constructor finds the views and marks
 * everything dirty. Setting or changing the view model raises a dirty bit, and executeBindings
 * then puts the view model's adapter into the recycler and its title into the toolbar text.
 * mDirtyFlags is shared by every method under a lock on this: bit 0x1 means the view model changed
 * and bit 0x2 means a full refresh was asked for.
 */
package com.dalvovel.presentation.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.easyrecyclerview.EasyRecyclerView;
import com.dalvovel.presentation.R;
import com.dalvovel.presentation.common.views.MyToolBar;
import com.dalvovel.presentation.modules.examRelated.adapters.SubjectCheckAdapter;
import com.dalvovel.presentation.modules.examRelated.vms.ScoreReportVm;

public class ActivityScoreReportBinding extends ViewDataBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Views with no binding expression are found by id; the value is their slot in the array from
   * mapBindings, here 3 for the toolbar and 4 for the pager, after the tagged views in slots 0 to
   * 2.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 3);
    sViewsWithIds.put(R.id.viewpager, 4);
  }
  // views
  public final EasyRecyclerView recycleViewScore;
  public final MyToolBar toolbar;
  public final TextView toolbarTitle;
  public final ViewPager viewpager;
  // variables
  private ScoreReportVm mScoreReportVm;

  private final CoordinatorLayout mboundView0;

  /**
   * Starts with every bit set; the constructor replaces it with 0x2 at once through invalidateAll.
   */
  private long mDirtyFlags = -1;
  public ActivityScoreReportBinding(DataBindingComponent bindingComponent, View root) {
    // The 1 is the number of observable slots; slot 0 holds the view model registered in
    // setScoreReportVm.
    super(bindingComponent, root, 1);
    // Slots 0 to 2 come from binding tags in the layout, which is why only those views have their
    // tags cleared below; 5 is the array size.
    final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
    this.mboundView0 = (CoordinatorLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.recycleViewScore = (EasyRecyclerView) bindings[2];
    this.recycleViewScore.setTag(null);
    this.toolbar = (MyToolBar) bindings[3];
    this.toolbarTitle = (TextView) bindings[1];
    this.toolbarTitle.setTag(null);
    this.viewpager = (ViewPager) bindings[4];
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, so any pending 0x1 is absorbed; both bits lead to the same work
        // in executeBindings.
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
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    switch(variableId) {
        // Any other id leaves the binding unchanged and returns false, so the caller can tell the
        // variable does not belong to this layout.
        case 22 :
            setScoreReportVm((ScoreReportVm) variable);
            break;
        default:
            variableSet = false;
    }
    return variableSet;
  }

  public void setScoreReportVm(ScoreReportVm ScoreReportVm) {
    // Moves the observer to this view model, so its later change notices arrive through
    // onFieldChange in slot 0.
    updateRegistration(0, ScoreReportVm);
    this.mScoreReportVm = ScoreReportVm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
  }
  public ScoreReportVm getScoreReportVm() {
    return mScoreReportVm;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeScoreReportVm((ScoreReportVm) object, fieldId);
    }
    return false;
  }
  private boolean onChangeScoreReportVm(ScoreReportVm ScoreReportVm, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks the view model dirty; notices for any other field return false
            // and cause no rebind.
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
        // Reading and clearing under one lock means a change flagged while the views below are
        // updated is kept for the next pass, not lost.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    SubjectCheckAdapter scoreReportVmAdapter = null;
    ScoreReportVm scoreReportVm = mScoreReportVm;
    String scoreReportVmTitle = null;

    // 0x3 covers both a new view model and a full refresh; with a null view model the adapter and
    // title stay null, so the list gets a null adapter and the title is set to null.
    if ((dirtyFlags & 0x3L) != 0) {



        if (scoreReportVm != null) {
            // read scoreReportVm.adapter
            scoreReportVmAdapter = scoreReportVm.adapter;
            // read scoreReportVm.title
            scoreReportVmTitle = scoreReportVm.title;
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        this.recycleViewScore.setAdapter(scoreReportVmAdapter);
        TextViewBindingAdapter.setText(this.toolbarTitle, scoreReportVmTitle);
    }
  }

  public static ActivityScoreReportBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  public static ActivityScoreReportBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
    return (ActivityScoreReportBinding)DataBindingUtil.<ActivityScoreReportBinding>inflate(inflater, R.layout.activity_score_report, root, attachToRoot, bindingComponent);
  }
  public static ActivityScoreReportBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  public static ActivityScoreReportBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
    // Inflates with no parent, so the root gets no layout params from a container, then relies on
    // the tag check in bind.
    return bind(inflater.inflate(R.layout.activity_score_report, null, false), bindingComponent);
  }
  public static ActivityScoreReportBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ActivityScoreReportBinding bind(View view, DataBindingComponent bindingComponent) {
    // Only a view inflated from activity_score_report carries this root tag; any other view,
    // including one with no tag, throws before a binding is built.
    if (!"layout/activity_score_report_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityScoreReportBinding(bindingComponent, view);
  }
}
