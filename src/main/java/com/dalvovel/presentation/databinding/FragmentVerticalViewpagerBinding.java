/*
 * Holds typed references to the views of the fragment_vertical_viewpager layout and a VerticalVms
 * variable, and leaves setVerticalVms to a concrete subclass. Every static inflate and bind
 * overload ends in DataBindingUtil with this layout id. Overloads given no component pass
 * DataBindingUtil.getDefaultComponent(), and each returns the result cast to this type.
 */
package com.dalvovel.presentation.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalvovel.presentation.R;
import com.dalvovel.presentation.modules.examRelated.vms.VerticalVms;

public abstract class FragmentVerticalViewpagerBinding extends ViewDataBinding {
    // views
    @NonNull
    public final android.widget.TextView btnAnswer;
    @NonNull
    public final com.dalvovel.presentation.common.views.ChartView chartView;
    @NonNull
    public final View lineChoiceAnswer;
    @NonNull
    public final android.widget.LinearLayout llChoiceAnswer;
    @NonNull
    public final android.widget.LinearLayout llExam;
    @NonNull
    public final android.widget.LinearLayout llHisAnswer;
    @NonNull
    public final TextView textRightAnwser;
    /**
     * getVerticalVms returns this field as it is, and it stays null until something assigns it.
     */
    @Bindable
    protected VerticalVms mVerticalVms;
    /**
     * The views arrive already located. localFieldCount is passed to ViewDataBinding as the number
     * of observed fields.
     */
    protected FragmentVerticalViewpagerBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , android.widget.TextView btnAnswer
            , com.dalvovel.presentation.common.views.ChartView chartView
            , View lineChoiceAnswer
            , android.widget.LinearLayout llChoiceAnswer
            , android.widget.LinearLayout llExam
            , android.widget.LinearLayout llHisAnswer
            , TextView textRightAnwser
    ) {
        super(bindingComponent, root, localFieldCount);
        this.btnAnswer = btnAnswer;
        this.chartView = chartView;
        this.lineChoiceAnswer = lineChoiceAnswer;
        this.llChoiceAnswer = llChoiceAnswer;
        this.llExam = llExam;
        this.llHisAnswer = llHisAnswer;
        this.textRightAnwser = textRightAnwser;
    }

    /**
     * A concrete binding decides how a new vm is stored and how the views are rebound from it.
     */
    public abstract void setVerticalVms(@Nullable VerticalVms verticalVms);

    @Nullable
    public VerticalVms getVerticalVms() {
        return mVerticalVms;
    }

    @NonNull
    public static FragmentVerticalViewpagerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentVerticalViewpagerBinding inflate(LayoutInflater inflater) {
        // The parent-less path leads to the overload below, which passes a null parent and false
        // for attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentVerticalViewpagerBinding bind(@NonNull View view) {
        // Uses the application-wide default component from DataBindingUtil.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentVerticalViewpagerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // With attachToRoot true, the inflated layout is added to root.
        return DataBindingUtil.<FragmentVerticalViewpagerBinding>inflate(inflater, R.layout.fragment_vertical_viewpager, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentVerticalViewpagerBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentVerticalViewpagerBinding>inflate(inflater, R.layout.fragment_vertical_viewpager, null, false, bindingComponent);
    }

    @NonNull
    public static FragmentVerticalViewpagerBinding bind(@NonNull View view, DataBindingComponent bindingComponent) {
        // Binds a view already inflated from fragment_vertical_viewpager and casts the returned
        // binding to this type.
        return (FragmentVerticalViewpagerBinding)bind(bindingComponent, view, R.layout.fragment_vertical_viewpager);
    }
}
