/*
 * Binds a list of answer options to tiles in a RecyclerView and reports taps. Each tap hides the
 * tile and passes its bean to the registered listener, but only while the shared selected-options
 * map holds fewer entries than optionSize. The adapter only reads that map and never adds to it,
 * so the caller must fill it for the cap to take effect. Each bean also keeps a reference to the
 * TextView it was first bound to.
 */
package com.alvolio.music.modules.pk.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvolio.music.interfaces.OnSelectWordListener;
import com.alvolio.music.modules.pk.bean.AnswerOptionBean;
import com.dalvovel.presentation.R;

import java.util.List;
import java.util.Map;

public class RecyclerAdapter extends RecyclerView.Adapter<RecyclerAdapter.ViewHolder> {
    Context context;
    private List<AnswerOptionBean> optionBeanList;
    /**
     * Held by reference and only its size is read. Entries the caller adds or removes decide
     * whether later taps register.
     */
    Map<Integer, AnswerOptionBean> selectOptions;
    /**
     * The cap on selections. For example, with optionSize 4 and four entries already in
     * selectOptions, taps do nothing and the tile stays visible.
     */
    int optionSize;
    public OnSelectWordListener onSelectWordListener;

    public void setOptionSize(int optionSize) {
        this.optionSize = optionSize;
    }

    public RecyclerAdapter(Context context, List<AnswerOptionBean> optionBeanList, Map<Integer, AnswerOptionBean> selectOptions, int optionSize) {
        this.context = context;
        this.optionBeanList = optionBeanList;
        this.selectOptions = selectOptions;
        this.optionSize = optionSize;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.gridview_item_answer_option, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final AnswerOptionBean answerOptionBean = optionBeanList.get(position);
        final TextView option_text = holder.textView;
        // The view is stored only on the first bind of a bean. Later binds of the same bean leave
        // the stored view unchanged.
        if (answerOptionBean.getOptionView() == null) {
            answerOptionBean.setOptionView(option_text);
        }
        option_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectOptions.size() < optionSize) {
                    option_text.setVisibility(View.INVISIBLE);
                    // setOnSelectWordListener must be called before any tile is tapped, because
                    // this field is used without a null check.
                    onSelectWordListener.selectWordListener(answerOptionBean);
                }
            }
        });
        option_text.setText(answerOptionBean.getAnswerOption());
        // Make the option square once its width is known
        ViewTreeObserver vto = option_text.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener first makes it a one-shot. Setting the layout params below
                // triggers another layout pass, and without this the listener would run again on
                // every pass.
                option_text.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                // Uses the measured width for both sides, so a 120-pixel-wide tile becomes 120 by
                // 120. These new RelativeLayout params replace any rules or margins the inflated
                // layout had.
                option_text.setLayoutParams(new RelativeLayout.LayoutParams(option_text.getWidth(), option_text.getWidth()));
            }
        });
    }

    @Override
    public int getItemCount() {
        return optionBeanList.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        TextView textView;

        public ViewHolder(View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(R.id.option_text);
        }
    }

    public void setOnSelectWordListener(OnSelectWordListener onSelectWordListener) {
        this.onSelectWordListener = onSelectWordListener;
    }
}
