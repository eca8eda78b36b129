/*
 * Uses TutorialActivity as a host screen. One test checks the tutorial hint and that a
 * TutorialFragment, shown as a dialog, passes a tap on its main frame to the listener set before
 * show. The other shows the headset dialog and the last-practice dialog and finds each one's hint
 * text in its own window.
 */
package com.alvolio.music.modules.practice.widget;

import com.dalvovel.presentation.R;
import com.dalvovel.testing.AppTest;

import org.junit.Test;

import static org.junit.Assert.assertTrue;

/** The tutorial screen and the practice dialogs show their hints; a tap on the tutorial page reaches its listener. */
public class TutorialActivityTest extends AppTest {

    @Test
    public void tutorialShowsAndItsPageAnswersATap() {
        TutorialActivity screen = launch(TutorialActivity.class, null);
        assertTrue(texts(screen).contains(screen.getString(R.string.tutorial_hint)));

        TutorialFragment page = new TutorialFragment();
        // A one-element array lets the lambda record the tap.
        boolean[] tapped = {false};
        page.setOnTutorialClickListener(() -> tapped[0] = true);
        page.show(screen.getSupportFragmentManager(), "tutorial");
        // Idling lets the show transaction commit, so fl_main exists before it is clicked.
        idle();
        page.fl_main.performClick();
        assertTrue(tapped[0]);
    }

    @Test
    public void practiceDialogsShowTheirHints() {
        TutorialActivity screen = launch(TutorialActivity.class, null);
        new IsNeedHeadsetDialogFragment().show(screen.getSupportFragmentManager(), "headset");
        new TheLastPracticeDialogFragment().show(screen.getSupportFragmentManager(), "last");
        // Both dialogs are shown before one idle, and only then looked up by tag.
        idle();
        IsNeedHeadsetDialogFragment headset = (IsNeedHeadsetDialogFragment) screen.getSupportFragmentManager().findFragmentByTag("headset");
        TheLastPracticeDialogFragment last = (TheLastPracticeDialogFragment) screen.getSupportFragmentManager().findFragmentByTag("last");
        // A dialog's text is looked for in its window's decor view, which is separate from the
        // activity's view tree.
        assertTrue(texts(headset.getDialog().getWindow().getDecorView()).contains(screen.getString(R.string.headset_hint)));
        assertTrue(texts(last.getDialog().getWindow().getDecorView()).contains(screen.getString(R.string.last_practice_hint)));
    }
}
