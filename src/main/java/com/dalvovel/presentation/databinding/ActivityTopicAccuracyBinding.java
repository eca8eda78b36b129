/*
 * Binds the topic accuracy activity layout, whose root includes content_topic_accuracy as a child
 * binding exposed as content. A TopicAccuracyVm set here is observed and later passed on to that
 * child, which does the view updates. Invalidation, pending checks and binding passes all reach
 * into the child. Three dirty bits are kept under a lock on this: 0x1 for the view model, 0x2 for
 * a change reported by the content binding, and 0x4 for a full refresh.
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
import com.dalvovel.presentation.modules.examRelated.vms.TopicAccuracyVm;

public class ActivityTopicAccuracyBinding extends ViewDataBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    // Size 4 matches the binding array; the root's include goes to slot 1, and the toolbar and
    // title are then found by id in slots 2 and 3.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(0,
      new String[] {"content_topic_accuracy"},
      new int[] {1},
      new int[] {R.layout.content_topic_accuracy});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.toolbar_title, 3);
  }
  // views
  public final ContentTopicAccuracyBinding content;
  public final MyToolBar toolbar;
  public final TextView toolbarTitle;
  // variables
  private TopicAccuracyVm mVm;

  private final CoordinatorLayout mboundView0;

  private long mDirtyFlags = -1;
  public ActivityTopicAccuracyBinding(DataBindingComponent bindingComponent, View root) {
    // Two observable slots: 0 for the view model and 1 for the content binding, matching the cases
    // in onFieldChange.
    super(bindingComponent, root, 2);
    final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
    this.content = (ContentTopicAccuracyBinding) bindings[1];
    setContainedBinding(this.content);
    this.mboundView0 = (CoordinatorLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.toolbar = (MyToolBar) bindings[2];
    this.toolbarTitle = (TextView) bindings[3];
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is the full-refresh bit here, since 0x1 and 0x2 belong to the two observed slots.
        mDirtyFlags = 0x4L;
    }
    // Cascades the refresh so content also rebinds its own views.
    content.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (content.hasPendingBindings()) return true;
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    switch(variableId) {
        case 28 :
            setVm((TopicAccuracyVm) variable);
            break;
        default:
            variableSet = false;
    }
    return variableSet;
  }

  public void setVm(TopicAccuracyVm Vm) {
    // Observes the view model in slot 0; the 0x1 bit then makes the next pass pass it on to
    // content.
    updateRegistration(0, Vm);
    this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
  }
  public TopicAccuracyVm getVm() {
    return mVm;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeVm((TopicAccuracyVm) object, fieldId);
        case 1 :
            // Slot 1 notices come from the content binding itself and set bit 0x2.
            return onChangeContent((ContentTopicAccuracyBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeVm(TopicAccuracyVm Vm, int fieldId) {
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
  private boolean onChangeContent(ContentTopicAccuracyBinding Content, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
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
    TopicAccuracyVm vm = mVm;

    // 0x5 selects the view-model and refresh bits but not 0x2; e.g. flags 0x2 alone give 0x2 & 0x5
    // = 0, so a change from content does not resend the view model, yet the call below still
    // flushes content.
    if ((dirtyFlags & 0x5L) != 0) {

        this.content.setVm(vm);
    }
    // Runs every time so content applies its own pending changes in this pass.
    executeBindingsOn(content);
  }

  public static ActivityTopicAccuracyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  public static ActivityTopicAccuracyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
    return (ActivityTopicAccuracyBinding)DataBindingUtil.<ActivityTopicAccuracyBinding>inflate(inflater, R.layout.activity_topic_accuracy, root, attachToRoot, bindingComponent);
  }
  public static ActivityTopicAccuracyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  public static ActivityTopicAccuracyBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
    return bind(inflater.inflate(R.layout.activity_topic_accuracy, null, false), bindingComponent);
  }
  public static ActivityTopicAccuracyBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ActivityTopicAccuracyBinding bind(View view, DataBindingComponent bindingComponent) {
    // Only the activity_topic_accuracy root carries this tag; any other view throws instead of
    // binding.
    if (!"layout/activity_topic_accuracy_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityTopicAccuracyBinding(bindingComponent, view);
  }
}
