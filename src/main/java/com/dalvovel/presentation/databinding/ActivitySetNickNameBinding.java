/*
 * Binds the nickname screen layout: the static inflate and bind methods check the root tag and
 * build the binding, and the constructor finds the root, toolbar and title views and marks
 * everything dirty. A SetNickNameVm can be stored and read back, but no view takes a value from
 * it, so executeBindings only clears the dirty flags.
 */
package com.dalvovel.presentation.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.design.widget.CoordinatorLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalvovel.presentation.R;
import com.dalvovel.presentation.common.views.MyToolBar;
import com.dalvovel.presentation.modules.personal.vms.SetNickNameVm;

public class ActivitySetNickNameBinding extends ViewDataBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Both toolbar views are located by id into slots 1 and 2; only slot 0, the root, comes from a
    // binding tag, so only its tag is cleared.
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.toolbar_title, 2);
  }
  // views
  public final MyToolBar toolbar;
  public final TextView toolbarTitle;
  // variables
  private SetNickNameVm mVm;

  private final CoordinatorLayout mboundView0;

  private long mDirtyFlags = -1;
  public ActivitySetNickNameBinding(DataBindingComponent bindingComponent, View root) {
    // Reserves one observable slot, which onFieldChange treats as the view model.
    super(bindingComponent, root, 1);
    final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
    this.mboundView0 = (CoordinatorLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.toolbar = (MyToolBar) bindings[1];
    this.toolbarTitle = (TextView) bindings[2];
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets the refresh bit; since executeBindings updates no view, the flag only affects
        // hasPendingBindings until the next pass clears it.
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
        // Accepts only variable id 28; anything else returns false.
        case 28 :
            setVm((SetNickNameVm) variable);
            break;
        default:
            variableSet = false;
    }
    return variableSet;
  }

  public void setVm(SetNickNameVm Vm) {
    // Only stores the reference; unlike the setters in the other bindings here, it neither
    // observes the object nor schedules a rebind.
    this.mVm = Vm;
  }
  public SetNickNameVm getVm() {
    return mVm;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeVm((SetNickNameVm) object, fieldId);
    }
    return false;
  }
  private boolean onChangeVm(SetNickNameVm Vm, int fieldId) {
        switch (fieldId) {
            // Only field id 0 sets the view model bit; other field ids return false.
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
        // Clears all bits under the lock so hasPendingBindings reports false after this pass; no
        // view is updated.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }

  public static ActivitySetNickNameBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  public static ActivitySetNickNameBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
    return (ActivitySetNickNameBinding)DataBindingUtil.<ActivitySetNickNameBinding>inflate(inflater, R.layout.activity_set_nick_name, root, attachToRoot, bindingComponent);
  }
  public static ActivitySetNickNameBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  public static ActivitySetNickNameBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
    return bind(inflater.inflate(R.layout.activity_set_nick_name, null, false), bindingComponent);
  }
  public static ActivitySetNickNameBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ActivitySetNickNameBinding bind(View view, DataBindingComponent bindingComponent) {
    // Rejects any view whose tag is not the one the activity_set_nick_name root carries.
    if (!"layout/activity_set_nick_name_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivitySetNickNameBinding(bindingComponent, view);
  }
}
