/*
 * Runs one level of the word-guessing game. initData reads the level number sort, initView asks
 * the presenter for that level's question, and getWordQuestionCallBack builds the option grid and
 * one answer cell per answer character, then starts the timer. selectWordListener, called by
 * RecyclerAdapter through OnSelectWordListener, fills the first empty cell, and returnWord empties
 * a cell and shows its option again. Once every cell is filled, checkAnswer runs. selectOptions is
 * shared with the adapter and maps a cell index to the option placed there.
 */
package com.alvolio.music.modules.pk.widget;

import android.os.Bundle;
import android.os.SystemClock;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvolio.music.base.StudentBaseActivity;
import com.alvolio.music.interfaces.OnSelectWordListener;
import com.alvolio.music.modules.pk.adapter.RecyclerAdapter;
import com.alvolio.music.modules.pk.bean.AnswerOptionBean;
import com.alvolio.music.modules.pk.bean.GuessWordQuestionBean;
import com.alvolio.music.modules.pk.presenter.GuessWordPresenterImp;
import com.alvolio.music.modules.pk.view.IGuessWordView;
import com.alvolio.music.modules.pk.vo.GetWordQuestionRequest;
import com.alvolio.music.modules.pk.vo.GetWordQuestionResponse;
import com.dalvovel.presentation.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 猜字游戏的一关：看提示，从候选字里依次选字填满答案格。填满后与答案比较，答对进入结果页
 * GuessWordEndActivity（关卡和用时以字符串传递），答错提示重填。点已填的格子把字退回候选区。
 */
public class GuessWordActivity extends StudentBaseActivity implements IGuessWordView, OnSelectWordListener {

    ImageView iv_click;
    TextView text_guan;
    TextView text_question;
    LinearLayout ll_answer;
    RecyclerView recyclerView_option;

    /**
     * Level number from the intent; it is shown in the title, sent in the request and forwarded to
     * the result screen as a string.
     */
    int sort;
    GuessWordQuestionBean question;
    List<AnswerOptionBean> optionBeanList = new ArrayList<>();
    /**
     * 已填的字，键为答案格的位置
     */
    Map<Integer, AnswerOptionBean> selectOptions = new HashMap<>();
    /**
     * Answer cells from left to right; index i matches key i in selectOptions and character i of
     * question.answer.
     */
    List<TextView> answerViews = new ArrayList<>();
    /**
     * Set only when the question arrives, so loading time is not counted in used_time.
     */
    long startTime;
    GuessWordPresenterImp presenter;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_guess_word);
    }

    @Override
    public void initPresenter() {
        presenter = new GuessWordPresenterImp(this);
    }

    @Override
    protected void initData() {
        super.initData();
        sort = getIntent().getBundleExtra("bundle").getInt("sort");
    }

    @Override
    protected void initView() {
        super.initView();
        iv_click = (ImageView) findViewById(R.id.iv_click);
        text_guan = (TextView) findViewById(R.id.text_guan);
        text_question = (TextView) findViewById(R.id.text_question);
        ll_answer = (LinearLayout) findViewById(R.id.ll_answer);
        recyclerView_option = (RecyclerView) findViewById(R.id.recyclerView_option);
        // Options are laid out six per row.
        recyclerView_option.setLayoutManager(new GridLayoutManager(this, 6));
        text_guan.setText("第" + sort + "关");

        GetWordQuestionRequest request = new GetWordQuestionRequest();
        request.sort = sort;
        showProgress("正在加载...");
        presenter.getWordQuestion(request);
    }

    @Override
    protected void initEvent() {
        iv_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void getWordQuestionCallBack(GetWordQuestionResponse response) {
        hideProgress();
        question = response.data;
        text_question.setText(question.question);
        // The answer's length sets the cell count. For example, a four-character answer yields
        // four cells, and the same number is handed to the adapter.
        int optionSize = question.answer.length();

        // Cleared so that a second callback does not add a second copy of the options.
        optionBeanList.clear();
        for (String option : question.options) {
            optionBeanList.add(new AnswerOptionBean(option));
        }
        // The adapter receives this same selectOptions map, so the cells and the options share one
        // record of which words are placed.
        RecyclerAdapter adapter = new RecyclerAdapter(this, optionBeanList, selectOptions, optionSize);
        adapter.setOnSelectWordListener(this);
        recyclerView_option.setAdapter(adapter);

        // 每个答案格一个 TextView，点已填的格子退回那个字
        ll_answer.removeAllViews();
        // Rebuilding both the views and answerViews together keeps their indices aligned.
        answerViews.clear();
        // The cell size comes from a dimension resource, while the margins of 8 are raw pixels.
        int size = getResources().getDimensionPixelSize(R.dimen.guess_word_answer_size);
        for (int i = 0; i < optionSize; i++) {
            // Copied into a final local so that each cell's listener returns the word of its own
            // cell.
            final int position = i;
            TextView answerView = new TextView(this);
            answerView.setGravity(Gravity.CENTER);
            answerView.setTextSize(22);
            answerView.setBackgroundResource(R.drawable.bg_guess_word_answer);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(8, 8, 8, 8);
            answerView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    returnWord(position);
                }
            });
            ll_answer.addView(answerView, params);
            answerViews.add(answerView);
        }
        startTime = SystemClock.elapsedRealtime();
    }

    @Override
    public void getWordQuestionError() {
        hideProgress();
        showToast("网络异常");
    }

    /**
     * 选中的字填进第一个空格；格子填满后判断答案。
     */
    @Override
    public void selectWordListener(AnswerOptionBean answerOptionBean) {
        // Scans from the left for the lowest index with no entry, so a gap left by a returned word
        // is filled first. For example, if cells 0 to 2 are filled and cell 1 is returned, the
        // next pick lands in cell 1.
        for (int i = 0; i < answerViews.size(); i++) {
            if (!selectOptions.containsKey(i)) {
                selectOptions.put(i, answerOptionBean);
                answerViews.get(i).setText(answerOptionBean.getAnswerOption());
                break;
            }
        }
        // When every cell has an entry, the map size equals the cell count, and the assembled
        // answer is checked.
        if (selectOptions.size() == answerViews.size()) {
            checkAnswer();
        }
    }

    /**
     * 把 position 格里的字退回候选区。
     */
    void returnWord(int position) {
        // remove returns null for an empty cell, so tapping an empty cell changes nothing.
        AnswerOptionBean answerOptionBean = selectOptions.remove(position);
        if (answerOptionBean != null) {
            answerViews.get(position).setText("");
            // The option's own view is made visible again, so the word can be chosen once more.
            answerOptionBean.getOptionView().setVisibility(View.VISIBLE);
        }
    }

    private void checkAnswer() {
        StringBuilder answer = new StringBuilder();
        // Every index from 0 to n-1 is present here, because this runs only when the map size
        // equals the cell count and keys are only placed within that range.
        for (int i = 0; i < answerViews.size(); i++) {
            answer.append(selectOptions.get(i).getAnswerOption());
        }
        if (answer.toString().equals(question.answer)) {
            // Whole seconds since the question loaded, truncated; for example, 95400 ms gives 95.
            int used_time = (int) ((SystemClock.elapsedRealtime() - startTime) / 1000);
            // 结果页按字符串读取 "sort" 和 "used_time"
            Bundle bundle = new Bundle();
            bundle.putString("sort", String.valueOf(sort));
            bundle.putString("used_time", String.valueOf(used_time));
            toActivity(GuessWordEndActivity.class, bundle);
            // This screen is finished so that going back from the result screen does not return to
            // the solved level.
            finish();
        } else {
            // The cells stay filled; words must be returned by tapping cells before new ones can
            // be placed.
            showToast("答案不对，点答案格把字退回再试试");
        }
    }
}
