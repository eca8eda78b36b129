/*
 * Holds typed references to the home screen's views and the HomeHandlers variable, with static
 * factories that inflate or bind the home layout. The factories leave the choice of concrete
 * binding to DataBindingUtil or the base class, keyed by the layout id. A subclass supplies the
 * view references through the protected constructor and implements setHandlers. The getter only
 * returns what that setter stored.
 */
package com.dalvovel.presentation.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.dalvovel.presentation.R;
import com.dalvovel.presentation.common.views.MyToolBar;
import com.dalvovel.presentation.modules.main.handlers.HomeHandlers;

/** Binding for the home layout; the bindings themselves are implemented by subclasses.
 */
public abstract class ActivityHomeBinding extends android.databinding.ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivFirst;

  @NonNull
  public final ImageView ivSecond;

  @NonNull
  public final LinearLayout llHaveData;

  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final LinearLayout llScore;

  @NonNull
  public final CoordinatorLayout main;

  @NonNull
  public final BGARefreshLayout refreshLayout;

  @NonNull
  public final TextView textExamName;

  @NonNull
  public final TextView textGradeName;

  @NonNull
  public final TextView textScore;

  @NonNull
  public final TextView textTotalScore;

  @NonNull
  public final MyToolBar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  // variables
  @Nullable
  protected HomeHandlers mHandlers;

  /**
   * Every view reference is supplied by the subclass and stored as given. localFieldCount passes
   * straight to the base class.
   */
  protected ActivityHomeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root_,
      int localFieldCount, @NonNull ImageView imageView, @NonNull ImageView ivFirst,
      @NonNull ImageView ivSecond, @NonNull LinearLayout llHaveData,
      @NonNull LinearLayout llNoData, @NonNull LinearLayout llScore,
      @NonNull CoordinatorLayout main, @NonNull BGARefreshLayout refreshLayout,
      @NonNull TextView textExamName, @NonNull TextView textGradeName, @NonNull TextView textScore,
      @NonNull TextView textTotalScore, @NonNull MyToolBar toolbar,
      @NonNull TextView toolbarTitle) {
    super(bindingComponent, root_, localFieldCount);
    this.imageView = imageView;
    this.ivFirst = ivFirst;
    this.ivSecond = ivSecond;
    this.llHaveData = llHaveData;
    this.llNoData = llNoData;
    this.llScore = llScore;
    this.main = main;
    this.refreshLayout = refreshLayout;
    this.textExamName = textExamName;
    this.textGradeName = textGradeName;
    this.textScore = textScore;
    this.textTotalScore = textTotalScore;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  /**
   * Implementations decide how storing the handlers triggers a rebind.
   */
  public abstract void setHandlers(@Nullable HomeHandlers handlers);

  @Nullable
  public HomeHandlers getHandlers() {
    // Returns what a subclass's setHandlers last stored, or null before any handlers are set.
    return mHandlers;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @NonNull DataBindingComponent bindingComponent) {
    // The given parent and attach flag are passed on; the returned binding is whichever concrete
    // type is registered for the layout.
    return DataBindingUtil.<ActivityHomeBinding>inflate(inflater, R.layout.activity_home, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull DataBindingComponent bindingComponent) {
    // Inflates with no parent and does not attach the result.
    return DataBindingUtil.<ActivityHomeBinding>inflate(inflater, R.layout.activity_home, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View view,
      @NonNull DataBindingComponent bindingComponent) {
    // Binds an existing view through the base class, which resolves the binding for the home
    // layout id.
    return (ActivityHomeBinding)bind(bindingComponent, view, R.layout.activity_home);
  }
}
