/*
 * Holds the adapter for a short-answer question's list and exposes it to data binding through
 * adapterObservableField. The constructor builds the adapter once with the fragment's context and
 * questionId, and showList then feeds it a list of ShortAnswerQueationModel.
 */
package com.dalvovel.presentation.modules.homework.vm;

import android.databinding.ObservableField;

import com.dalvovel.presentation.base.BaseViewModel;
import com.dalvovel.presentation.modules.homework.adapter.ShortAnswerQuestionAdapter;
import com.dalvovel.presentation.modules.homework.models.ShortAnswerQueationModel;
import com.dalvovel.presentation.modules.homework.views.ShortAnswerQuestionFragment;

import java.util.List;

public class ShortAnswerQuestionVm extends BaseViewModel<ShortAnswerQuestionFragment> {
    public ShortAnswerQuestionAdapter adapter;
    public final ObservableField<ShortAnswerQuestionAdapter> adapterObservableField = new ObservableField<>();

    public ShortAnswerQuestionVm(ShortAnswerQuestionFragment shortAnswerQuestionFragment,String questionId) {
        super(shortAnswerQuestionFragment);
        adapter = new ShortAnswerQuestionAdapter(shortAnswerQuestionFragment.getContext(),questionId);
        adapterObservableField.set(adapter);
    }

    /**
     * Passes the same list both to the adapter's setter and to addAll, which fills the displayed
     * items.
     */
    public void showList(List<ShortAnswerQueationModel> shortAnswerQueationModels) {
        adapter.setShortAnswerQueationModels(shortAnswerQueationModels);
        adapter.addAll(shortAnswerQueationModels);
    }
}
