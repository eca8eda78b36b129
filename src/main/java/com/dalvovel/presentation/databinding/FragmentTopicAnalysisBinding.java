/*
 * Declares the topic-analysis fragment layout's views as public final fields and keeps a protected
 * view-model slot. The binding logic itself, including setVm, is left to a subclass. The
 * constructor only stores the views it is handed and passes the observable-field count to
 * ViewDataBinding. The static inflate and bind overloads fill in the default DataBindingComponent
 * where none is given. Each then resolves the layout through DataBindingUtil or ViewDataBinding
 * and casts the result to this abstract type.
 */
package com.dalvovel.presentation.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.easyrecyclerview.EasyRecyclerView;
import com.dalvovel.presentation.R;
import com.dalvovel.presentation.common.views.ScoreProgress;
import com.dalvovel.presentation.modules.examRelated.vms.TopicAnalysisFragmentVm;

public abstract class FragmentTopicAnalysisBinding extends ViewDataBinding {
  // views
  public final View line1;
  public final LinearLayout llEverySubject;
  public final TextView myScore;
  public final EasyRecyclerView recycleViewScore;
  public final BGARefreshLayout refreshLayout;
  public final ScoreProgress sp;
  public final TextView tv;
  public final TextView tvAvg;
  public final TextView tvAvgScore;
  public final TextView tvEverySubject;
  public final TextView tvMax;
  public final TextView tvMaxScore;
  public final TextView tvMyScore;
  public final TextView tvSocre;
  // variables
  protected TopicAnalysisFragmentVm mVm;

  /**
   * Every view arrives already located, so this constructor does no mapping or tag clearing of its
   * own.
   */
  protected FragmentTopicAnalysisBinding(DataBindingComponent bindingComponent, View root_,
      int localFieldCount, View line1, LinearLayout llEverySubject, TextView myScore,
      EasyRecyclerView recycleViewScore, BGARefreshLayout refreshLayout, ScoreProgress sp,
      TextView tv, TextView tvAvg, TextView tvAvgScore, TextView tvEverySubject, TextView tvMax,
      TextView tvMaxScore, TextView tvMyScore, TextView tvSocre) {
    // The caller chooses localFieldCount, which sets how many observable slots the base class
    // reserves.
    super(bindingComponent, root_, localFieldCount);
    this.line1 = line1;
    this.llEverySubject = llEverySubject;
    this.myScore = myScore;
    this.recycleViewScore = recycleViewScore;
    this.refreshLayout = refreshLayout;
    this.sp = sp;
    this.tv = tv;
    this.tvAvg = tvAvg;
    this.tvAvgScore = tvAvgScore;
    this.tvEverySubject = tvEverySubject;
    this.tvMax = tvMax;
    this.tvMaxScore = tvMaxScore;
    this.tvMyScore = tvMyScore;
    this.tvSocre = tvSocre;
  }

  /**
   * Returns whatever the subclass's setVm stored, or null before any view model is set.
   */
  public TopicAnalysisFragmentVm getVm() {
    return mVm;
  }

  public abstract void setVm(TopicAnalysisFragmentVm Vm);

  public static FragmentTopicAnalysisBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentTopicAnalysisBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentTopicAnalysisBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentTopicAnalysisBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot,
      DataBindingComponent bindingComponent) {
    return (FragmentTopicAnalysisBinding) DataBindingUtil
        .inflate(inflater, R.layout.fragment_topic_analysis, root, attachToRoot, bindingComponent);
  }

  public static FragmentTopicAnalysisBinding inflate(LayoutInflater inflater,
      DataBindingComponent bindingComponent) {
    // Unlike the inflate overloads in the other bindings, this one inflates with a null parent
    // through DataBindingUtil rather than through bind.
    return (FragmentTopicAnalysisBinding) DataBindingUtil
        .inflate(inflater, R.layout.fragment_topic_analysis, null, false, bindingComponent);
  }

  public static FragmentTopicAnalysisBinding bind(View view,
      DataBindingComponent bindingComponent) {
    // Passes this layout's resource id to ViewDataBinding's static bind and casts the result. No
    // tag check is made in this method before that call.
    return (FragmentTopicAnalysisBinding) bind(bindingComponent, view, R.layout.fragment_topic_analysis);
  }
}
