/*
 * Shows the word game's level grid. initView asks the presenter for the level list, and
 * getWordLevelListCallBack stores it, saves its size and refreshes LevelAdapter. A click on an
 * open level starts GuessWordActivity. isOpen is used by both the click handler and the adapter
 * and decides access from the previous entry's passed flag. onFinishGuessWord reloads the list
 * whenever a FinishGuessWordEvent arrives.
 */
package com.alvolio.music.modules.pk.widget;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.otto.Subscribe;
import com.alvolio.music.base.StudentBaseActivity;
import com.alvolio.music.event.FinishGuessWordEvent;
import com.alvolio.music.modules.pk.bean.GuessWordLevelBean;
import com.alvolio.music.modules.pk.presenter.GuessWordTreePresenterImp;
import com.alvolio.music.modules.pk.view.IGuessWordTreeView;
import com.alvolio.music.modules.pk.vo.GetWordLevelListResponse;
import com.alvolio.music.utils.SharedPreferencesUtils;
import com.dalvovel.presentation.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 猜字游戏的关卡树：列出全部关卡和本人的通关情况。第一关和已通过关卡的下一关可以进入。
 * 关卡总数存为 "max_level"，结果页据此判断是否已是最后一关。
 */
public class GuessWordTreeActivity extends StudentBaseActivity implements IGuessWordTreeView {

    ImageView iv_click;
    GridView gridview_level;

    /**
     * isOpen treats the entry just before a position as its previous level, so the list's order
     * decides which levels unlock.
     */
    List<GuessWordLevelBean> levelList = new ArrayList<>();
    LevelAdapter adapter;
    GuessWordTreePresenterImp presenter;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_guess_word_tree);
    }

    @Override
    public void initPresenter() {
        presenter = new GuessWordTreePresenterImp(this);
    }

    @Override
    protected void initView() {
        super.initView();
        iv_click = (ImageView) findViewById(R.id.iv_click);
        gridview_level = (GridView) findViewById(R.id.gridview_level);
        // The adapter is attached while the list is empty and is refreshed when the callback fills
        // it.
        adapter = new LevelAdapter();
        gridview_level.setAdapter(adapter);
        showProgress("正在加载...");
        presenter.getWordLevelList();
    }

    @Override
    protected void initEvent() {
        iv_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        gridview_level.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A locked level only shows a toast. For example, if the second level is unpassed,
                // a tap at position 2 is refused.
                if (!isOpen(position)) {
                    showToast("请先通过上一关");
                    return;
                }
                // GuessWordActivity 按 int 读取 "sort"，与结果页"下一关"一致
                Bundle bundle = new Bundle();
                bundle.putInt("sort", levelList.get(position).sort);
                toActivity(GuessWordActivity.class, bundle);
            }
        });
    }

    /**
     * 第一关总是开放，其余关卡在上一关通过后开放。
     */
    boolean isOpen(int position) {
        // Position 0 short-circuits, so get(-1) is never reached. For example, position 3 opens
        // only when levelList.get(2).passed is true.
        return position == 0 || levelList.get(position - 1).passed;
    }

    @Override
    public void getWordLevelListCallBack(GetWordLevelListResponse response) {
        hideProgress();
        // The list is replaced as a whole, so a reload after an event does not duplicate levels.
        levelList.clear();
        levelList.addAll(response.data);
        // Stored as the count of levels; for example, a list of 20 levels stores 20.
        SharedPreferencesUtils.setParam(this, "max_level", levelList.size());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getWordLevelListError() {
        hideProgress();
        showToast("网络异常");
    }

    /**
     * 结果页关闭后重新取通关情况，刚通过的关卡和它的下一关随之更新。
     */
    @Subscribe
    public void onFinishGuessWord(FinishGuessWordEvent event) {
        // No progress dialog is shown for this reload; the grid updates when the callback arrives.
        presenter.getWordLevelList();
    }

    class LevelAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return levelList.size();
        }

        @Override
        public GuessWordLevelBean getItem(int position) {
            return levelList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // The label and color are rewritten on every call, so a recycled view never keeps
            // another level's state.
            if (convertView == null) {
                convertView = LayoutInflater.from(GuessWordTreeActivity.this).inflate(R.layout.item_guess_word_level, parent, false);
            }
            TextView text_level = (TextView) convertView.findViewById(R.id.text_level);
            GuessWordLevelBean levelBean = getItem(position);
            String label = "第" + levelBean.sort + "关";
            // The passed state wins over the locked state, and an open but unpassed level shows
            // only its number.
            if (levelBean.passed) {
                label += "\n已通过";
            } else if (!isOpen(position)) {
                label += "\n未解锁";
            }
            text_level.setText(label);
            // Open levels use dark text and locked ones use grey.
            text_level.setTextColor(isOpen(position) ? Color.parseColor("#333333") : Color.parseColor("#999999"));
            return convertView;
        }
    }
}
