/*
 * One test uploads answers for paper 302, opens its analysis screen and checks the score ring and
 * the section headings. It then checks which questions open for review from the wrong-answers
 * button, from the all-questions button and from a single question cell.
 */
package com.alvolio.music.modules.performance.widget;

import android.content.Intent;
import android.os.Bundle;

import com.alvolio.music.modules.performance.ResultsTest;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The result shows the score the stand-in marked; the wrong questions, the full analysis and one
 * tapped question open in review mode.
 */
public class AnalysisActicityTest extends ResultsTest {

    @Test
    public void showsTheMarkedScoreAndOpensWrongAllAndOneQuestionForReview() throws Exception {
        signIn();
        // painting exam 302: 6001 right (25 points), 6002 wrong (25), 6003 right (20), 6004 not answered (30)
        stand("/api2/uploadTestResult", "student_id=101&paper_id=302&result=6001:10:1|6002:10:1,2|6003:10:1|6004:10:-1");
        Bundle bundle = new Bundle();
        bundle.putString("practice_id", "302");
        bundle.putInt("type", 1003);
        AnalysisActicity result = launch(AnalysisActicity.class, new Intent(app(), AnalysisActicity.class).putExtra("bundle", bundle));
        // 45 is the 25 of 6001 plus the 20 of 6003; the two other questions add nothing, and the
        // maximum of 100 is the sum of all four.
        assertTrue(waitFor(() -> result.dp_progress.getProgress() == 45));
        assertEquals(100, result.dp_progress.getMax());
        assertEquals("总分：100分", result.tv_score.getText().toString());
        assertTrue(texts(result).containsAll(Arrays.asList("单项选择题(每小题25分)", "连线题(每小题30分)")));

        result.tv_error.performClick();
        // Unanswered 6004 opens with wrong 6002; each reviewed call reads the newest
        // TestingActivity intent, so it sees only the button just clicked.
        assertEquals(Arrays.asList("6002", "6004"), reviewed());
        result.tv_all.performClick();
        assertEquals(Arrays.asList("6001", "6002", "6003", "6004"), reviewed());
        // Cell "3" is the third question's number, matched exactly, so only 6003 opens.
        cell(result, "3").performClick();
        assertEquals(Arrays.asList("6003"), reviewed());
    }
}
