package com.alvolio.music.modules.simulation.widget;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.github.circleprogress.DonutProgress;
import com.alvolio.music.modules.performance.ResultsTest;
import com.alvolio.music.modules.performance.widget.AnalysisActicity;
import com.alvolio.music.modules.practice.beans.PracticeBean;
import com.alvolio.music.modules.practice.vo.response.LoadPracticesResponse;
import com.alvolio.music.modules.practice.widget.ScantronActivity;
import com.alvolio.music.modules.practice.widget.TestingActivity;
import com.alvolio.music.modules.practice.widget.UploadPerformanceActivity;
import com.dalvovel.presentation.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** M08: the mock-exam list shows the stand-in's papers; one runs through the test and answer sheet to its score. */
public class ExamActivityTest extends ResultsTest {

    @Test
    public void listsThePapersAndAnExamRunsToItsScore() throws Exception {
        signIn();
        ExamActivity exams = launch(ExamActivity.class, null);
        assertTrue(waitFor(() -> texts(exams).containsAll(Arrays.asList(
                "七年级音乐模拟考试（一）", "七年级美术模拟考试（一）", "七年级艺术综合模拟考试"))));
        row(exams.recyclerView, 1).itemView.performClick();
        Bundle testing = opened(TestingActivity.class);
        assertEquals(2, testing.getInt("type"));
        assertEquals("302", testing.getString("practice_id"));

        // the test is answered: every painting question right but the last, left out
        LoadPracticesResponse.Data data = testing.getParcelable("questions");
        String[] answers = {"1", "1,2,3", "1", "-1"};
        int index = 0;
        for (ArrayList<PracticeBean> list : new java.util.TreeMap<>(data.questions.get(2)).values()) {
            for (PracticeBean p : list) {
                p.index = index;
                p.select = answers[index++];
            }
        }
        assertEquals(4, index);
        Bundle sheet = new Bundle();
        sheet.putParcelable("data", data);
        sheet.putString("practice_id", testing.getString("practice_id"));
        sheet.putInt("type", 2);
        sheet.putInt("sum", 1);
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
        assertTrue(waitFor(() -> progress.getProgress() == 70));
        assertTrue(((TextView) result.findViewById(R.id.tv_evaluate)).getText().toString().startsWith("本次共4题，答对3题"));
    }
}
