/*
 * Declares the views and the model that every binding of item_kemu_score_layout shares, and leaves
 * setModel and the rebind to the concrete classes. Callers inflate or bind through the static
 * factories. These go through DataBindingUtil or ViewDataBinding.bind, which use the layout id and
 * the root's tag to choose and build the matching concrete binding. The view fields are handed in
 * once by a subclass constructor and never change after that. getModel returns whatever the
 * subclass last stored in mModel.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvovel.presentation.R;
import com.dalvovel.presentation.modules.examRelated.models.SubjectScoreModel;

/**
 * Base binding for item_kemu_score_layout (one subject's score in the all-subjects report).
 * Subclasses, picked by the root tag, supply setModel.
 */
public abstract class ItemKemuScoreLayoutBinding extends ViewDataBinding {
    // views
    @NonNull
    public final ImageView ivSubject;
    @NonNull
    public final TextView textScore;
    @NonNull
    public final TextView textSubject;
    @NonNull
    public final TextView textTotalScore;
    /**
     * Holds whatever setModel last stored. It is null until a model is bound.
     */
    @Bindable
    protected SubjectScoreModel mModel;

    /**
     * Subclasses pass the views they mapped, in the order icon, score, subject and total; the
     * parameter order must match what they pull from their bindings arrays.
     */
    protected ItemKemuScoreLayoutBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , ImageView ivSubject
            , TextView textScore
            , TextView textSubject
            , TextView textTotalScore
    ) {
        // localFieldCount is the number of observer slots; both concrete classes pass 0.
        super(bindingComponent, root, localFieldCount);
        this.ivSubject = ivSubject;
        this.textScore = textScore;
        this.textSubject = textSubject;
        this.textTotalScore = textTotalScore;
    }

    /**
     * Each concrete class stores the model, marks it dirty and queues a rebind.
     */
    public abstract void setModel(@Nullable SubjectScoreModel model);

    @Nullable
    public SubjectScoreModel getModel() {
        return mModel;
    }

    @NonNull
    public static ItemKemuScoreLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemKemuScoreLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemKemuScoreLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemKemuScoreLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil returns the concrete subclass chosen for this layout, typed as the base
        // class.
        return DataBindingUtil.<ItemKemuScoreLayoutBinding>inflate(inflater, R.layout.item_kemu_score_layout, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemKemuScoreLayoutBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and does not attach, unlike the overload that takes a root.
        return DataBindingUtil.<ItemKemuScoreLayoutBinding>inflate(inflater, R.layout.item_kemu_score_layout, null, false, bindingComponent);
    }

    @NonNull
    public static ItemKemuScoreLayoutBinding bind(@NonNull View view, DataBindingComponent bindingComponent) {
        // Uses the layout id so that ViewDataBinding.bind can choose the matching subclass for
        // this view.
        return (ItemKemuScoreLayoutBinding)bind(bindingComponent, view, R.layout.item_kemu_score_layout);
    }
}
