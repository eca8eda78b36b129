/*
 * Checks the record lists: practice records show newest first with their accuracy, and a row opens
 * the analysis of that result. Exam records keep each attempt of a paper apart, so the earlier of
 * two attempts shows its own score and wrong questions. Each row click is followed by opened,
 * whose bundle is used to launch the analysis screen by hand.
 */
package com.alvolio.music.modules.performance.widget;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.alvolio.music.modules.performance.ResultsTest;
import com.dalvovel.presentation.R;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The practice and exam records list past results, newest first; a record opens its own analysis,
 * also an earlier attempt of the same mock exam.
 */
public class RevisionPerformanceActivityTest extends ResultsTest {

    /**
     * The record type goes into the "bundle" extra; the fragment is read from fl_content once the
     * activity is launched.
     */
    private static RecordFragment records(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        RevisionPerformanceActivity records = launch(RevisionPerformanceActivity.class,
                new Intent(app(), RevisionPerformanceActivity.class).putExtra("bundle", bundle));
        return (RecordFragment) records.getSupportFragmentManager().findFragmentById(R.id.fl_content);
    }

    private static AnalysisActicity openAnalysis() {
        // The analysis is launched by hand with the bundle the record row put in its start intent.
        return launch(AnalysisActicity.class, new Intent(app(), AnalysisActicity.class).putExtra("bundle", opened(AnalysisActicity.class)));
    }

    @Test
    public void listsPastPracticesAndOneOpensItsAnalysis() throws Exception {
        signIn();
        // A one-type practice answered "1" then "2", the older of the two records.
        practised("1", "1", "2");
        // the newest: true/false question 5009 answered wrong
        practised("10", "2");
        // This type's screen is checked to carry the title 练习记录.
        RecordFragment fragment = records(1004);
        RevisionPerformanceActivity records = (RevisionPerformanceActivity) fragment.getActivity();
        assertEquals("练习记录", records.toolbar_title.getText().toString());
        TextView second = (TextView) row(fragment.recyclerView, 1).itemView.findViewById(R.id.tv_ranking_right);
        TextView first = (TextView) row(fragment.recyclerView, 0).itemView.findViewById(R.id.tv_ranking_right);
        // Row 0 holds the newest practice, the true/false one answered wrong, so 0%; row 1 holds
        // the older one at 100%, which proves the newest-first order.
        assertEquals("0%", first.getText().toString());
        assertEquals("100%", second.getText().toString());
        assertTrue(texts(records).contains("音乐练习"));

        row(fragment.recyclerView, 0).itemView.performClick();
        AnalysisActicity analysis = openAnalysis();
        // The single wrong true/false question gives one question, none right, one wrong, none
        // unanswered and 0%.
        assertTrue(waitFor(() -> analysis.tv_evaluate.getText().toString()
                .equals("本次共1题，答对0题，答错1题，未答0题，正确率0%。判断题还需多加练习。")));
    }

    @Test
    public void anEarlierAttemptOfAMockExamOpensItsOwnResult() throws Exception {
        signIn();
        // paper 302 sat twice: 45 points (6001 and 6003 right), then 25 (6001 right)
        stand("/api2/uploadTestResult", "student_id=101&paper_id=302&result=6001:10:1|6002:10:1|6003:10:1|6004:10:-1");
        // The second upload is newer, so it takes row 0 and the first attempt, worth 45 points, is
        // row 1.
        stand("/api2/uploadTestResult", "student_id=101&paper_id=302&result=6001:10:1|6002:10:2|6003:10:2|6004:10:-1");
        RecordFragment fragment = records(1005);
        row(fragment.recyclerView, 1).itemView.performClick();
        AnalysisActicity earlier = openAnalysis();
        assertTrue(waitFor(() -> earlier.dp_progress.getProgress() == 45));
        earlier.tv_error.performClick();
        // The errors come from the earlier attempt only; in the later one 6003 is wrong too.
        assertEquals(Arrays.asList("6002", "6004"), reviewed());
    }
}
