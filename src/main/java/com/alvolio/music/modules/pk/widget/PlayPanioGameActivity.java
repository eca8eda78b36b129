/*
 * Plays one round of the piano key game. initData takes the song and gid from the intent and
 * splits the song's notes, and initView shows the progress and starts the song's audio. Each of
 * the seven key buttons feeds pressKey, which compares the key with notes[index], counts matches
 * in num and advances index. After the last note, finishRound hands the song, gid, num and
 * used_time to the result screen and closes this one. The single MediaPlayer is released before
 * each replay and in onDestroy.
 */
package com.alvolio.music.modules.pk.widget;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvolio.music.base.StudentBaseActivity;
import com.alvolio.music.modules.pk.bean.PanioMusicBean;
import com.dalvovel.presentation.R;

import java.io.IOException;

/**
 * 琴键游戏的一局：播放歌曲旋律，学生按顺序弹出旋律的每个音（琴键 1-7，即 do 到 si）。
 * 弹完全部音后，把答对的个数 num 和用时 used_time（秒）交给结果页 PainoEndActivity。
 */
public class PlayPanioGameActivity extends StudentBaseActivity {

    /**
     * 琴键 1 到 7 的 id
     */
    private static final int[] KEY_IDS = {R.id.key_1, R.id.key_2, R.id.key_3, R.id.key_4,
            R.id.key_5, R.id.key_6, R.id.key_7};

    ImageView iv_click;
    TextView text_music_name;
    TextView text_progress;
    TextView text_listen;

    /**
     * Forwarded unchanged to the result screen, together with gid.
     */
    PanioMusicBean panioMusicBean;
    int gid;
    /**
     * 旋律的音，简谱数字 1-7
     */
    String[] notes;
    /**
     * 下一个要弹的音的下标
     */
    int index;
    /**
     * 弹对的个数
     */
    int num;
    /**
     * Taken in initView before the audio has even been prepared, so used_time includes listening
     * time.
     */
    long startTime;
    /**
     * Null while no player is held; playMusic replaces it on each listen.
     */
    MediaPlayer mediaPlayer;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_play_panio_game);
    }

    @Override
    public void initPresenter() {
    }

    @Override
    protected void initData() {
        super.initData();
        Bundle bundle = getIntent().getBundleExtra("bundle");
        panioMusicBean = (PanioMusicBean) bundle.getSerializable("panioMusicBean");
        gid = bundle.getInt("gid");
        // The notes are comma-separated; for example, "1, 3,5" gives three notes, and the stray
        // space is harmless because pressKey trims each note.
        notes = panioMusicBean.getNotes().split(",");
    }

    @Override
    protected void initView() {
        super.initView();
        iv_click = (ImageView) findViewById(R.id.iv_click);
        text_music_name = (TextView) findViewById(R.id.text_music_name);
        text_progress = (TextView) findViewById(R.id.text_progress);
        text_listen = (TextView) findViewById(R.id.text_listen);
        text_music_name.setText(panioMusicBean.getName());
        showProgressText();
        startTime = SystemClock.elapsedRealtime();
        playMusic();
    }

    @Override
    protected void initEvent() {
        iv_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        text_listen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playMusic();
            }
        });
        for (int i = 0; i < KEY_IDS.length; i++) {
            // Keys are 1-based strings to match the note text; for example, KEY_IDS[0] sends "1".
            final String key = String.valueOf(i + 1);
            findViewById(KEY_IDS[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pressKey(key);
                }
            });
        }
    }

    /**
     * 弹一个键：与旋律中当前的音比较，对则计数，然后轮到下一个音；最后一个音弹完即结束本局。
     */
    void pressKey(String key) {
        // Presses after the last note are ignored, because finishRound has already started the
        // result screen.
        if (index >= notes.length) {
            return;
        }
        // A wrong key still uses up the note. For example, the notes 1,2,3 pressed as 1,3,3 give
        // num 2.
        if (key.equals(notes[index].trim())) {
            num++;
        }
        index++;
        showProgressText();
        if (index >= notes.length) {
            finishRound();
        }
    }

    private void showProgressText() {
        // Capped so the label never passes the total; after the last press, index equals the
        // length and the label shows n/n.
        text_progress.setText("第" + Math.min(index + 1, notes.length) + "/" + notes.length + "个音");
    }

    private void finishRound() {
        // Whole seconds, truncated; for example, 12800 ms gives 12.
        int used_time = (int) ((SystemClock.elapsedRealtime() - startTime) / 1000);
        Bundle bundle = new Bundle();
        bundle.putSerializable("panioMusicBean", panioMusicBean);
        bundle.putInt("gid", gid);
        bundle.putInt("num", num);
        bundle.putInt("used_time", used_time);
        toActivity(PainoEndActivity.class, bundle);
        // Finished so that going back from the result screen does not land in a completed round.
        finish();
    }

    /**
     * 从头播放旋律音频。
     */
    private void playMusic() {
        // Any earlier player is released first, so pressing listen restarts the melody instead of
        // overlapping it.
        releasePlayer();
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        // Playback begins only once asynchronous preparation completes, so the main thread does
        // not wait for the file.
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.start();
            }
        });
        try {
            mediaPlayer.setDataSource(panioMusicBean.getMusic_url());
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            // Only an IOException from setDataSource is handled here, by showing a toast.
            showToast("音乐加载失败");
        }
    }

    private void releasePlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    protected void onDestroy() {
        // Released before the base teardown, so the audio stops as soon as the screen closes.
        releasePlayer();
        super.onDestroy();
    }
}
