/*
 * Handles single choice, multiple choice and true/false questions on top of BaseTestingFragment.
 * initData parses the options from the question JSON, wraps each with its position, and starts a
 * download for any option audio not yet in G.APP_MUSIC. initView then binds that adapter, so
 * initData must run first. While answering, each tap toggles an option and sends the checked set
 * as 1-based numbers to the host through Functions. In review mode no click listener is set, and
 * markPerformance checks the correct options and records the student's wrong picks.
 */
package com.alvolio.music.modules.practice.widget;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.evlavo.adapter.RecyclerArrayAdapter;
import com.squareup.otto.Subscribe;
import com.alvolio.music.base.BaseTestingFragment;
import com.alvolio.music.common.constants.G;
import com.alvolio.music.common.net.BaseTag;
import com.alvolio.music.event.OptionSelectedEvent;
import com.alvolio.music.event.SubmitEvent;
import com.alvolio.music.modules.practice.adapter.PracticeOptionAdapter;
import com.alvolio.music.modules.practice.beans.DownloadBean;
import com.alvolio.music.modules.practice.beans.ItemWrapper;
import com.alvolio.music.modules.practice.beans.PracticeTypeConstants;
import com.alvolio.music.modules.practice.beans.SingleAnswer;
import com.alvolio.music.modules.practice.holder.PracticeOptionViewHolder;
import com.alvolio.music.utils.FunctionException;
import com.alvolio.music.utils.JsonUtils;
import com.alvolio.music.utils.StringUtils;
import com.dalvovel.presentation.R;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * 单选、多选和判断题。题目可以带一段音频（background_file），选项是文字、图片或音频之一。
 * 选择改变时把选中的选项序号（从1开始）交给答题界面；解析时显示正确答案并把学生选错的标红。
 */
public class SingleTestingFragment extends BaseTestingFragment<SingleAnswer> {
    private RecyclerView rv_option;
    private PracticeOptionAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_single_testing;
    }

    @Override
    public void initData() {
        super.initData();
        // In review mode answer holds the result code read by initPerformanceBySubClass, so the
        // options come from question_answer instead.
        if (StringUtils.isPerformance(mActivity.getType())) {
            mAnswer = JsonUtils.deserialize(practiceBean.question_answer, SingleAnswer.class);
        } else {
            mAnswer = JsonUtils.deserialize(practiceBean.answer, SingleAnswer.class);
        }
        // The adapter allows several checked items only for MULTI questions.
        adapter = new PracticeOptionAdapter(mActivity, practiceBean.question_type == PracticeTypeConstants.MULTI);
        ArrayList<ItemWrapper<SingleAnswer.Item>> wrappers = new ArrayList<>();
        if (mAnswer.options != null) {
            for (int i = 0; i < mAnswer.options.size(); i++) {
                SingleAnswer.Item item = mAnswer.options.get(i);
                // Wraps each option with its 0-based position.
                ItemWrapper<SingleAnswer.Item> wrapper = new ItemWrapper<>(i, item);
                if (item.audio != null) {
                    // An option with audio stays disabled until its file, named after the URL's
                    // file name, exists under G.APP_MUSIC.
                    wrapper.enalbe = new File(G.APP_MUSIC + File.separator + StringUtils.getHttpFileName(item.audio)).exists();
                    if (!wrapper.enalbe) {
                        // The tag carries the URL so downloadMp3Callback can enable the matching
                        // option.
                        currTag = new BaseTag(item.audio);
                        download(item.audio);
                    }
                }
                wrappers.add(wrapper);
            }
        }
        adapter.addAll(wrappers);
        // Runs after addAll because it refers to adapter positions.
        if (StringUtils.isPerformance(mActivity.getType())) {
            markPerformance();
        }
    }

    /**
     * 正确选项显示为选中；学生选了但不正确的选项标红
     */
    private void markPerformance() {
        // Server answers are 1-based strings; for example, correct ["2","4"] becomes positions
        // {1,3}.
        Set<Integer> correct = new LinkedHashSet<>();
        if (mAnswer.correct != null) {
            for (String c : mAnswer.correct) {
                correct.add(StringUtils.parseInt(c) - 1);
            }
        }
        // Correct options are shown checked, whatever the student chose.
        adapter.getCheckedItems().addAll(correct);
        if (!StringUtils.isEmpty(practiceBean.upload_answer)) {
            // upload_answer holds the student's comma-separated 1-based choices. For example,
            // "1,4" with correct {1,3} marks position 0 as wrong and leaves 3 shown as correct.
            for (String s : practiceBean.upload_answer.split(",")) {
                int position = StringUtils.parseInt(s) - 1;
                // Entries below 1 give a negative position and are skipped.
                if (position >= 0 && !correct.contains(position)) {
                    // With a multi set, every wrong pick is added to it; otherwise
                    // setmPrevSelected is called once per wrong pick, in order.
                    if (adapter.getMultiPrevSelected() != null) {
                        adapter.getMultiPrevSelected().add(position);
                    } else {
                        adapter.setmPrevSelected(position);
                    }
                }
            }
        }
    }

    @Override
    public void initView() {
        super.initView();
        rv_option = (RecyclerView) rootView.findViewById(R.id.rv_option);
        rv_option.setLayoutManager(new LinearLayoutManager(mActivity));
        // Turned off so the list scrolls along with the enclosing page rather than on its own.
        rv_option.setNestedScrollingEnabled(false);
        rv_option.setAdapter(adapter);
    }

    @Override
    public void initEvent() {
        super.initEvent();
        // Review mode gets no click listener, so options cannot be changed there.
        if (!StringUtils.isPerformance(mActivity.getType())) {
            adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    adapter.toggle(position);
                    // Adapter positions are 0-based but the host gets 1-based option numbers; for
                    // example, checked {0,2} is sent as {1,3}.
                    Set<Integer> selected = new LinkedHashSet<>();
                    for (Integer i : adapter.getCheckedItems()) {
                        selected.add(i + 1);
                    }
                    try {
                        // Found by the class name OptionSelectedEvent; if the host did not
                        // register it under this kind name, the FunctionException is only printed.
                        mFunctions.invokeFunc("FUNCTION_HAS_PARAM_NO_RESULT", new OptionSelectedEvent(index, selected));
                    } catch (FunctionException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
        adapter.setOnPlayClickListener(new PracticeOptionViewHolder.OnPlayClickListener() {
            @Override
            public void onPlayClick(int position, boolean check) {
                // Playing audio is released first, both when an option is checked and when it is
                // unchecked.
                mTActivity.realseMediaPlayer();
                if (check) {
                    releaseRunnable();
                    // Only one option shows as playing; -1 clears the mark.
                    adapter.setmPlayCheckPosition(position);
                    mTActivity.realItemAudio(StringUtils.getHttpFileName(adapter.getItem(position).item.audio));
                } else {
                    adapter.setmPlayCheckPosition(-1);
                }
            }
        });
        adapter.setOnImagePreivewListener(new PracticeOptionViewHolder.OnImagePreivewListener() {
            @Override
            public void onImageClick(int index, ImageView imageView) {
                // One entry per option, so the tapped index lines up with the preview list.
                ArrayList<String> imageUrls = new ArrayList<>();
                for (int i = 0; i < adapter.getCount(); i++) {
                    imageUrls.add(adapter.getItem(i).item.image);
                }
                showPreviewDialog(imageView, imageUrls, index);
            }
        });
    }

    /**
     * 没有题目音频（如美术题）时不播放，直接进入作答
     */
    @Override
    public void checkIfBackGroundFileExist() {
        // Without question audio the listening phase is skipped and answering starts at once.
        if (StringUtils.isEmpty(mAnswer.background_file)) {
            waitMoment();
            startExamAndWaitUI();
            tb_time_remaining.setStaticText(R.string.play_done);
        } else {
            super.checkIfBackGroundFileExist();
        }
    }

    @Override
    public void resetRecycleViewItemStatus() {
        super.resetRecycleViewItemStatus();
        if (adapter != null) {
            adapter.setmPlayCheckPosition(-1);
        }
    }

    @Override
    public void downloadMp3Callback(String url, Object tag) {
        super.downloadMp3Callback(url, tag);
        // Enables the option whose audio URL matches the finished download.
        adapter.enableAudio(((BaseTag) tag).url);
    }

    @Override
    protected void initPerformanceBySubClass() {
        // answer "1" means correct, "2" wrong, and any other value means not answered.
        if ("1".equals(practiceBean.answer)) {
            tv_right_wrong.setText("正确");
            tv_right_wrong.setTextColor(getResources().getColor(R.color.green));
        } else {
            tv_right_wrong.setText("2".equals(practiceBean.answer) ? "错误" : "未答题");
            tv_right_wrong.setTextColor(getResources().getColor(R.color.orange));
        }
    }

    @Override
    protected int getPracticeTypeConstants() {
        return practiceBean.question_type;
    }

    @Override
    protected String getDownloadUrl() {
        return mAnswer.background_file;
    }

    @Override
    protected String getBanzouUrl() {
        return null;
    }

    @Override
    protected void generateDownloadBean(String url) {
        downloadBean = new DownloadBean(url, fileName, practiceBean.question_type);
    }

    @Subscribe
    @Override
    public void subscribeSubmitEvent(SubmitEvent event) {
        super.subscribeSubmitEvent(event);
    }
}
