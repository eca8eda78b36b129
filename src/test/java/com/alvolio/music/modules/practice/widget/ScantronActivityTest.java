/*
 * Builds the singing practice's three pages by hand and hands them to the answer sheet. Two pages
 * get silent WAV recordings, uploaded to obtain their URLs, and the third is left as "-1". The
 * test checks the cell colours and that tapping a cell closes the sheet with that page's index. It
 * then relaunches the sheet, confirms the submit dialog and follows the upload screen to the
 * analysis screen to check the marking text. The helpers recording, singingPractice and sheet all
 * feed this one test.
 */
package com.alvolio.music.modules.practice.widget;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.alvolio.music.common.net.TransactionListener;
import com.alvolio.music.common.net.upload.UploadModelImpl;
import com.alvolio.music.modules.performance.ResultsTest;
import com.alvolio.music.modules.performance.widget.AnalysisActicity;
import com.alvolio.music.modules.practice.beans.PracticeBean;
import com.alvolio.music.modules.practice.vo.response.LoadPracticesResponse;
import com.alvolio.music.utils.JsonUtils;
import com.alvolio.music.vo.UploadPhotoResponse;
import com.dalvovel.presentation.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * After a test the answer sheet shows answered and unanswered questions, a tap goes back to the
 * question, and submitting has the stand-in mark the answers (recordings by their uploads) before
 * the result shows.
 */
public class ScantronActivityTest extends ResultsTest {

    /** A silent recording of the given length, uploaded as TestingActivity uploads one; its URL. */
    static String recording(double seconds) throws Exception {
        // 8000 Hz, 16-bit signed, mono, little-endian PCM, so each frame is 2 bytes and a
        // zero-filled array is silence.
        AudioFormat format = new AudioFormat(8000, 16, 1, true, false);
        // The frame count is truncated to an int, e.g. 3 s gives 24000 frames and so 48000 bytes
        // of audio.
        int frames = (int) (8000 * seconds);
        File wav = File.createTempFile("sing", ".wav");
        AudioSystem.write(new AudioInputStream(new ByteArrayInputStream(new byte[frames * 2]), format, frames),
                AudioFileFormat.Type.WAVE, wav);
        // A one-element array lets the anonymous listener hand the URL back, since a captured
        // local must stay effectively final.
        String[] url = new String[1];
        new UploadModelImpl().upload(wav, null, new TransactionListener() {
            @Override
            public void onSuccess(String response) {
                url[0] = JsonUtils.deserialize(response, UploadPhotoResponse.class).img_path;
            }
        });
        // The upload answers through the callback, so this polls until the URL is set; the
        // assertion fails the test instead of returning null.
        assertTrue(waitFor(() -> url[0] != null));
        return url[0];
    }

    /** The singing practice (music row 演唱题) as TestingActivity numbers its pages. */
    static Bundle singingPractice() {
        // Signing in comes first because the practice screen is opened as a signed-in user.
        signIn();
        PrimaryPracticeActivity primary = launch(PrimaryPracticeActivity.class, null);
        idle();
        // The fragment is taken from the view pager's adapter at position 0 rather than from the
        // fragment manager.
        MusicPracticeFragment music = (MusicPracticeFragment) ((com.alvolio.music.base.BaseViewPagerFragmentAdapter) primary.mViewPager.getAdapter()).getItem(0);
        // Clicking the third row (index 2) starts TestingActivity; opened then yields that started
        // intent's bundle.
        row(music.recyclerView, 2).itemView.performClick();
        return opened(TestingActivity.class);
    }

    /** The sheet as TestingActivity.toScantron hands it over. */
    static Intent sheet(Bundle testing, LoadPracticesResponse.Data data, int unanswered) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", data);
        bundle.putString("practice_id", testing.getString("practice_id"));
        bundle.putInt("type", testing.getInt("type"));
        // "sum" is the count of unanswered pages, 1 here for the page whose answer is "-1".
        bundle.putInt("sum", unanswered);
        return new Intent(app(), ScantronActivity.class).putExtra("bundle", bundle);
    }

    @Test
    public void showsTheSheetGoesBackToAQuestionAndSubmitsForMarking() throws Exception {
        Bundle testing = singingPractice();
        LoadPracticesResponse.Data data = testing.getParcelable("questions");
        // pages in TestingActivity's order: types 3, 4, 7 (5004, 5005, 5006)
        List<PracticeBean> pages = new ArrayList<>();
        // The TreeSet sorts the type keys ascending, so the pages come out in a fixed order
        // whatever the map's own iteration order is.
        for (Integer type : new java.util.TreeSet<>(data.questions.get(1).keySet())) {
            pages.addAll(data.questions.get(1).get(type));
        }
        assertEquals(3, pages.size());
        // Recording lengths of 3 s and 1 s drive the later marking; "-1" leaves the third page
        // unanswered.
        String[] answers = {recording(3), recording(1), "-1"};
        for (int i = 0; i < pages.size(); i++) {
            // Each page gets index i and time 10 + i, i.e. times 10, 11 and 12 for the three
            // pages.
            pages.get(i).index = i;
            pages.get(i).time = 10 + i;
            pages.get(i).select = answers[i];
        }

        ScantronActivity sheet = launch(ScantronActivity.class, sheet(testing, data, 1));
        idle();
        assertTrue(texts(sheet).contains("演唱题"));
        assertEquals(View.GONE, sheet.findViewById(R.id.fl_painting).getVisibility());
        // Answered cells must differ from this gray and unanswered ones must match it: cell "1"
        // has a recording, cell "3" has "-1".
        int gray = sheet.getResources().getColor(R.color.gray_shallow);
        assertFalse(cell(sheet, "1").getCurrentTextColor() == gray);
        assertEquals(gray, cell(sheet, "3").getCurrentTextColor());
        // tapping the unanswered third question goes back to its page
        cell(sheet, "3").performClick();
        assertTrue(sheet.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(sheet).getResultCode());
        // The returned index is zero-based, so cell "3" sends back 2.
        assertEquals(2, shadowOf(sheet).getResultIntent().getIntExtra("index", -1));

        // A fresh sheet is needed because the first one finished after the tap.
        sheet = launch(ScantronActivity.class, sheet(testing, data, 1));
        sheet.tv_finish_for_result.performClick();
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        UploadPerformanceActivity upload = next(UploadPerformanceActivity.class);
        assertTrue(upload.tv_0.getText().toString().startsWith("练习成绩已提交"));

        upload.tv_look_detail.performClick();
        AnalysisActicity analysis = next(AnalysisActicity.class);
        TextView evaluate = (TextView) analysis.findViewById(R.id.tv_evaluate);
        // The evaluation text fills in later, so the test waits until it is non-empty before
        // comparing it.
        assertTrue(waitFor(() -> evaluate.getText().length() > 0));
        // 3 s of the 3 s to sing: right; 1 s of 2 s: half; nothing: not answered
        assertEquals("本次共3题，答对1题，答错1题，未答1题，正确率50%。演唱题还需多加练习。", evaluate.getText().toString());
    }
}
