package com.alvolio.music.modules.performance.widget;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.alvolio.music.modules.performance.ResultsTest;
import com.alvolio.music.modules.performance.beans.PracticePerformanceBean;
import com.dalvovel.presentation.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** M09: the practice record lists past results, newest first; a record opens its analysis. */
public class RevisionPerformanceActivityTest extends ResultsTest {

    @Test
    public void listsPastPracticesAndOneOpensItsAnalysis() throws Exception {
        signIn();
        practised("1", "1", "2");
        // the newest: true/false question 5009 answered wrong
        String newest = practised("10", "2");
        Bundle bundle = new Bundle();
        bundle.putInt("type", 1004);
        RevisionPerformanceActivity records = launch(RevisionPerformanceActivity.class,
                new Intent(app(), RevisionPerformanceActivity.class).putExtra("bundle", bundle));
        RecordFragment fragment = (RecordFragment) records.getSupportFragmentManager().findFragmentById(R.id.fl_content);
        assertEquals("练习记录", records.toolbar_title.getText().toString());
        TextView second = (TextView) row(fragment.recyclerView, 1).itemView.findViewById(R.id.tv_ranking_right);
        TextView first = (TextView) row(fragment.recyclerView, 0).itemView.findViewById(R.id.tv_ranking_right);
        assertEquals("0%", first.getText().toString());
        assertEquals("100%", second.getText().toString());
        assertTrue(texts(records).contains("音乐练习"));

        row(fragment.recyclerView, 0).itemView.performClick();
        Bundle opened = opened(AnalysisActicity.class);
        assertEquals(newest, ((PracticePerformanceBean) opened.getParcelable("flag")).id);
        AnalysisActicity analysis = launch(AnalysisActicity.class, new Intent(app(), AnalysisActicity.class).putExtra("bundle", opened));
        assertTrue(waitFor(() -> analysis.tv_evaluate.getText().toString()
                .equals("本次共1题，答对0题，答错1题，未答0题，正确率0%。判断题还需多加练习。")));
    }
}
