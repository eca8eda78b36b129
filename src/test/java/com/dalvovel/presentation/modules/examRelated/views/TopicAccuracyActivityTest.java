/*
 * Launches the topic accuracy demo screen without extras and checks that it fills 40 rows and
 * shows the class-average header and a value of 100. It also checks that every row's class average
 * lies between zero and its full mark, putting the failing row's numbers in the assertion message.
 */
package com.dalvovel.presentation.modules.examRelated.views;

import com.dalvovel.presentation.modules.examRelated.adapters.TopicAccuracyAdapter;
import com.dalvovel.presentation.modules.examRelated.models.TopicAccuracyModel;
import com.dalvovel.testing.AppTest;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Demo: the topic accuracy screen lists its 40 rows under the column header. */
public class TopicAccuracyActivityTest extends AppTest {

    @Test
    public void listsTheRowsUnderTheHeader() {
        TopicAccuracyActivity screen = launch(TopicAccuracyActivity.class, null);
        // idle lets the list fill before its rows are counted.
        idle();
        assertEquals(40, screen.getViewDatabinding().content.recycleViewTopicAccuracy.getAdapter().getItemCount());
        assertTrue(texts(screen).contains("班级平均分"));
        assertTrue(texts(screen).contains("100"));
        TopicAccuracyAdapter adapter = (TopicAccuracyAdapter) screen.getViewDatabinding().content.recycleViewTopicAccuracy.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            TopicAccuracyModel row = adapter.getItem(i);
            assertTrue(row.classAverageMark + " of " + row.fullMark, row.classAverageMark >= 0 && row.classAverageMark <= row.fullMark);
        }
    }
}
