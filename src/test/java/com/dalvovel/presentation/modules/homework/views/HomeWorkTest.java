/*
 * Exercises the homework screens for accounts whose homework is served by the test server. signIn
 * stores a first-login cache entry and a saved password, grants permissions and runs the splash
 * through to the main screen before each test opens the homework list. Helpers find rows by their
 * visible title and poll for texts, because the lists load asynchronously; dialogClick presses
 * buttons in the newest dialog. Several tests read the local database through DBUtil.daoSession to
 * check what the screens saved: answer image paths and upload URLs per question, the count behind
 * the record tab's red dot, and the draft's removal once the homework is submitted.
 */
package com.dalvovel.presentation.modules.homework.views;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;

import com.cynotia.model.LocalMedia;
import com.dalvovel.data.db.entity.HomeWorkEntity;
import com.dalvovel.data.db.entity.HomeWorkRedEntity;
import com.dalvovel.data.db.cache.FirstLoginWithAccount;
import com.dalvovel.data.utils.DBUtil;
import com.dalvovel.presentation.R;
import com.dalvovel.presentation.app.SplashActivity;
import com.dalvovel.presentation.modules.homework.adapter.ShortAnswerQuestionAdapter;
import com.dalvovel.presentation.modules.main.views.DalvovelMainActivity;
import com.dalvovel.testing.AppTest;
import com.easyrecyclerview.EasyRecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The homework list and record (also after the screen is recreated), doing and submitting a
 * homework, reordering answer photos, a graded homework's analysis.
 */
public class HomeWorkTest extends AppTest {

    /** The account signs in automatically at start (password 123456). */
    private static void signIn(String account) {
        // Both entries are written before SplashActivity launches, since the test expects it to go
        // straight on to the main screen.
        DBUtil.saveCacheByKey(app(), account, new FirstLoginWithAccount(account));
        savedAccount(account, "123456");
        // Granting these up front keeps a permission request from interrupting the path to the
        // main screen.
        shadowOf(app()).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE);
        launch(SplashActivity.class, null);
        next(DalvovelMainActivity.class);
        // Reading the started intents here takes the sign-in's activity starts out of the way
        // before a test looks for its own.
        startedIntents();
    }

    private static ListFragment tab(HomeWorkListActivity activity, int index) {
        ViewPager pager = activity.findViewById(R.id.id_viewpager);
        // Tab 0 is the pending list and tab 1 the record; the fragment returned must be the one
        // the pager attached, since callers read its view.
        return (ListFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(index);
    }

    /** Waits for the row of a list that shows the title, and clicks it. */
    private static void click(Fragment list, String title) {
        RecyclerView rv = ((EasyRecyclerView) list.getView().findViewById(R.id.recycleView_score)).getRecyclerView();
        // A one-element array carries the found row out of the lambda, which can only capture
        // effectively final locals.
        View[] row = new View[1];
        assertTrue("no row " + title, waitFor(() -> {
            for (int i = 0; i < rv.getChildCount(); i++) {
                if (texts(rv.getChildAt(i)).contains(title)) {
                    row[0] = rv.getChildAt(i);
                    return true;
                }
            }
            return false;
        }));
        row[0].performClick();
        idle();
    }

    private static boolean shows(Fragment f, String text) {
        return waitFor(() -> texts(f.getView()).contains(text));
    }

    /** Clicks a view of the dialog shown last. */
    private static void dialogClick(int id) {
        // getLatestDialog returns the most recently shown dialog, so each call acts on whatever
        // dialog the previous step opened.
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(id).performClick();
        idle();
    }

    @Test
    public void listShowsPendingHomeworkAndRecordWithItsRedDot() {
        // A red-dot record for 101_2 with type 2 and count 1 is stored before sign-in so the
        // record tab's dot shows; opening that tab must hide the dot and reset the stored count to
        // 0.
        HomeWorkRedEntity red = new HomeWorkRedEntity();
        red.setId("101_2");
        red.setType(2);
        red.setNum(1);
        DBUtil.daoSession.getHomeWorkRedEntityDao().insertOrReplace(red);
        signIn("2018001");
        HomeWorkListActivity activity = launch(HomeWorkListActivity.class, null);
        ListFragment pending = tab(activity, 0);
        ListFragment record = tab(activity, 1);

        assertTrue(shows(pending, "Unit 1 课后练习"));
        // 0/2 is answered over total questions: none of the two answered yet.
        assertTrue(texts(pending.getView()).containsAll(java.util.Arrays.asList("英语", "题目数量：0/2", "待完成")));
        // The graded homework must appear only in the record tab, not among the pending ones.
        assertFalse(texts(pending.getView()).contains("古诗词默写"));
        assertTrue(shows(record, "古诗词默写"));
        assertTrue(texts(record.getView()).containsAll(java.util.Arrays.asList("已批改", "植物的结构")));

        View dot = activity.findViewById(R.id.text_recoed_red);
        assertEquals(View.VISIBLE, dot.getVisibility());
        activity.findViewById(R.id.mTabRecord).performClick();
        idle();
        assertEquals(View.GONE, dot.getVisibility());
        assertEquals(0, DBUtil.daoSession.getHomeWorkRedEntityDao().load("101_2").getNum());
    }

    @Test
    public void listsComeBackWhenTheScreenIsRecreated() {
        signIn("2018001");
        // setup runs the full create-start-resume cycle and recreate rebuilds the activity, so the
        // fragments are read from the new instance through the controller's get().
        ActivityController<HomeWorkListActivity> screen = Robolectric.buildActivity(HomeWorkListActivity.class).setup();
        screen.recreate();
        List<String> shown = new ArrayList<>();
        assertTrue(waitFor(() -> {
            shown.clear();
            // The fragment manager is asked instead of tab(), because after recreation the
            // restored fragments are the ones attached to the new activity.
            for (Fragment f : screen.get().getSupportFragmentManager().getFragments()) {
                shown.addAll(texts(f.getView()));
            }
            return shown.contains("Unit 1 课后练习") && shown.contains("古诗词默写");
        }));
    }

    @Test
    public void emptyListsShowTheEmptyState() {
        // Account 2018004 has neither pending nor recorded homework, so both tabs must show the
        // empty-state text.
        signIn("2018004");
        HomeWorkListActivity activity = launch(HomeWorkListActivity.class, null);
        for (int i = 0; i < 2; i++) {
            ListFragment list = tab(activity, i);
            assertTrue(shows(list, "暂无作业"));
        }
    }

    @Test
    public void answersAreKeptWhenLeavingAndSubmittedHomeworkMovesToRecord() throws Exception {
        signIn("2018003");
        HomeWorkListActivity list = launch(HomeWorkListActivity.class, null);
        ListFragment pending = tab(list, 0);
        click(pending, "有理数练习（一）");
        DoHomeWorkActivity work = next(DoHomeWorkActivity.class);
        // fragments is filled only once the questions have loaded, and every later step indexes
        // into it.
        assertTrue(waitFor(() -> work.fragments != null));
        assertEquals("(1/3)", work.getViewDatabinding().textPagerNum.getText().toString());

        // choice answers: B for the first question, A and C for the second
        option((SingleChoiceFragment) work.fragments.get(0), 1);
        // The second question's page is shown before its options are clicked; clicking options 0
        // and 2 keeps two answers, so that question takes several choices.
        work.getViewDatabinding().viewpager.setCurrentItem(1);
        idle();
        option((SingleChoiceFragment) work.fragments.get(1), 0);
        option((SingleChoiceFragment) work.fragments.get(1), 2);

        // the written answer: a picture picked from the album
        pickPhotos(work, picture("answer.png").getAbsolutePath());
        String id = "103_301_3013";
        // The saved draft of the written question must hold a URL on the test server, which shows
        // the picture was uploaded and not only kept as a local path.
        assertTrue(waitFor(() -> {
            HomeWorkEntity e = DBUtil.daoSession.getHomeWorkEntityDao().load(id);
            return e != null && e.getImageUrl() != null && e.getImageUrl().startsWith("http://127.0.0.1:18080/files/uploads/");
        }));

        // leave and come back: the list counts the answers, the app offers to continue
        work.onBackPressed();
        idle();
        // OK on the leave dialog closes the screen with the answers kept; the list then counts all
        // three questions as answered, 3/3, and marks the homework unfinished.
        dialogClick(R.id.text_dialog_ok);
        assertTrue(work.isFinishing());
        assertTrue(shows(pending, "题目数量：3/3"));
        assertTrue(texts(pending.getView()).contains("未完成"));
        click(pending, "有理数练习（一）");
        // Reopening asks again, and OK resumes where the student left off: pager index 2, the
        // third question.
        dialogClick(R.id.text_dialog_ok);
        DoHomeWorkActivity again = next(DoHomeWorkActivity.class);
        assertTrue(waitFor(() -> again.fragments != null));
        assertEquals(2, again.getViewDatabinding().viewpager.getCurrentItem());
        assertEquals("(3/3)", again.getViewDatabinding().textPagerNum.getText().toString());

        again.getViewDatabinding().textSubmit.performClick();
        assertTrue(waitFor(again::isFinishing));
        // After submit the local draft is gone, and the homework leaves pending and shows in the
        // record with the awaiting-grading label.
        assertNull(DBUtil.daoSession.getHomeWorkEntityDao().load(id));
        assertTrue(waitFor(() -> !texts(pending.getView()).contains("有理数练习（一）")));
        ListFragment record = tab(list, 1);
        assertTrue(shows(record, "有理数练习（一）"));
        assertTrue(texts(record.getView()).contains("待批改"));
    }

    @Test
    public void draggedPhotosKeepTheirNewOrderWhenOneIsDeleted() throws Exception {
        signIn("2018001");
        click(tab(launch(HomeWorkListActivity.class, null), 0), "有理数练习（一）");
        DoHomeWorkActivity work = next(DoHomeWorkActivity.class);
        assertTrue(waitFor(() -> work.fragments != null));
        String first = picture("first.png").getAbsolutePath();
        String second = picture("second.png").getAbsolutePath();
        ShortAnswerQuestionFragment photo = pickPhotos(work, first, second);
        // For this account the same question's draft id starts with 101; the stored paths are
        // joined by commas in pick order.
        String id = "101_301_3013";
        assertTrue(waitFor(() -> {
            HomeWorkEntity e = DBUtil.daoSession.getHomeWorkEntityDao().load(id);
            return e != null && (first + "," + second).equals(e.getImagePath());
        }));

        // the first photo is long-pressed and dropped on the second
        RecyclerView rv = photo.getViewDatabinding().recycleView;
        assertTrue(waitFor(() -> rv.findViewHolderForAdapterPosition(1) != null));
        // mCallback is private in ItemTouchHelper, so reflection fetches it to drive the drag
        // directly: onMove moves position 0 onto 1, and clearView ends the drag, after which the
        // stored order must read second,first.
        Field callback = ItemTouchHelper.class.getDeclaredField("mCallback");
        callback.setAccessible(true);
        ItemTouchHelper.Callback drag = (ItemTouchHelper.Callback) callback.get(photo.itemTouchHelper);
        RecyclerView.ViewHolder dragged = rv.findViewHolderForAdapterPosition(0);
        drag.onMove(rv, dragged, rv.findViewHolderForAdapterPosition(1));
        drag.clearView(rv, dragged);
        idle();
        assertEquals(second + "," + first, DBUtil.daoSession.getHomeWorkEntityDao().load(id).getImagePath());

        // the photo shown first is deleted: the other one stays, on the screen and saved
        ShortAnswerQuestionAdapter shown = (ShortAnswerQuestionAdapter) rv.getAdapter();
        // Rebinding the rows makes the holder at position 0 show the moved photo before its delete
        // button is clicked.
        shown.notifyDataSetChanged();
        assertTrue(waitFor(() -> rv.findViewHolderForAdapterPosition(0) != null));
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_del).performClick();
        idle();
        // Deleting the photo now shown first, second.png, leaves only first.png, both in the
        // database and in the adapter.
        assertEquals(first, DBUtil.daoSession.getHomeWorkEntityDao().load(id).getImagePath());
        assertEquals(1, shown.getCount());
        assertEquals(first, shown.getItem(0).image_path);
    }

    @Test
    public void gradedHomeworkShowsItsAnalysisQuestionByQuestion() {
        signIn("2018001");
        HomeWorkListActivity list = launch(HomeWorkListActivity.class, null);
        click(tab(list, 1), "古诗词默写");
        HomeWorkAnalysisActivity analysis = next(HomeWorkAnalysisActivity.class);
        // The graded homework has two questions, one analysis fragment each.
        assertEquals(2, analysis.fragments.size());
        HomeWorkAnalysisFragment first = (HomeWorkAnalysisFragment) analysis.fragments.get(0);
        assertTrue(shows(first, "我的得分率：100%"));
        assertTrue(texts(first.getView()).containsAll(java.util.Arrays.asList("班级得分率：50%", "我的答案：A", "正确答案：A")));

        // Page 1 is the second question, whose answer is a picture and is scored 80% against the
        // class's 70%.
        analysis.getViewDatabinding().verticalViewPager.setCurrentItem(1);
        idle();
        HomeWorkAnalysisFragment second = (HomeWorkAnalysisFragment) analysis.fragments.get(1);
        assertTrue(shows(second, "我的得分率：80%"));
        assertTrue(texts(second.getView()).containsAll(java.util.Arrays.asList("班级得分率：70%", "我的答案：见下图")));
    }

    /** Clicks an option of a choice question. */
    private static void option(SingleChoiceFragment question, int index) {
        RecyclerView rv = question.getViewDatabinding().recycleView;
        // Options are rows of the question's recycler; the wait covers the rows being bound.
        assertTrue(waitFor(() -> rv.findViewHolderForAdapterPosition(index) != null));
        rv.findViewHolderForAdapterPosition(index).itemView.performClick();
        idle();
    }

    /** On the written question (the third page), picks these photos from the album. */
    private static ShortAnswerQuestionFragment pickPhotos(DoHomeWorkActivity work, String... paths) {
        // The written question is the third page, and it must be current before its fragment's
        // views are clicked.
        work.getViewDatabinding().viewpager.setCurrentItem(2);
        idle();
        ShortAnswerQuestionFragment photo = (ShortAnswerQuestionFragment) work.fragments.get(2);
        photo.getViewDatabinding().textTakePhoto.performClick();
        idle();
        // The photo dialog's album button starts a picker for a result; it is answered with
        // LocalMedia entries under outputList, one per path, in the order given.
        dialogClick(R.id.text_take_photo_album);
        Intent pick = shadowOf(work).getNextStartedActivityForResult().intent;
        ArrayList<LocalMedia> picked = new ArrayList<>();
        for (String path : paths) {
            picked.add(new LocalMedia(path));
        }
        shadowOf(work).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("outputList", picked));
        return photo;
    }

    /** A photo of the written answer on the phone. */
    private static File picture(String name) throws Exception {
        File f = new File(app().getCacheDir(), name);
        // A solid 40x30 PNG is enough to give the app a real image file to load and upload.
        Bitmap b = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        b.eraseColor(0xFFEEEEDD);
        try (FileOutputStream out = new FileOutputStream(f)) {
            // The quality of 100 has no effect for PNG, which is lossless.
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }
}
