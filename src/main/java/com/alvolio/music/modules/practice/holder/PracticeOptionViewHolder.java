/*
 * Binds one answer option in a practice question list: a letter label, then text, an image or an
 * audio play toggle, plus styling from the adapter's checked items and earlier wrong picks. Each
 * bind first resets visibility, gravity, background and text color to values captured at
 * construction, because a recycled view may still hold another row's state. Taps on audio and
 * images go to the two listener fields, which the owner sets before the user can tap. setData
 * reads the adapter, so the holder has to be built with the three-argument constructor.
 */
package com.alvolio.music.modules.practice.holder;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.support.annotation.LayoutRes;
import android.support.v4.view.ViewCompat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evlavo.adapter.BaseViewHolder;
import com.alvolio.music.modules.practice.adapter.PracticeOptionAdapter;
import com.alvolio.music.modules.practice.beans.ItemWrapper;
import com.alvolio.music.modules.practice.beans.SingleAnswer;
import com.alvolio.music.utils.ImageLoaderUtils;
import com.dalvovel.presentation.R;

public class PracticeOptionViewHolder extends BaseViewHolder<ItemWrapper<SingleAnswer.Item>> {
    RadioButton rb_option;
    LinearLayout ll_option;
    TextView tv_item;
    ImageView iv_item;
    RelativeLayout rl_item;
    RadioButton rb_music_item;
    LinearLayout fl_item;

    public OnPlayClickListener onPlayClickListener;
    public OnImagePreivewListener mOnImagePreivewListener;
    private PracticeOptionAdapter adapter;
    private Drawable mOptionBackground;
    private ColorStateList mOptionTextColors;
    private int mOptionGravity;

    public PracticeOptionViewHolder(ViewGroup parent, @LayoutRes int res) {
        super(parent, res);
        init();
    }

    public PracticeOptionViewHolder(ViewGroup parent, @LayoutRes int res, PracticeOptionAdapter adapter) {
        super(parent, res);
        this.adapter = adapter;
        init();
    }

    /**
     * Looks up the child views and saves the letter button's original background, text colors and
     * gravity so setData can restore them on each bind.
     */
    private void init() {
        rb_option = $(R.id.rb_option);
        ll_option = $(R.id.ll_option);
        tv_item = $(R.id.tv_item);
        iv_item = $(R.id.iv_item);
        rl_item = $(R.id.rl_item);
        rb_music_item = $(R.id.rb_music_item);
        fl_item = $(R.id.fl_item);
        mOptionBackground = rb_option.getBackground();
        mOptionTextColors = rb_option.getTextColors();
        mOptionGravity = ((LinearLayout.LayoutParams) rb_option.getLayoutParams()).gravity;
    }

    @Override
    public void setData(ItemWrapper<SingleAnswer.Item> data) {
        super.setData(data);
        // Adding 65 turns the zero-based position into a capital letter: position 0 gives 'A',
        // position 2 gives 'C'.
        rb_option.setText(String.valueOf((char) (getAdapterPosition() + 65)));
        // The play toggle is checked only for the row the adapter records as currently playing.
        rb_music_item.setChecked(getAdapterPosition() == adapter.getmPlayCheckPosition());

        SingleAnswer.Item item = data.item;
        tv_item.setVisibility(View.GONE);
        fl_item.setVisibility(View.GONE);
        rl_item.setVisibility(View.GONE);
        ((LinearLayout.LayoutParams) rb_option.getLayoutParams()).gravity = mOptionGravity;
        // Only one content kind is shown, text before image and image before audio; an item with
        // all three null shows none of them.
        if (item.text != null) {
            tv_item.setVisibility(View.VISIBLE);
            tv_item.setText(item.text);
        } else if (item.image != null) {
            fl_item.setVisibility(View.VISIBLE);
            ((LinearLayout.LayoutParams) rb_option.getLayoutParams()).gravity = Gravity.TOP;
            ImageLoaderUtils.displayItemByGlide(getContext(), item.image, iv_item);
            // The transition name and tag both embed the position, for example image3 and tag3 for
            // the fourth row, so each image gets its own values.
            ViewCompat.setTransitionName(iv_item, "image" + getAdapterPosition());
            iv_item.setTag(R.id.tag_iamge, "tag" + getAdapterPosition());
            setImagePreviewListener(getAdapterPosition(), iv_item);
        } else if (item.audio != null) {
            rl_item.setVisibility(View.VISIBLE);
            // Enabled state follows the wrapper's enalbe flag, so disabled rows ignore taps on the
            // audio area.
            if (data.enalbe) {
                rl_item.setEnabled(true);
                rb_music_item.setEnabled(true);
            } else {
                rl_item.setEnabled(false);
                rb_music_item.setEnabled(false);
            }
            rl_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    // Ignores clicks when the holder has no valid adapter position, which is
                    // reported as a negative value.
                    if (position >= 0) {
                        // Flips the toggle and reports the new state for the clicked position,
                        // true when it becomes checked and false when it is cleared.
                        if (rb_music_item.isChecked()) {
                            rb_music_item.setChecked(false);
                            onPlayClickListener.onPlayClick(position, false);
                        } else {
                            rb_music_item.setChecked(true);
                            onPlayClickListener.onPlayClick(position, true);
                        }
                    }
                }
            });
            // The button itself takes no clicks, so every tap goes through the row's listener and
            // the toggle and callback stay in step.
            rb_music_item.setClickable(false);
        }

        // Restores the default look before any wrong-answer styling, so a recycled row does not
        // keep the wrong-answer background from an earlier bind.
        ViewCompat.setBackground(rb_option, mOptionBackground);
        rb_option.setTextColor(mOptionTextColors);
        //如果是多选则和单选不同处理
        if (adapter.getMultiPrevSelected() != null) {
            rb_option.setChecked(adapter.getCheckedItems().contains(getAdapterPosition()));
            if (adapter.getMultiPrevSelected().contains(getAdapterPosition())) {
                rb_option.setBackgroundResource(R.drawable.practice_analysis_wrong);
                rb_option.setTextColor(getContext().getResources().getColor(android.R.color.white));
            }
        } else {
            rb_option.setChecked(adapter.getCheckedItems().contains(getAdapterPosition()));
            // In single choice -1 means no earlier pick; otherwise only that one position is
            // marked wrong.
            if (adapter.getmPrevSelected() != -1 && getAdapterPosition() == adapter.getmPrevSelected()) {
                rb_option.setBackgroundResource(R.drawable.practice_analysis_wrong);
                rb_option.setTextColor(getContext().getResources().getColor(android.R.color.white));
            }
        }
    }

    private void setImagePreviewListener(final int index, final ImageView imageView) {
        // The index is captured at bind time, so a click reports the position the row had when it
        // was last bound.
        iv_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnImagePreivewListener.onImageClick(index, imageView);
            }
        });
    }


    public void setOnPlayClickListener(OnPlayClickListener onPlayClickListener) {
        this.onPlayClickListener = onPlayClickListener;
    }


    public void setOnImagePreivewListener(OnImagePreivewListener onImagePreivewListener) {
        mOnImagePreivewListener = onImagePreivewListener;
    }

    public interface OnPlayClickListener {
        public void onPlayClick(int position, boolean check);
    }

    public interface OnImagePreivewListener {
        void onImageClick(int index, ImageView imageView);
    }
}
