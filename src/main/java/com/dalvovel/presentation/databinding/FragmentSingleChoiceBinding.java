/*
 * Binds the single-choice homework fragment layout to a SingleChoiceVm, driving only the recycler
 * view's adapter. The description web view and text view are exposed as fields and left for the
 * caller to fill. setVm and all-properties notifications from the view model set bit 0x1 in
 * mDirtyFlags, while invalidateAll sets bit 0x2. Either bit makes the next executeBindings read
 * vm.adapter and set it on the recycler view. The constructor invalidates at once, so the first
 * pass always runs. Construction goes through inflate or bind, which first check the root view's
 * layout tag.
 */
package com.dalvovel.presentation.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.dalvovel.presentation.R;
import com.dalvovel.presentation.modules.homework.adapter.SingleAnswerAdapter;
import com.dalvovel.presentation.modules.homework.vm.SingleChoiceVm;

public class FragmentSingleChoiceBinding extends ViewDataBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Views with ids but no bindings land in array slots 2 and 3 through this table.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.web_homework_des, 2);
    sViewsWithIds.put(R.id.text_des, 3);
  }
  // views
  private final com.dalvovel.presentation.common.views.MyScrollView mboundView0;
  public final com.dalvovel.presentation.common.views.MyEasyRecycleView recycleView;
  public final TextView textDes;
  public final WebView webHomeworkDes;
  // variables
  private SingleChoiceVm mVm;
  /**
   * Starts with every bit set, so the binding reads as dirty until the first invalidateAll or
   * binding pass.
   */
  private long mDirtyFlags = -1;

  public FragmentSingleChoiceBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 1);
    // The array has 4 slots. The root and recycler view at 0 and 1 are found by binding tag and
    // then untagged. The web view and text view at 2 and 3 are found by id.
    final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
    this.mboundView0 = (com.dalvovel.presentation.common.views.MyScrollView) bindings[0];
    this.mboundView0.setTag(null);
    this.recycleView = (com.dalvovel.presentation.common.views.MyEasyRecycleView) bindings[1];
    this.recycleView.setTag(null);
    this.textDes = (TextView) bindings[3];
    this.webHomeworkDes = (WebView) bindings[2];
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // A single bit is enough, because the binding pass tests mask 0x3.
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
      // Id 28 matches the id notifyPropertyChanged uses in setVm. Unknown ids return false.
      case 28:
        setVm((SingleChoiceVm) variable);
        return true;
      default:
        return false;
    }
  }

  public void setVm(SingleChoiceVm Vm) {
    // Registers the view model in observable slot 0, so its callbacks reach onFieldChange.
    updateRegistration(0, Vm);
    this.mVm = Vm;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(28);
    super.requestRebind();
  }

  public SingleChoiceVm getVm() {
    return mVm;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onChangeVm((SingleChoiceVm) object, fieldId);
    }
    return false;
  }

  private boolean onChangeVm(SingleChoiceVm Vm, int fieldId) {
    switch (fieldId) {
      // Only field id 0, the all-properties change, marks the view model dirty. Any other field id
      // returns false.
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
      // Copying and clearing in one locked step keeps a concurrent setVm from being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    SingleChoiceVm vm = mVm;
    SingleAnswerAdapter vmAdapter = null;

    // Example: flags 0x2 & 0x3 = 2, so the adapter is read. If vm is null, the adapter stays null
    // and null is set.
    if ((dirtyFlags & 0x3L) != 0) {

      if (vm != null) {
        // read vm.adapter
        vmAdapter = vm.adapter;
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      recycleView.setAdapter(vmAdapter);
    }
  }

  public static FragmentSingleChoiceBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentSingleChoiceBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot,
      DataBindingComponent bindingComponent) {
    return (FragmentSingleChoiceBinding) DataBindingUtil
        .inflate(inflater, R.layout.fragment_single_choice, root, attachToRoot, bindingComponent);
  }

  public static FragmentSingleChoiceBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentSingleChoiceBinding inflate(LayoutInflater inflater,
      DataBindingComponent bindingComponent) {
    // Inflates detached from any parent and then passes through bind's tag check.
    return bind(inflater.inflate(R.layout.fragment_single_choice, null, false), bindingComponent);
  }

  public static FragmentSingleChoiceBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentSingleChoiceBinding bind(View view,
      DataBindingComponent bindingComponent) {
    // Tags from any other layout cause a RuntimeException.
    if (!"layout/fragment_single_choice_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new FragmentSingleChoiceBinding(bindingComponent, view);
  }
  /* flag mapping
      flag 0 (0x1L): vm
      flag 1 (0x2L): null
    flag mapping end*/
}
