package com.alvolio.music.modules.myLibrary.widget;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alvolio.music.modules.performance.ResultsTest;
import com.alvolio.music.modules.practice.beans.PracticeBean;
import com.alvolio.music.modules.practice.vo.response.LoadPracticesResponse;
import com.alvolio.music.modules.practice.widget.TestingActivity;
import com.dalvovel.presentation.R;
import com.dalvovel.presentation.base.BaseApplication;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The error book lists the questions answered wrongly in a submitted test; one is tried again and
 * removed from the test screen, and the book drops it; so does one removed after a right retry,
 * which took it out of the book on the server already. The favourites list the marked questions;
 * one is unmarked from the test screen, and the list drops it.
 */
public class RevisionLibraryActivityTest extends ResultsTest {
    private static final String Q5001 = "听一段音乐，选出演奏这段音乐的乐器。";
    private static final String Q5002 = "下列哪一个是四分音符？";
    private static final String Q5003 = "下列哪些是中国民族乐器？";
    private final List<ActivityController<TestingActivity>> tests = new ArrayList<>();

    /** The test screens leave the event bus, which outlives the test. */
    @After
    public void closeTests() {
        for (ActivityController<TestingActivity> test : tests) {
            test.pause().stop().destroy();
        }
    }

    private static RevisionLibraryActivity library(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        return launch(RevisionLibraryActivity.class, new Intent(app(), RevisionLibraryActivity.class).putExtra("bundle", bundle));
    }

    /** The test screen the list opened, started as the system would. */
    private TestingActivity openTest(Bundle bundle) {
        ActivityController<TestingActivity> test = Robolectric.buildActivity(TestingActivity.class,
                new Intent(app(), TestingActivity.class).putExtra("bundle", bundle)).setup();
        tests.add(test);
        idleFor(100);
        return test.get();
    }

    @Test
    public void errorBookAndFavouritesListTheirQuestionsAndDropARemovedOne() throws Exception {
        signIn();
        BaseApplication.getPreferences().edit().putBoolean("isfirstpractice", false).commit();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
        // 5001 wrong, 5002 right, 5003 wrong
        practised("1,2", "2", "2", "1");
        RevisionLibraryActivity book = library(1);
        assertTrue(waitFor(() -> texts(book).contains(Q5003)));
        assertTrue(texts(book).contains(Q5001));
        assertFalse(texts(book).contains(Q5002));

        ErrorFragment errors = (ErrorFragment) book.getSupportFragmentManager().findFragmentById(R.id.fl_content);
        row(errors.recyclerView, 0).itemView.performClick();
        Bundle retry = opened(TestingActivity.class);
        assertEquals(3, retry.getInt("type"));
        LoadPracticesResponse.Data one = retry.getParcelable("questions");
        PracticeBean question = one.questions.values().iterator().next().values().iterator().next().get(0);

        // tried again with the same wrong answer, which keeps it in the book; then removed there
        assertEquals("5001", question.id);
        TestingActivity again = openTest(retry);
        RecyclerView options = (RecyclerView) again.mBaseTestingFragment.getView().findViewById(R.id.rv_option);
        waitFor(() -> options.findViewHolderForAdapterPosition(1) != null);
        options.findViewHolderForAdapterPosition(1).itemView.performClick();
        again.findViewById(R.id.ll_finish).performClick();
        assertTrue(waitFor(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast())));
        again.findViewById(R.id.ll_collect).performClick();
        assertTrue(waitFor(() -> "已经移除".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(waitFor(() -> !texts(book).contains(question.content)));
        assertFalse(stand("/api2/getErrorQuestion", "student_id=101&stype=1").toString().contains(question.content));

        // 5003 tried again and answered right (二胡 and 琵琶), then removed
        ShadowToast.reset();
        assertTrue(waitFor(() -> texts(book).contains(Q5003)));
        row(errors.recyclerView, 0).itemView.performClick();
        TestingActivity right = openTest(opened(TestingActivity.class));
        RecyclerView choices = (RecyclerView) right.mBaseTestingFragment.getView().findViewById(R.id.rv_option);
        for (int option : new int[]{0, 2}) {
            waitFor(() -> choices.findViewHolderForAdapterPosition(option) != null);
            choices.findViewHolderForAdapterPosition(option).itemView.performClick();
        }
        right.findViewById(R.id.ll_finish).performClick();
        assertTrue(waitFor(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast())));
        right.findViewById(R.id.ll_collect).performClick();
        assertTrue(waitFor(() -> "已经移除".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(waitFor(() -> !texts(book).contains(Q5003)));

        // marked in a test, the favourite is listed; unmarked from its test screen, it goes
        stand("/api2/questionCollection", "student_id=101&question_id=5002");
        RevisionLibraryActivity favourites = library(2);
        assertTrue(waitFor(() -> texts(favourites).contains(Q5002)));
        SelectionFragment selection = (SelectionFragment) favourites.getSupportFragmentManager().findFragmentById(R.id.fl_content);
        row(selection.recyclerView, 0).itemView.performClick();
        Bundle marked = opened(TestingActivity.class);
        assertEquals(4, marked.getInt("type"));
        TestingActivity favourite = openTest(marked);
        assertEquals("取消收藏", ((TextView) favourite.findViewById(R.id.tv_collect)).getText().toString());
        favourite.findViewById(R.id.ll_collect).performClick();
        assertTrue(waitFor(() -> !texts(favourites).contains(Q5002)));
    }
}
