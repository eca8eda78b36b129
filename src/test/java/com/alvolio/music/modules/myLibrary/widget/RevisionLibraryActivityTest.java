package com.alvolio.music.modules.myLibrary.widget;

import android.content.Intent;
import android.os.Bundle;

import com.alvolio.music.event.BusProvider;
import com.alvolio.music.event.CollectionEvent;
import com.alvolio.music.event.RemovePracticeEvent;
import com.alvolio.music.modules.performance.ResultsTest;
import com.alvolio.music.modules.practice.beans.PracticeBean;
import com.alvolio.music.modules.practice.vo.response.LoadPracticesResponse;
import com.alvolio.music.modules.practice.widget.TestingActivity;
import com.dalvovel.presentation.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * M10: the error book lists the questions answered wrongly in a submitted test, opens one to try
 * again and drops a removed one; the favourites list the marked questions and drop an unmarked one.
 */
public class RevisionLibraryActivityTest extends ResultsTest {
    private static final String Q5001 = "听一段音乐，选出演奏这段音乐的乐器。";
    private static final String Q5002 = "下列哪一个是四分音符？";
    private static final String Q5003 = "下列哪些是中国民族乐器？";

    private static RevisionLibraryActivity library(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        return launch(RevisionLibraryActivity.class, new Intent(app(), RevisionLibraryActivity.class).putExtra("bundle", bundle));
    }

    @Test
    public void errorBookAndFavouritesListTheirQuestionsAndDropARemovedOne() throws Exception {
        signIn();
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
        // TestingActivity removes it from the book and tells the list
        stand("/api2/delErrorQuestion", "student_id=101&question_id=" + question.id);
        BusProvider.getBusInstance().post(new RemovePracticeEvent());
        assertTrue(waitFor(() -> !texts(book).contains(question.content)));

        stand("/api2/questionCollection", "student_id=101&question_id=5002");
        RevisionLibraryActivity favourites = library(2);
        assertTrue(waitFor(() -> texts(favourites).contains(Q5002)));
        stand("/api2/delQuestionCollection", "student_id=101&question_id=5002");
        BusProvider.getBusInstance().post(new CollectionEvent(false));
        assertTrue(waitFor(() -> !texts(favourites).contains(Q5002)));
    }
}
