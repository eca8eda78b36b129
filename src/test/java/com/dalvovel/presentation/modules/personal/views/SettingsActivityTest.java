/*
 * Runs the settings screen through two flows against a real cache folder and shadowed media. First
 * a 3 MB file in the music cache is measured and cleared through ClearMemoryActivity. Then the
 * check screen plays a one-second track through CheckTrumpetFragment and, once the speaker is
 * confirmed, listens through CheckMicrophoneFragment. The steps must stay in this order, because
 * the check shares the one settings activity launched at the start and each fragment replaces the
 * previous one in fl_content.
 */
package com.dalvovel.presentation.modules.personal.views;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;

import com.alvolio.music.common.constants.G;
import com.alvolio.music.common.views.CleanView;
import com.alvolio.music.common.views.DialogFragmentWithSingleConfirm;
import com.alvolio.music.common.views.VoiceLineView;
import com.dalvovel.presentation.R;
import com.dalvovel.testing.AppTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings, reached through its manifest entry, clear the cached music and check speaker and microphone. */
public class SettingsActivityTest extends AppTest {

    /**
     * The media info provider and the audio source set below stay in place for the later steps of
     * this test, so the speaker and microphone checks hear only what is set up here.
     */
    @Test
    public void clearsCachedMusicAndChecksSpeakerAndMicrophone() throws Exception {
        File music = new File(G.APP_MUSIC);
        // The folder may not exist on a fresh storage directory, and listFiles on a missing folder
        // would return null.
        music.mkdirs();
        // the music that earlier tests of this run downloaded is not part of this cache
        for (File old : music.listFiles()) {
            old.delete();
        }
        try (RandomAccessFile f = new RandomAccessFile(new File(music, "a.mp3"), "rw")) {
            // 3 × 1024 × 1024 bytes with no data written, so the gauge's expected 3.00MB is this
            // one file measured in units of 1024² bytes with two decimals.
            f.setLength(3 * 1024 * 1024);
        }
        Intent prefs = new Intent(Intent.ACTION_APPLICATION_PREFERENCES).setPackage(app().getPackageName());
        // The class comes from the manifest entry for ACTION_APPLICATION_PREFERENCES; asSubclass
        // throws ClassCastException if that entry is not a SettingsActivity.
        String name = app().getPackageManager().resolveActivity(prefs, 0).activityInfo.name;
        SettingsActivity settings = launch(Class.forName(name).asSubclass(SettingsActivity.class), prefs);

        settings.findViewById(R.id.rl_clear).performClick();
        ClearMemoryActivity clear = next(ClearMemoryActivity.class);
        CleanView gauge = (CleanView) clear.findViewById(R.id.sinking);
        assertEquals("3.00MB", gauge.getText());
        clear.findViewById(R.id.tv_clear).performClick();
        // The clear can finish after the click returns, so this polls until the toast and the
        // empty folder are both seen.
        assertTrue(waitFor(() -> "清理完成".equals(ShadowToast.getTextOfLatestToast()) && music.listFiles().length == 0));

        // the test track plays for a second; the microphone hears a steady tone
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // Every read fills the whole requested range with 6000 and reports it full, so the
        // recorder never sees silence or a short read.
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] data, int offset, int size, boolean blocking) {
                Arrays.fill(data, offset, offset + size, (short) 6000);
                return size;
            }
        });
        // The microphone step records only with this permission, and it must be granted before the
        // check screen opens.
        shadowOf(app()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        settings.findViewById(R.id.rl_check).performClick();
        CheckActivity check = next(CheckActivity.class);
        idle();
        // no wired headset: the track starts once the hint is confirmed
        DialogFragmentWithSingleConfirm hint = (DialogFragmentWithSingleConfirm)
                check.getSupportFragmentManager().findFragmentByTag("check");
        ((AlertDialog) hint.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        CheckTrumpetFragment speaker = (CheckTrumpetFragment) check.getSupportFragmentManager().findFragmentById(R.id.fl_content);
        // 300 ms of looper time lets the confirmed track start and the voice line take up its
        // level.
        idleFor(300);
        assertTrue(speaker.mMediaPlayer.isPlaying());
        assertTrue(speaker.voicLine.getAmplitude() > 0.5f);
        // Another 1000 ms covers the one-second duration given above, so the completion toast is
        // due.
        idleFor(1000);
        assertEquals("音乐播放完", ShadowToast.getTextOfLatestToast());

        // Confirming the speaker replaces the fragment in fl_content with the microphone check,
        // which idle lets commit.
        speaker.tv_can.performClick();
        idle();
        CheckMicrophoneFragment microphone = (CheckMicrophoneFragment) check.getSupportFragmentManager().findFragmentById(R.id.fl_content);
        VoiceLineView line = (VoiceLineView) microphone.getView().findViewById(R.id.voicLine);
        // The level comes from the steady 6000 source and may take several reads to rise, hence
        // the polling.
        assertTrue(waitFor(() -> line.getAmplitude() > 0.5f));
        microphone.getView().findViewById(R.id.tv_can).performClick();
        // Confirming the microphone is the last step and finishes the check screen.
        assertTrue(check.isFinishing());
    }
}
