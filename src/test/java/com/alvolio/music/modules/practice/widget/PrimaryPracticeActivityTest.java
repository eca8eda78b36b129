/*
 * Checks the practice screen: the music tab lists its six question types beside the painting tab,
 * and the painting tab holds four. The last painting row opens a test whose bundle carries type
 * 1006, the question list and the practice id the server handed out. That bundle is then used to
 * start the test screen, which shows its single connect-lines question. The sign-in, row and
 * intent helpers here follow the same steps as the ones in ResultsTest.
 */
package com.alvolio.music.modules.practice.widget;

import android.Manifest;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.alvolio.music.modules.practice.beans.PracticeBean;
import com.alvolio.music.modules.practice.vo.response.LoadPracticesResponse;
import com.dalvovel.presentation.app.SplashActivity;
import com.dalvovel.presentation.base.BaseApplication;
import com.dalvovel.testing.AppTest;
import com.evlavo.EasyRecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The practice screen lists the question types for music and painting; a row opens its test. */
public class PrimaryPracticeActivityTest extends AppTest {

    /** Student 2018001 (id 101, grade 7) signs in automatically at start. */
    static void signIn() {
        // The account is saved and the permission granted before the splash screen starts, so it
        // signs in without any input.
        savedAccount("2018001", "123456");
        shadowOf(app()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        launch(SplashActivity.class, null);
        // The static login response is set only once sign-in is done; asserting the wait makes a
        // failed login fail here.
        assertTrue(waitFor(() -> BaseApplication.sStudentLoginResponse != null));
        startedIntents();
    }

    static RecyclerView.ViewHolder row(EasyRecyclerView list, int position) {
        // The wait's result is not checked; the holder is looked up again after it.
        waitFor(() -> list.getRecyclerView().findViewHolderForAdapterPosition(position) != null);
        return list.getRecyclerView().findViewHolderForAdapterPosition(position);
    }

    /** Waits for the TestingActivity the app starts and returns its bundle. */
    static android.os.Bundle testingBundle() {
        Intent[] found = new Intent[1];
        waitFor(() -> {
            // The last TestingActivity intent found is kept, with intents that have no component
            // skipped.
            for (Intent i : startedIntents()) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(TestingActivity.class.getName())) {
                    found[0] = i;
                }
            }
            return found[0] != null;
        });
        // The assert after the wait fails the test with a message if no test was started.
        assertNotNull("no test was opened", found[0]);
        return found[0].getBundleExtra("bundle");
    }

    @Test
    public void listsMusicAndPaintingTypesAndARowOpensItsTest() {
        signIn();
        PrimaryPracticeActivity activity = launch(PrimaryPracticeActivity.class, null);
        idle();
        // Both tab titles and all six music types must be shown on the first tab.
        assertTrue(texts(activity).containsAll(Arrays.asList("音乐", "绘画", "单项选择题", "多项选择题", "演唱题", "节奏题", "判断题", "连线题")));

        activity.mTablayout.getTabAt(1).select();
        idle();
        // The painting fragment is taken from the pager's adapter at index 1, matching the
        // selected tab.
        PaintingPracticeFragment painting = (PaintingPracticeFragment) ((com.alvolio.music.base.BaseViewPagerFragmentAdapter) activity.mViewPager.getAdapter()).getItem(1);
        // Four painting types are listed, so row 3 is the last.
        assertEquals(4, painting.recyclerView.getRecyclerView().getAdapter().getItemCount());
        row(painting.recyclerView, 3).itemView.performClick();

        android.os.Bundle bundle = testingBundle();
        assertEquals(1006, bundle.getInt("type"));
        LoadPracticesResponse.Data data = bundle.getParcelable("questions");
        List<String> ids = new ArrayList<>();
        // The outer key 2 is the stype every bean must carry; inner key 4 holds the list read
        // here.
        for (PracticeBean bean : data.questions.get(2).get(4)) {
            ids.add(bean.id);
            assertEquals(2, bean.stype);
        }
        // the painting connect-lines questions of the stand-in, with the practice it handed out
        assertEquals(Arrays.asList("6004"), ids);
        // The practice id in the bundle must equal the one inside the question data.
        assertEquals(bundle.getString("practice_id"), data.practice_id);

        // the test opens on that question, its spoken prompt lasting 300 ms
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
        // The preference is written before the activity is built, so the test screen reads it on
        // start.
        BaseApplication.getPreferences().edit().putBoolean("isfirstpractice", false).commit();
        // setup takes the activity through create, start and resume, as the system would.
        ActivityController<TestingActivity> test = Robolectric.buildActivity(TestingActivity.class,
                new Intent(app(), TestingActivity.class).putExtra("bundle", bundle)).setup();
        // The finally block destroys the screen even when an assert fails.
        try {
            idleFor(100);
            // (1/1) shows one question in the practice.
            assertEquals("(1/1)", test.get().practice_num.getText().toString());
            assertTrue(texts(test.get()).containsAll(Arrays.asList("把作品和它的作者连起来。", "梵高", "郑板桥")));
        } finally {
            test.pause().stop().destroy();
        }
    }
}
