/*
 * Shows one answer image of a short-answer question and reports taps through RxBus. A tap on the
 * delete area posts a DelImageEvent and a tap on the image posts a ClickImageEvent, each with the
 * row's adapter position and the question id given at construction. Subscribers on the bus handle
 * the deletion or the image; this holder only loads the image with Glide and publishes the events.
 */
package com.dalvovel.presentation.modules.homework.holders;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.bumptech.glide.Glide;
import com.easyrecyclerview.adapter.BaseViewHolder;
import com.hwangjr.rxbus.RxBus;
import com.dalvovel.presentation.common.rxevents.ClickImageEvent;
import com.dalvovel.presentation.common.rxevents.DelImageEvent;
import com.dalvovel.presentation.databinding.ItemShortAnswerQuestionBinding;
import com.dalvovel.presentation.modules.homework.models.ShortAnswerQueationModel;

public class ShortAnswerQuestionViewHolder extends BaseViewHolder<ShortAnswerQueationModel, ItemShortAnswerQuestionBinding> {

    /**
     * Read once when the holder is built, and used as the Glide context for every image this
     * holder loads.
     */
    public Context context = getContext();

    public String questionId;

    public <T extends ViewDataBinding> ShortAnswerQuestionViewHolder(String questionId, ItemShortAnswerQuestionBinding itemShortAnswerQuestionBinding) {
        super(itemShortAnswerQuestionBinding);
        this.questionId = questionId;
    }

    @Override
    public void setData(final ShortAnswerQueationModel data) {
        super.setData(data);
        dataBinding.setModel(data);
        // asBitmap decodes the image as a still bitmap before it is shown in the answer image
        // view.
        Glide.with(context).load(data.image_path).asBitmap().into(dataBinding.imageAnswer);
        dataBinding.llDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, not at bind time, so it stays correct after
                // drags move the row. It is RecyclerView.NO_POSITION if the row has left the
                // adapter.
                RxBus.get().post(new DelImageEvent(ShortAnswerQuestionViewHolder.this.getAdapterPosition(), ShortAnswerQuestionViewHolder.this.questionId));
            }
        });

        dataBinding.imageAnswer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RxBus.get().post(new ClickImageEvent(ShortAnswerQuestionViewHolder.this.getAdapterPosition(), ShortAnswerQuestionViewHolder.this.questionId));
            }
        });
    }
}
