/*
 * Binds the score-report fragment layout to a ScoreReportFragmentVm, holding its root refresh
 * layout and the recycler view that lists scores. Setting the view model, or a change notification
 * from it, sets a dirty bit and requests a rebind. executeBindings then reads the view model's
 * adapter and installs it on the recycler view. Dirty state lives in mDirtyFlags under the
 * binding's own lock: bit 0x1 marks the view model and bit 0x2 marks a full invalidation.
 * Instances come from the static inflate and bind methods, which go through a check of the root
 * view's layout tag.
 */
package com.dalvovel.presentation.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.easyrecyclerview.EasyRecyclerView;
import com.dalvovel.presentation.R;
import com.dalvovel.presentation.modules.examRelated.adapters.ScoreReportAdapter;
import com.dalvovel.presentation.modules.examRelated.vms.ScoreReportFragmentVm;

public class FragmentScoreRepostBinding extends ViewDataBinding {

  /**
   * Both are null, so there are no included layouts and no views found by id alone; mapBindings
   * locates both views through their binding tags.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;
  public final EasyRecyclerView recycleViewScore;
  public final BGARefreshLayout refreshLayout;
  // variables
  private ScoreReportFragmentVm mScoreReportFragmentVm;
  /**
   * Starts with every bit set, so the binding counts as dirty even before the constructor's
   * invalidateAll sets it to 0x2.
   */
  private long mDirtyFlags = -1;

  public FragmentScoreRepostBinding(DataBindingComponent bindingComponent, View root) {
    // The 1 is the number of observable local field slots; slot 0 holds the view model registered
    // in setScoreReportFragmentVm.
    super(bindingComponent, root, 1);
    // The array has 2 entries: index 0 is the root refresh layout and index 1 is the recycler
    // view. Each tag is cleared once its view has been mapped.
    final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
    this.recycleViewScore = (EasyRecyclerView) bindings[1];
    this.recycleViewScore.setTag(null);
    this.refreshLayout = (BGARefreshLayout) bindings[0];
    this.refreshLayout.setTag(null);
    setRootTag(root);
    // Marks everything dirty, so the first binding pass sets the adapter. The adapter stays null
    // until a view model is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigns rather than ORs. Bit 0x2 on its own is enough, because executeBindings tests the
      // 0x3 mask and either bit forces the adapter to be re-read.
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
  public boolean setVariable(int variableId, Object variable) {
    switch (variableId) {
      // Id 21 is the same id the setter passes to notifyPropertyChanged. Any other id returns
      // false, telling the caller this layout has no such variable.
      case 21:
        setScoreReportFragmentVm((ScoreReportFragmentVm) variable);
        return true;
      default:
        return false;
    }
  }

  public void setScoreReportFragmentVm(ScoreReportFragmentVm ScoreReportFragmentVm) {
    // Puts the view model in observable slot 0, so its change callbacks arrive in onFieldChange
    // with localFieldId 0.
    updateRegistration(0, ScoreReportFragmentVm);
    this.mScoreReportFragmentVm = ScoreReportFragmentVm;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(21);
    super.requestRebind();
  }

  public ScoreReportFragmentVm getScoreReportFragmentVm() {
    return mScoreReportFragmentVm;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onChangeScoreReportFragmentVm((ScoreReportFragmentVm) object, fieldId);
    }
    return false;
  }

  private boolean onChangeScoreReportFragmentVm(ScoreReportFragmentVm ScoreReportFragmentVm,
      int fieldId) {
    switch (fieldId) {
      // Only field id 0, the all-properties change, dirties the view-model bit. A change to any
      // single property returns false and causes no rebind.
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
      // Reads and clears the flags together under the lock. Flags set while this pass runs are
      // then kept for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ScoreReportAdapter scoreReportFragmentVmAdapter = null;
    ScoreReportFragmentVm scoreReportFragmentVm = mScoreReportFragmentVm;

    // Example: after invalidateAll the flags are 0x2, and 0x2 & 0x3 = 2, so the adapter is
    // re-read. With a null view model, null is set as the adapter.
    if ((dirtyFlags & 0x3L) != 0) {

      if (scoreReportFragmentVm != null) {
        // read scoreReportFragmentVm.adapter
        scoreReportFragmentVmAdapter = scoreReportFragmentVm.adapter;
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      recycleViewScore.setAdapter(scoreReportFragmentVmAdapter);
    }
  }

  public static FragmentScoreRepostBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentScoreRepostBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
    return (FragmentScoreRepostBinding) DataBindingUtil
        .inflate(inflater, R.layout.fragment_score_repost, root, attachToRoot, bindingComponent);
  }

  public static FragmentScoreRepostBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentScoreRepostBinding inflate(LayoutInflater inflater,
      DataBindingComponent bindingComponent) {
    // Inflates with no parent and then goes through bind, so the tag check below still applies.
    return bind(inflater.inflate(R.layout.fragment_score_repost, null, false), bindingComponent);
  }

  public static FragmentScoreRepostBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentScoreRepostBinding bind(View view,
      DataBindingComponent bindingComponent) {
    // The root must carry this layout's tag; a view inflated from any other layout throws a
    // RuntimeException.
    if (!"layout/fragment_score_repost_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new FragmentScoreRepostBinding(bindingComponent, view);
  }
  /* flag mapping
      flag 0 (0x1L): scoreReportFragmentVm
      flag 1 (0x2L): null
    flag mapping end*/
}
