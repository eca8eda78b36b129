/*
 * Signs in, waits for the mock-exam list and opens the second paper, checking the type and paper
 * id in its bundle. It then runs TestingActivity with that bundle, clicking option positions page
 * by page. After finishing, it checks that one question is reported unanswered and submits through
 * the answer sheet's confirmation dialog. Finally it follows the upload screen to the analysis
 * screen to check the total, the progress of 70 and the evaluation's start. The test screen's
 * controller is kept in a field so the @After hook can tear it down.
 */
package com.alvolio.music.modules.simulation.widget;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.github.circleprogress.DonutProgress;
import com.alvolio.music.modules.performance.ResultsTest;
import com.alvolio.music.modules.performance.widget.AnalysisActicity;
import com.alvolio.music.modules.practice.widget.ScantronActivity;
import com.alvolio.music.modules.practice.widget.TestingActivity;
import com.alvolio.music.modules.practice.widget.UploadPerformanceActivity;
import com.dalvovel.presentation.R;
import com.dalvovel.presentation.base.BaseApplication;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The mock-exam list shows the stand-in's papers; one runs through the test and answer sheet to its score. */
public class ExamActivityTest extends ResultsTest {
    private ActivityController<TestingActivity> test;

    /** The test screen leaves the event bus, which outlives the test. */
    @After
    public void closeTest() {
        // Null when the test failed before building the screen.
        if (test != null) {
            test.pause().stop().destroy();
        }
    }

    @Test
    public void listsThePapersAndAnExamRunsToItsScore() throws Exception {
        signIn();
        ExamActivity exams = launch(ExamActivity.class, null);
        // The list loads later, so the test polls until all three titles are shown.
        assertTrue(waitFor(() -> texts(exams).containsAll(Arrays.asList(
                "七年级音乐模拟考试（一）", "七年级美术模拟考试（一）", "七年级艺术综合模拟考试"))));
        row(exams.recyclerView, 1).itemView.performClick();
        Bundle testing = opened(TestingActivity.class);
        assertEquals(2, testing.getInt("type"));
        assertEquals("302", testing.getString("practice_id"));

        // the exam is answered in the test screen: every painting question right but the last, left out
        BaseApplication.getPreferences().edit().putBoolean("isfirstpractice", false).commit();
        // Every media source reports 300 ms, so the clips played on each page end after a short
        // time.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
        // Built with the bundle the list screen sent; setup() takes the activity through create,
        // start and resume.
        test = Robolectric.buildActivity(TestingActivity.class, new Intent(app(), TestingActivity.class).putExtra("bundle", testing)).setup();
        TestingActivity t = test.get();
        ViewPager pages = (ViewPager) t.findViewById(R.id.viewpager);
        // Zero-based option positions per page; the second page clicks three options in turn.
        int[][] choices = {{0}, {0, 1, 2}, {0}};
        for (int page = 0; page < choices.length; page++) {
            pages.setCurrentItem(page);
            idleFor(100);
            RecyclerView options = (RecyclerView) t.mBaseTestingFragment.getView().findViewById(R.id.rv_option);
            for (int option : choices[page]) {
                // waitFor's result is not checked here, so a missing view holder shows up as an
                // exception on the next line.
                waitFor(() -> options.findViewHolderForAdapterPosition(option) != null);
                options.findViewHolderForAdapterPosition(option).itemView.performClick();
            }
        }
        t.findViewById(R.id.ll_finish).performClick();
        Bundle sheet = opened(ScantronActivity.class);
        // Three pages answered out of four questions leaves sum 1.
        assertEquals(1, sheet.getInt("sum"));
        // The sheet is launched with exactly the bundle the test screen handed over.
        ScantronActivity scantron = launch(ScantronActivity.class, new Intent(app(), ScantronActivity.class).putExtra("bundle", sheet));
        assertEquals("提交试卷", ((TextView) scantron.findViewById(R.id.tv_finish_for_result)).getText().toString());
        scantron.findViewById(R.id.tv_finish_for_result).performClick();
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        UploadPerformanceActivity upload = next(UploadPerformanceActivity.class);
        upload.findViewById(R.id.tv_look_detail).performClick();
        AnalysisActicity result = next(AnalysisActicity.class);
        TextView score = (TextView) result.findViewById(R.id.tv_score);
        assertTrue(waitFor(() -> score.getText().length() > 0));
        assertEquals("总分：100分", score.getText().toString());
        // 6001, 6002 and 6003 right: 25 + 25 + 20 of 100 points
        DonutProgress progress = (DonutProgress) result.findViewById(R.id.dp_progress);
        // The donut's progress is set later, so the test polls until it equals 70 exactly.
        assertTrue(waitFor(() -> progress.getProgress() == 70));
        assertTrue(((TextView) result.findViewById(R.id.tv_evaluate)).getText().toString().startsWith("本次共4题，答对3题"));
    }
}
