/*
 * Checks the exam home for a student with an exam and for one without. openExamHome signs the
 * student in through the splash screen and then launches HomeFragment directly. click and find are
 * public helpers: find searches a visible view tree depth-first for a TextView whose whole text
 * matches, and click presses it or its nearest clickable ancestor, then runs queued work.
 */
package com.dalvovel.presentation.modules.main.views;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.dalvovel.data.db.cache.FirstLoginWithAccount;
import com.dalvovel.data.utils.DBUtil;
import com.dalvovel.presentation.app.SplashActivity;
import com.dalvovel.testing.AppTest;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The exam home shows the signed-in student's latest exam, or the empty state. */
public class HomeFragmentTest extends AppTest {

    /** Signs the student in at start (password 123456) and opens the exam home as the 考试 tile does. */
    public static HomeFragment openExamHome(String account) {
        // The first-login record and saved account let the splash screen sign in without stopping
        // on the real-name step, as in the shell tests.
        DBUtil.saveCacheByKey(app(), account, new FirstLoginWithAccount(account));
        savedAccount(account, "123456");
        shadowOf(app()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        launch(SplashActivity.class, null);
        next(DalvovelMainActivity.class);
        startedIntents();
        // HomeFragment is launched as a screen with no intent, the same class the exam tile
        // starts.
        return launch(HomeFragment.class, null);
    }

    /** Clicks the shown view with this text, or its first clickable parent. */
    public static void click(View root, String text) {
        // find returns null when no visible TextView has the text, which the assertion turns into
        // a message naming it.
        View v = find(root, text);
        assertTrue("no view shows " + text, v != null);
        // Climbs to the first clickable ancestor; if none is clickable, the walk ends in an
        // exception rather than a click.
        while (!v.isClickable()) {
            v = (View) v.getParent();
        }
        v.performClick();
        // idle runs what the click queued, so callers can check the result at once.
        idle();
    }

    public static void click(Activity activity, String text) {
        click(activity.getWindow().getDecorView(), text);
    }

    private static View find(View v, String text) {
        // An invisible or gone view hides its whole subtree, so the search does not descend into
        // it.
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        // Only the whole text counts: a TextView holding the text plus other characters is not a
        // match.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            // Children are searched in order and depth-first, so the first match in layout order
            // wins.
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = find(g.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void showsLatestExamWithTotal() {
        HomeFragment home = openExamHome("2018001");
        // The data block appears only after the exam request returns, hence the wait; the texts
        // come from the stub's records for 2018001.
        assertTrue(waitFor(() -> home.getViewDatabinding().llHaveData.getVisibility() == View.VISIBLE));
        assertEquals("七年级期中考试学情分析报告", home.getViewDatabinding().textExamName.getText().toString());
        assertEquals("初一", home.getViewDatabinding().textGradeName.getText().toString());
        // 李明: 语文 91 + 数学 86 + 英语 73 of 3 x 100
        assertEquals("250", home.getViewDatabinding().textScore.getText().toString());
        assertEquals("/300分", home.getViewDatabinding().textTotalScore.getText().toString());
        assertEquals(View.GONE, home.getViewDatabinding().llNoData.getVisibility());
    }

    @Test
    public void studentWithoutExamSeesEmptyState() {
        // 2018004 has no exam on the stub, so the empty block shows, the data block stays gone,
        // and the empty message is displayed.
        HomeFragment home = openExamHome("2018004");
        assertTrue(waitFor(() -> home.getViewDatabinding().llNoData.getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, home.getViewDatabinding().llHaveData.getVisibility());
        assertTrue(texts(home).contains("暂无考试"));
    }
}
