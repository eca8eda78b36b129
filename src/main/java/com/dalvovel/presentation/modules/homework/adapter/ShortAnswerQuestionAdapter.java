/*
 * Shows the answer images of one short-answer question in a RecyclerView and lets them be
 * reordered by drag or removed by swipe through MyItemTouchCallback. The questionId given at
 * construction is passed to every view holder, so their click events can name the question.
 */
package com.dalvovel.presentation.modules.homework.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.ViewGroup;

import com.easyrecyclerview.adapter.BaseViewHolder;
import com.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.dalvovel.presentation.R;
import com.dalvovel.presentation.common.utils.MyItemTouchCallback;
import com.dalvovel.presentation.databinding.ItemShortAnswerQuestionBinding;
import com.dalvovel.presentation.modules.homework.holders.ShortAnswerQuestionViewHolder;
import com.dalvovel.presentation.modules.homework.models.ShortAnswerQueationModel;

import java.util.Collections;
import java.util.List;

public class ShortAnswerQuestionAdapter extends RecyclerArrayAdapter<ShortAnswerQueationModel> implements MyItemTouchCallback.ItemTouchAdapter {

    private String questionId;

    /**
     * Held by reference from setShortAnswerQueationModels. onMove and onSwiped edit it in place,
     * so the caller sees the new order.
     */
    private List<ShortAnswerQueationModel> shortAnswerQueationModels;

    public ShortAnswerQuestionAdapter(Context context, String questionId) {
        super(context);
        this.questionId = questionId;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ShortAnswerQuestionViewHolder(questionId, (ItemShortAnswerQuestionBinding) DataBindingUtil.inflate(layoutInflater, R.layout.item_short_answer_question, parent, false));
    }

    @Override
    public void onMove(int fromPosition, int toPosition) {
        // Works on the list given to setShortAnswerQueationModels, which must be set before any
        // drag or swipe, and on the shown items alike.
        if (fromPosition < toPosition) {
            // Moving forward by adjacent swaps shifts the items in between back by one. From 1 to
            // 3, it swaps 1 with 2 and then 2 with 3, so [a,b,c,d] becomes [a,c,d,b].
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(shortAnswerQueationModels, i, i + 1);
                Collections.swap(mObjects, i, i + 1);
            }
        } else {
            // Moving backward mirrors this. From 3 to 1, it swaps 3 with 2 and then 2 with 1, so
            // [a,b,c,d] becomes [a,d,b,c].
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(shortAnswerQueationModels, i, i - 1);
                Collections.swap(mObjects, i, i - 1);
            }
        }
        // One move notice is enough, because the swaps leave the dragged item at toPosition and
        // the items between shifted by one.
        notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public void onSwiped(int position) {
        // Takes the item at this position out of the list given to setShortAnswerQueationModels,
        // then tells the RecyclerView that the row is gone.
        shortAnswerQueationModels.remove(position);
        notifyItemRemoved(position);
    }

    public void setShortAnswerQueationModels(List<ShortAnswerQueationModel> shortAnswerQueationModels) {
        this.shortAnswerQueationModels = shortAnswerQueationModels;
    }
}
