/*
 * Binds the short-answer homework fragment layout to a ShortAnswerQuestionVm. Only the recycler
 * view's adapter is driven by the view model. The web view and the take-photo text view are
 * exposed as plain fields for the caller to use. Setting the view model, or an all-properties
 * change notification from it, sets bit 0x1 in mDirtyFlags and requests a rebind. executeBindings
 * clears the flags under the lock and pushes vm.adapter to the recycler view. invalidateAll sets
 * bit 0x2, which forces the same update. The static inflate and bind methods both end in a
 * layout-tag check on the root view.
 */
package com.dalvovel.presentation.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalvovel.presentation.R;
import com.dalvovel.presentation.modules.homework.adapter.ShortAnswerQuestionAdapter;
import com.dalvovel.presentation.modules.homework.vm.ShortAnswerQuestionVm;

public class FragmentShortAnswerQuestionBinding extends ViewDataBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps two view ids to slots 2 and 3 of the bindings array. These views have no binding
   * expression and are found by id, not by tag.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.web_homework_des, 2);
    sViewsWithIds.put(R.id.text_take_photo, 3);
  }
  // views
  private final com.dalvovel.presentation.common.views.MyScrollView mboundView0;
  /**
   * The scroll-view root is kept private and is never touched after construction. The views below
   * are public for the fragment to use.
   */
  public final com.dalvovel.presentation.common.views.MyEasyRecycleView recycleView;
  public final TextView textTakePhoto;
  public final com.dalvovel.presentation.common.views.MyWebView webHomeworkDes;
  // variables
  private ShortAnswerQuestionVm mVm;
  /**
   * Starts at -1, so every bit is set until the constructor's invalidateAll replaces it with 0x2.
   */
  private long mDirtyFlags = -1;

  public FragmentShortAnswerQuestionBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 1);
    // The array has 4 slots. Slots 0 and 1 are the tagged root and recycler view, whose tags are
    // then cleared. Slots 2 and 3 come from sViewsWithIds and keep their tags.
    final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
    this.mboundView0 = (com.dalvovel.presentation.common.views.MyScrollView) bindings[0];
    this.mboundView0.setTag(null);
    this.recycleView = (com.dalvovel.presentation.common.views.MyEasyRecycleView) bindings[1];
    this.recycleView.setTag(null);
    this.textTakePhoto = (TextView) bindings[3];
    this.webHomeworkDes = (com.dalvovel.presentation.common.views.MyWebView) bindings[2];
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigning 0x2 is enough, because executeBindings tests the 0x3 mask and any set bit
      // triggers an adapter refresh.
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
      // 28 is the id used again in notifyPropertyChanged below. Other ids return false so the
      // caller knows the variable is not bound here.
      case 28:
        setVm((ShortAnswerQuestionVm) variable);
        return true;
      default:
        return false;
    }
  }

  public void setVm(ShortAnswerQuestionVm Vm) {
    // Observable slot 0 matches the single local field declared in the constructor. onFieldChange
    // later sends changes in that slot to onChangeVm.
    updateRegistration(0, Vm);
    this.mVm = Vm;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(28);
    super.requestRebind();
  }

  public ShortAnswerQuestionVm getVm() {
    return mVm;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onChangeVm((ShortAnswerQuestionVm) object, fieldId);
    }
    return false;
  }

  private boolean onChangeVm(ShortAnswerQuestionVm Vm, int fieldId) {
    switch (fieldId) {
      // Field id 0 is the all-properties change. Changes to single properties are not tracked,
      // return false and cause no rebind.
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
      // Taking and clearing together under the lock keeps flags raised during this pass for the
      // next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ShortAnswerQuestionVm vm = mVm;
    ShortAnswerQuestionAdapter vmAdapter = null;

    // Example: after setVm the flags are 0x1, and 0x1 & 0x3 = 1, so the adapter is read. With a
    // null vm, the recycler view gets a null adapter.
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

  public static FragmentShortAnswerQuestionBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentShortAnswerQuestionBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot,
      DataBindingComponent bindingComponent) {
    return (FragmentShortAnswerQuestionBinding) DataBindingUtil
        .inflate(inflater, R.layout.fragment_short_answer_question, root, attachToRoot,
            bindingComponent);
  }

  public static FragmentShortAnswerQuestionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentShortAnswerQuestionBinding inflate(LayoutInflater inflater,
      DataBindingComponent bindingComponent) {
    // Inflates with no parent and then calls bind, so the tag check applies to this path too.
    return bind(inflater.inflate(R.layout.fragment_short_answer_question, null, false),
        bindingComponent);
  }

  public static FragmentShortAnswerQuestionBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentShortAnswerQuestionBinding bind(View view,
      DataBindingComponent bindingComponent) {
    // A root view whose tag names a different layout throws a RuntimeException instead of being
    // bound.
    if (!"layout/fragment_short_answer_question_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new FragmentShortAnswerQuestionBinding(bindingComponent, view);
  }
  /* flag mapping
      flag 0 (0x1L): vm
      flag 1 (0x2L): null
    flag mapping end*/
}
