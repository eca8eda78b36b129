/*
 * Backs the option list of a choice question. Each view holder gets this adapter plus the play and
 * image-preview listeners, and reads from the adapter the checked positions, the playing position
 * and the student's earlier answer. toggle, setmPlayCheckPosition and enableAudio each update
 * state and then refresh every row. The listeners must be set before rows are created, because
 * OnCreateViewHolder copies them into each new holder.
 */
package com.alvolio.music.modules.practice.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.evlavo.adapter.BaseViewHolder;
import com.evlavo.adapter.RecyclerArrayAdapter;
import com.alvolio.music.modules.practice.beans.ItemWrapper;
import com.alvolio.music.modules.practice.beans.SingleAnswer;
import com.alvolio.music.modules.practice.holder.PracticeOptionViewHolder;
import com.dalvovel.presentation.R;

import java.util.Set;
import java.util.TreeSet;

/**
 * 选择题的选项。记录选中的选项位置、正在播放的音频选项位置，以及解析时要标红的学生原答案
 * （单选用mPrevSelected，多选用multiPrevSelected；多选题multiPrevSelected不为null）。
 */
public class PracticeOptionAdapter extends RecyclerArrayAdapter<ItemWrapper<SingleAnswer.Item>> {
    /**
     * The TreeSet keeps the checked positions in ascending order; for example, taps on 2 then 0
     * give [0, 2].
     */
    private final Set<Integer> checkedItems = new TreeSet<>();
    private final Set<Integer> multiPrevSelected;
    private int mPrevSelected = -1;
    private int mPlayCheckPosition = -1;
    private PracticeOptionViewHolder.OnPlayClickListener onPlayClickListener;
    private PracticeOptionViewHolder.OnImagePreivewListener onImagePreivewListener;

    public PracticeOptionAdapter(Context context, boolean multi) {
        super(context);
        // Whether the question is multi-choice is fixed at construction and is recorded only by
        // whether this set exists.
        multiPrevSelected = multi ? new TreeSet<Integer>() : null;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        PracticeOptionViewHolder holder = new PracticeOptionViewHolder(parent, R.layout.item_practice_option, this);
        holder.setOnPlayClickListener(onPlayClickListener);
        holder.setOnImagePreivewListener(onImagePreivewListener);
        return holder;
    }

    public boolean isMulti() {
        return multiPrevSelected != null;
    }

    /**
     * 点击一个选项：单选时替换原来的选择，多选时切换该选项
     */
    public void toggle(int position) {
        if (isMulti()) {
            // remove returns false when the position was not checked, so the same tap adds it. For
            // example, toggling 3 in {1,3} gives {1}.
            if (!checkedItems.remove(position)) {
                checkedItems.add(position);
            }
        } else {
            // Single choice always holds exactly one position, even when the same option is tapped
            // again.
            checkedItems.clear();
            checkedItems.add(position);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own set, so changes made by callers alter what the rows display.
     */
    public Set<Integer> getCheckedItems() {
        return checkedItems;
    }

    public Set<Integer> getMultiPrevSelected() {
        return multiPrevSelected;
    }

    public int getmPrevSelected() {
        return mPrevSelected;
    }

    public void setmPrevSelected(int mPrevSelected) {
        this.mPrevSelected = mPrevSelected;
    }

    public int getmPlayCheckPosition() {
        return mPlayCheckPosition;
    }

    /**
     * -1表示没有正在播放的选项
     */
    public void setmPlayCheckPosition(int mPlayCheckPosition) {
        this.mPlayCheckPosition = mPlayCheckPosition;
        notifyDataSetChanged();
    }

    /**
     * 音频选项下载完成后可以播放
     */
    public void enableAudio(String url) {
        for (int i = 0; i < getCount(); i++) {
            // Every option whose audio equals the url is enabled, so options that share one file
            // all become playable together.
            if (url.equals(getItem(i).item.audio)) {
                getItem(i).enalbe = true;
            }
        }
        notifyDataSetChanged();
    }

    public void setOnPlayClickListener(PracticeOptionViewHolder.OnPlayClickListener onPlayClickListener) {
        this.onPlayClickListener = onPlayClickListener;
    }

    public void setOnImagePreivewListener(PracticeOptionViewHolder.OnImagePreivewListener onImagePreivewListener) {
        this.onImagePreivewListener = onImagePreivewListener;
    }
}
