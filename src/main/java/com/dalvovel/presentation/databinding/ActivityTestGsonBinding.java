/*
 * Binds the TestGson activity layout, whose root includes the content_test_gson layout as a child
 * binding. A TestGsonVm set here is observed and marked dirty, and on the next executeBindings it
 * is handed down to the child binding, which does the view work. Invalidation, pending checks and
 * binding passes all reach into that child. The dirty bits are 0x1 for a new or changed view model
 * and 0x2 for a full refresh.
 */
package com.dalvovel.presentation.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalvovel.presentation.R;
import com.dalvovel.presentation.modules.demo.vms.TestGsonVm;

public class ActivityTestGsonBinding extends ViewDataBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    // Size 3 matches the binding array; entry 0 says the root contains the include named
    // content_test_gson, stored at slot 1 and inflated from R.layout.content_test_gson.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0,
      new String[] {"content_test_gson"},
      new int[] {1},
      new int[] {R.layout.content_test_gson});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 2);
  }
  // views
  public final Toolbar toolbar;
  // variables
  private TestGsonVm mTestGsonVm;

  /**
   * Holds the child binding for the included content layout; the root view is held in
   * mboundView01.
   */
  private final ContentTestGsonBinding mboundView0;
  private final CoordinatorLayout mboundView01;

  private long mDirtyFlags = -1;
  public ActivityTestGsonBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 1);
    final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
    this.mboundView0 = (ContentTestGsonBinding) bindings[1];
    // Links the child to this binding as its container.
    setContainedBinding(this.mboundView0);
    this.mboundView01 = (CoordinatorLayout) bindings[0];
    this.mboundView01.setTag(null);
    this.toolbar = (Toolbar) bindings[2];
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    // Forces the child to refresh as well, since a full refresh here must also reach the views the
    // child owns.
    mboundView0.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Reports pending work left in the child even when this binding's own flags are clear.
    if (mboundView0.hasPendingBindings()) return true;
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    switch(variableId) {
        case 23 :
            setTestGsonVm((TestGsonVm) variable);
            break;
        default:
            variableSet = false;
    }
    return variableSet;
  }

  public void setTestGsonVm(TestGsonVm TestGsonVm) {
    // Observes the new view model in slot 0 so its notices reach onFieldChange.
    updateRegistration(0, TestGsonVm);
    this.mTestGsonVm = TestGsonVm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
  }
  public TestGsonVm getTestGsonVm() {
    return mTestGsonVm;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeTestGsonVm((TestGsonVm) object, fieldId);
    }
    return false;
  }
  private boolean onChangeTestGsonVm(TestGsonVm TestGsonVm, int fieldId) {
        switch (fieldId) {
            // Only field id 0 counts; other field ids return false and trigger nothing.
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
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    TestGsonVm testGsonVm = mTestGsonVm;

    // Passes the view model, possibly null, to the child when either bit is set; e.g. flags 0x2
    // from invalidateAll give 0x2 & 0x3 = 0x2, so the child gets it again.
    if ((dirtyFlags & 0x3L) != 0) {

        this.mboundView0.setTestGsonVm(testGsonVm);
    }
    // Runs every time so the child flushes its own dirty state in this same pass, even if this
    // binding had nothing to push.
    executeBindingsOn(mboundView0);
  }

  public static ActivityTestGsonBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  public static ActivityTestGsonBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
    return (ActivityTestGsonBinding)DataBindingUtil.<ActivityTestGsonBinding>inflate(inflater, R.layout.activity_test_gson, root, attachToRoot, bindingComponent);
  }
  public static ActivityTestGsonBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  public static ActivityTestGsonBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
    return bind(inflater.inflate(R.layout.activity_test_gson, null, false), bindingComponent);
  }
  public static ActivityTestGsonBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ActivityTestGsonBinding bind(View view, DataBindingComponent bindingComponent) {
    // Only the activity_test_gson root carries this tag; any other view throws.
    if (!"layout/activity_test_gson_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityTestGsonBinding(bindingComponent, view);
  }
}
