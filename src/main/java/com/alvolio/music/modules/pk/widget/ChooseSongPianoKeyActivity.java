/*
 * Lets a student pick a song from one piano game. initData reads gid from the launching intent,
 * initView binds the views and asks the presenter for the song list, and getPanioMusicListCallBack
 * fills the list and selects the first song. The selected song is kept in currentPanioMusic, which
 * the start and ranking buttons pass on. selectSong, showMaxScore and onReplayMusic keep the name
 * and best-score labels in step with it. initData must run before initView, because the request is
 * built from gid.
 */
package com.alvolio.music.modules.pk.widget;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.squareup.otto.Subscribe;
import com.alvolio.music.base.StudentBaseActivity;
import com.alvolio.music.event.ReplayMusicEvent;
import com.alvolio.music.modules.pk.bean.PanioMusicBean;
import com.alvolio.music.modules.pk.presenter.GetPanioMusicPresenterImp;
import com.alvolio.music.modules.pk.view.IChooseSongView;
import com.alvolio.music.modules.pk.vo.request.GetPanioMusicListRequest;
import com.alvolio.music.modules.pk.vo.response.GetPanioMusicListResponse;
import com.dalvovel.presentation.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 琴键游戏选歌：列出游戏 gid 的歌曲，选中的一首为当前歌曲，可开始游戏或看它的排行榜。
 */
public class ChooseSongPianoKeyActivity extends StudentBaseActivity implements IChooseSongView {

    ImageView iv_click;
    TextView text_music_name;
    TextView text_max_score;
    ListView listview_song;
    TextView text_start;
    TextView text_bill;

    /**
     * Game id taken from the intent; it is sent with the list request and forwarded to both
     * follow-up screens.
     */
    int gid;
    /**
     * Backing data for the list view; row positions from the click listener index into it
     * directly, which works because the adapter's names are built from it in the same order.
     */
    List<PanioMusicBean> musicList = new ArrayList<>();
    /**
     * Null until a song is selected; both buttons refuse to continue while it is null, and
     * onReplayMusic ignores events until then.
     */
    PanioMusicBean currentPanioMusic;
    GetPanioMusicPresenterImp presenter;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_choose_song_piano_key);
    }

    @Override
    public void initPresenter() {
        presenter = new GetPanioMusicPresenterImp(this);
    }

    @Override
    protected void initData() {
        super.initData();
        // GameListFragment 把游戏 id 放在 "bundle" 里的 "gid"
        gid = getIntent().getBundleExtra("bundle").getInt("gid");
    }

    @Override
    protected void initView() {
        super.initView();
        iv_click = (ImageView) findViewById(R.id.iv_click);
        text_music_name = (TextView) findViewById(R.id.text_music_name);
        text_max_score = (TextView) findViewById(R.id.text_max_score);
        listview_song = (ListView) findViewById(R.id.listview_song);
        text_start = (TextView) findViewById(R.id.text_start);
        text_bill = (TextView) findViewById(R.id.text_bill);

        GetPanioMusicListRequest request = new GetPanioMusicListRequest();
        request.gid = gid;
        // The progress dialog opened here is closed by whichever presenter callback arrives,
        // success or error.
        showProgress("正在加载...");
        presenter.getPanioMusicList(request);
    }

    @Override
    protected void initEvent() {
        iv_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        listview_song.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position maps straight to musicList because the adapter's names were copied
                // from it in order.
                selectSong(musicList.get(position));
            }
        });
        text_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentPanioMusic == null) {
                    showToast("请先选择歌曲");
                    return;
                }
                // PlayPanioGameActivity 与 PainoEndActivity 都按这两个键读取
                Bundle bundle = new Bundle();
                bundle.putSerializable("panioMusicBean", currentPanioMusic);
                bundle.putInt("gid", gid);
                toActivity(PlayPanioGameActivity.class, bundle);
            }
        });
        text_bill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentPanioMusic == null) {
                    showToast("请先选择歌曲");
                    return;
                }
                // 排行榜页按 "currentPanioMusic" 读取歌曲
                Bundle bundle = new Bundle();
                bundle.putSerializable("currentPanioMusic", currentPanioMusic);
                bundle.putInt("gid", gid);
                toActivity(PainoGameBillActivity.class, bundle);
            }
        });
    }

    /**
     * Makes the song current and refreshes the title and best-score labels; it does not touch the
     * list's checked state, which is why the list callback checks row 0 itself.
     */
    private void selectSong(PanioMusicBean panioMusicBean) {
        currentPanioMusic = panioMusicBean;
        text_music_name.setText(panioMusicBean.getName());
        showMaxScore();
    }

    private void showMaxScore() {
        String max = currentPanioMusic.getMax_score();
        // A null max_score is shown as 0, so a song with no recorded score reads 历史最高成绩：0.
        text_max_score.setText("历史最高成绩：" + (max == null ? "0" : max));
    }

    @Override
    public void getPanioMusicListCallBack(GetPanioMusicListResponse response) {
        hideProgress();
        // Clearing first means a repeated callback replaces the songs instead of appending
        // duplicates.
        musicList.clear();
        musicList.addAll(response.data);
        List<String> names = new ArrayList<>();
        for (PanioMusicBean panioMusicBean : musicList) {
            names.add(panioMusicBean.getName());
        }
        // A new adapter is built from names on every callback, using the platform single-choice
        // row layout so the checked row is marked.
        listview_song.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice, names));
        // 默认选中第一首
        if (musicList.size() > 0) {
            listview_song.setItemChecked(0, true);
            selectSong(musicList.get(0));
        } else {
            showToast("暂无歌曲");
        }
    }

    @Override
    public void getPanioMusicListError() {
        hideProgress();
        showToast("网络异常");
    }

    /**
     * 从结果页返回时带回当前歌曲的历史最高分。
     */
    @Subscribe
    public void onReplayMusic(ReplayMusicEvent event) {
        if (currentPanioMusic != null) {
            // The score is stored as text on the bean itself, so it also goes along with the bean
            // the next time it is passed to the game or ranking screen.
            currentPanioMusic.setMax_score("" + event.max_score);
            showMaxScore();
        }
    }
}
