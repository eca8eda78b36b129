/*
 * Declares the shared shape of the short-answer question item binding: the answer image, the
 * delete container, the model field and the static factories. setModel is left to a subclass. Each
 * factory hands inflation or binding to the data binding library, which picks the concrete class
 * for the item_short_answer_question layout. None of these factories checks the view tag itself.
 */
package com.dalvovel.presentation.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dalvovel.presentation.R;
import com.dalvovel.presentation.modules.homework.models.ShortAnswerQueationModel;

public abstract class ItemShortAnswerQuestionBinding extends ViewDataBinding{
    // views
    public final ImageView imageAnswer;
    public final LinearLayout llDel;
    // variables
    protected ShortAnswerQueationModel mModel;

    /**
     * Subclasses pass in views they have already located, and the local field count goes straight
     * to ViewDataBinding.
     */
    protected ItemShortAnswerQuestionBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
            , ImageView imageAnswer, LinearLayout llDel
            ) {
        super(bindingComponent, root_, localFieldCount);
        this.imageAnswer = imageAnswer;
        this.llDel = llDel;
    }
    /**
     * getModel returns whatever an implementation stores in mModel.
     */
    public abstract void setModel(ShortAnswerQueationModel Model);
    public ShortAnswerQueationModel getModel() {
        return mModel;
    }

    /**
     * Uses the default component; the new root is attached only when attachToRoot is true.
     */
    public static ItemShortAnswerQuestionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemShortAnswerQuestionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemShortAnswerQuestionBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemShortAnswerQuestionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemShortAnswerQuestionBinding)DataBindingUtil.inflate(inflater, R.layout.item_short_answer_question, root, attachToRoot, bindingComponent);
    }
    public static ItemShortAnswerQuestionBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching.
        return (ItemShortAnswerQuestionBinding)DataBindingUtil.inflate(inflater, R.layout.item_short_answer_question, null, false, bindingComponent);
    }
    public static ItemShortAnswerQuestionBinding bind(View view, DataBindingComponent bindingComponent) {
        // Calls ViewDataBinding's static bind with this layout id, and the library resolves which
        // binding class matches the view.
        return (ItemShortAnswerQuestionBinding)bind(bindingComponent, view, R.layout.item_short_answer_question);
    }
}
