package com.alvolio.music.modules.practice.widget;

import android.Manifest;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alvolio.music.common.constants.G;
import com.alvolio.music.modules.practice.presenter.PracticeSepecifiedPresenterImpl;
import com.alvolio.music.modules.practice.vo.request.LoadSpecifiedPracticeRequest;
import com.dalvovel.presentation.R;
import com.dalvovel.presentation.base.BaseApplication;
import com.dalvovel.stub.StubServer;
import com.dalvovel.testing.AppTest;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A music test of choice, rhythm and connect-lines questions: answer three, page back and forth,
 * mark a favourite, and finish with two questions left, which go to the answer sheet as not done.
 */
public class TestingActivityTest extends AppTest {
    private ActivityController<TestingActivity> controller;

    @Before
    public void audio() {
        // the spoken prompts and question clips last 300 ms, the rhythm's beat 2 s
        DataSource beat = DataSource.toDataSource(G.APP_MUSIC + File.separator + "beat_120.wav");
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(beat.equals(source) ? 2000 : 300, 0));
        shadowOf(app()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** The test screen leaves the event bus, which outlives the test. */
    @After
    public void closeTest() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    /** The test the practice screen opens for these music types, started as the system would. */
    private TestingActivity openTest(String types) throws Exception {
        PrimaryPracticeActivityTest.signIn();
        BaseApplication.getPreferences().edit().putBoolean("isfirstpractice", false).commit();
        PrimaryPracticeActivity practice = launch(PrimaryPracticeActivity.class, null);
        MusicPracticeFragment music = (MusicPracticeFragment) practice.getSupportFragmentManager().getFragments().get(0);
        new PracticeSepecifiedPresenterImpl(music).loadSpecifiedPractice(new LoadSpecifiedPracticeRequest("101", 7, 7, types, 1));
        Intent intent = new Intent(app(), TestingActivity.class).putExtra("bundle", PrimaryPracticeActivityTest.testingBundle());

        // Frames, and with them the animations that run while a clip plays, follow the looper's
        // clock instead of running ahead of it.
        ShadowChoreographer.setPaused(true);
        controller = Robolectric.buildActivity(TestingActivity.class, intent).setup();
        TestingActivity t = controller.get();
        idleFor(100);
        return t;
    }

    private static View find(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    /** The connection point of the row of the connect-lines question that shows this text. */
    private static View point(View page, String text) {
        View row = (View) find(page, text).getParent().getParent();
        return row.findViewById(R.id.iv_point);
    }

    /** Waits for the hint that no headset is in (after the question's second playing) and confirms it. */
    private static void confirmHeadsetHint(TestingActivity t) {
        assertTrue(waitFor(() -> {
            DialogFragment hint = (DialogFragment) t.getSupportFragmentManager().findFragmentByTag("headset");
            return hint != null && hint.getDialog() != null && hint.getDialog().isShowing();
        }));
        idleFor(100);
        DialogFragment hint = (DialogFragment) t.getSupportFragmentManager().findFragmentByTag("headset");
        ((AlertDialog) hint.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    private static boolean isFavorite(String questionId) throws Exception {
        URL url = new URL(StubServer.url("/api2/getSpecialQuestion?stu_id=101&grade=7&type=1&stype=1"));
        try (InputStreamReader r = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
            for (JsonElement q : new JsonParser().parse(r).getAsJsonObject().getAsJsonObject("data").getAsJsonObject("questions").getAsJsonArray("1")) {
                if (q.getAsJsonObject().get("id").getAsString().equals(questionId)) {
                    return q.getAsJsonObject().get("is_favorite").getAsInt() == 1;
                }
            }
        }
        return false;
    }

    @Test
    public void answersThreeKindsMarksAFavouriteAndReportsTheUnansweredOnes() throws Exception {
        TestingActivity t = openTest("1,8,11");
        assertEquals(5, t.getPracticeBeanArrayList().size());
        assertEquals("(1/5)", t.practice_num.getText().toString());

        // 1. choice (5001, with its audio): choose the first option, then mark it as a favourite
        View page0 = t.mBaseTestingFragment.getView();
        RecyclerView options = (RecyclerView) page0.findViewById(R.id.rv_option);
        waitFor(() -> options.findViewHolderForAdapterPosition(0) != null);
        options.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("1", t.getPracticeBeanArrayList().get(0).select);
        t.ll_collect.performClick();
        assertTrue(waitFor(() -> "取消收藏".equals(t.tv_collect.getText().toString())));
        assertTrue(isFavorite("5001"));

        // page forward to 5002 and back: the choice is kept
        t.viewpager.setCurrentItem(1);
        idleFor(100);
        t.viewpager.setCurrentItem(0);
        idleFor(100);
        assertEquals("(1/5)", t.practice_num.getText().toString());
        assertTrue(((RadioButton) options.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rb_option)).isChecked());

        // 2. rhythm (5007): the question plays twice, then the headset hint; confirmed, the beat
        // starts and the student taps along twice
        t.viewpager.setCurrentItem(2);
        confirmHeadsetHint(t);
        assertTrue(waitFor(() -> {
            DialogFragment bit = (DialogFragment) t.getSupportFragmentManager().findFragmentByTag("bit");
            return bit != null && bit.getView() != null;
        }));
        View bitButton = ((DialogFragment) t.getSupportFragmentManager().findFragmentByTag("bit")).getView().findViewById(R.id.tv_bit);
        bitButton.performClick();
        idleFor(500);
        bitButton.performClick();
        assertTrue(waitFor(() -> !"-1".equals(t.getPracticeBeanArrayList().get(2).select)));
        assertEquals(2, t.getPracticeBeanArrayList().get(2).select.split(",").length);

        // 3. connect lines (5010): 二胡 with 拉弦乐器
        t.viewpager.setCurrentItem(3);
        idleFor(100);
        View page3 = t.mBaseTestingFragment.getView();
        point(page3, "二胡").performClick();
        point(page3, "拉弦乐器").performClick();
        assertEquals("1-1", t.getPracticeBeanArrayList().get(3).select);

        // finish: 5002 and 5011 were not answered
        t.ll_finish.performClick();
        Intent sheet = null;
        for (Intent i : startedIntents()) {
            if (ScantronActivity.class.getName().equals(i.getComponent().getClassName())) {
                sheet = i;
            }
        }
        assertEquals(2, sheet.getBundleExtra("bundle").getInt("sum"));
        assertEquals(1006, sheet.getBundleExtra("bundle").getInt("type"));
    }

    @Test
    public void aSungAnswerIsRecordedAndItsUploadIsTheAnswer() throws Exception {
        // the microphone delivers its samples in real time, as a device's does
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] buffer, int offset, int size, boolean blocking) {
                try {
                    Thread.sleep(size / 32);
                } catch (InterruptedException e) {
                    return 0;
                }
                return size;
            }
        });
        TestingActivity t = openTest("3");
        confirmHeadsetHint(t);
        // count-down, recording with the accompaniment, then the upload of the wav
        assertTrue(waitFor(() -> t.getPracticeBeanArrayList().get(0).select.startsWith(StubServer.url("/files/uploads/"))));
        URL upload = new URL(t.getPracticeBeanArrayList().get(0).select);
        byte[] head = new byte[4];
        try (java.io.InputStream in = upload.openStream()) {
            assertEquals(4, in.read(head));
        }
        assertEquals("RIFF", new String(head, StandardCharsets.US_ASCII));
        // the only question is done: the answer sheet opens with nothing left
        assertTrue(waitFor(() -> {
            for (Intent i : startedIntents()) {
                if (ScantronActivity.class.getName().equals(i.getComponent().getClassName())) {
                    return i.getBundleExtra("bundle").getInt("sum") == 0;
                }
            }
            return false;
        }));
    }
}
