/*
 * Drives two games end to end against the stub server, signed in by setting the Basic auth value
 * rather than through the login screen. The piano test plays a song with one wrong key and then
 * with none, and checks score, rank and best score on the result screen, on the song chooser and
 * on the leaderboard. The guess-word test enters a wrong idiom, clears it, enters the right one,
 * and goes on to the next level while the level tree marks the first passed. Each screen is
 * reached with next, which takes the activity the previous click started.
 */
package com.alvolio.music.modules.pk.widget;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.alvolio.music.modules.pk.bean.AnswerOptionBean;
import com.alvolio.music.utils.MD5;
import com.dalvovel.app.AppConfig;
import com.dalvovel.presentation.R;
import com.dalvovel.stub.StubServer;
import com.dalvovel.testing.AppTest;
import com.dalvovel.utils.AuthorHelper;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The piano-key round with its result and leaderboard, a guess-word level and the next one. */
public class PkGamesTest extends AppTest {

    /** Student 2018001 (李明, id 101) is signed in, as the login leaves it. */
    @Before
    public void signIn() {
        // Runs before each test, so every request the games make carries the account and the MD5
        // of its password.
        AppConfig.BASIC = AuthorHelper.createBasicValue("2018001", MD5.getMD5Code("123456"));
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void pianoRoundShowsScoreAndPlaceThenReplayAndLeaderboard() {
        // ShadowMediaPlayer needs media info for each data source the app plays; here the song's
        // URL is given a 3000 ms length.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(StubServer.url("/files/pk/music/music_1.wav")),
                new ShadowMediaPlayer.MediaInfo(3000, 0));
        Bundle game = new Bundle();
        game.putInt("gid", 1);
        ChooseSongPianoKeyActivity choose = launch(ChooseSongPianoKeyActivity.class,
                new Intent(app(), ChooseSongPianoKeyActivity.class).putExtra("bundle", game));
        assertTrue(waitFor(() -> "小星星".equals(text(choose, R.id.text_music_name))));
        choose.findViewById(R.id.text_start).performClick();

        // 小星星 is 1,1,5,5,6,6,5: one wrong key at the end
        PlayPanioGameActivity play = next(PlayPanioGameActivity.class);
        // Seven keys, the last a 4 where the song wants a 5; six right give 分数：60 and seven right
        // give 70 below, ten points a key.
        for (int key : new int[]{R.id.key_1, R.id.key_1, R.id.key_5, R.id.key_5, R.id.key_6, R.id.key_6, R.id.key_4}) {
            play.findViewById(key).performClick();
        }
        PainoEndActivity end = next(PainoEndActivity.class);
        assertTrue(waitFor(() -> "分数：60".equals(text(end, R.id.text_current_score))));
        // 张伟 has 7 right keys; 王芳 has 6 too, but took 21 s
        assertEquals("2", text(end, R.id.text_current_bill));

        end.findViewById(R.id.image_play_again).performClick();
        PlayPanioGameActivity again = next(PlayPanioGameActivity.class);
        // Playing again starts from the first of the seven notes.
        assertEquals("第1/7个音", text(again, R.id.text_progress));
        for (int key : new int[]{R.id.key_1, R.id.key_1, R.id.key_5, R.id.key_5, R.id.key_6, R.id.key_6, R.id.key_5}) {
            again.findViewById(key).performClick();
        }
        PainoEndActivity best = next(PainoEndActivity.class);
        // With all seven keys right the student ranks first, and 70 becomes the best score.
        assertTrue(waitFor(() -> "1".equals(text(best, R.id.text_current_bill))));
        assertEquals("历史最高成绩：70", text(best, R.id.text_max_score));

        best.findViewById(R.id.iv_click).performClick();
        // Back on the chooser the best score is already updated, without relaunching it.
        assertEquals("历史最高成绩：70", text(choose, R.id.text_max_score));
        choose.findViewById(R.id.text_bill).performClick();
        PainoGameBillActivity bill = next(PainoGameBillActivity.class);
        assertTrue(waitFor(() -> "1".equals(text(bill, R.id.text_user_bill))));
        // The leaderboard rows are drawn before their texts are read.
        idle();
        // The signed-in student, the two other players and a time of 00:30 must all be listed.
        assertTrue(texts(bill).containsAll(java.util.Arrays.asList("李明", "张伟", "王芳", "00:30")));
    }

    @Test
    public void guessWordLevelPassesToItsResultAndTheNextLevel() {
        GuessWordTreeActivity tree = launch(GuessWordTreeActivity.class, null);
        GridView levels = tree.findViewById(R.id.gridview_level);
        // The tree shows five levels; the first is opened by its position, with no view passed.
        assertTrue(waitFor(() -> levels.getAdapter().getCount() == 5));
        levels.performItemClick(null, 0, 0);

        GuessWordActivity word = next(GuessWordActivity.class);
        RecyclerView options = word.findViewById(R.id.recyclerView_option);
        // The level is ready once its 18 option tiles are laid out.
        assertTrue(waitFor(() -> options.getAdapter() != null && options.getChildCount() == 18));
        idle();
        // a wrong answer stays on the level; its characters go back to the tiles
        for (String c : new String[]{"虎", "画", "龙", "点"}) {
            tap(word, c);
        }
        // Four taps fill the four answer boxes, and the level does not end on the wrong idiom.
        assertEquals(4, word.selectOptions.size());
        // Clicking each filled box gives its character back to the tiles.
        for (TextView box : word.answerViews) {
            box.performClick();
        }
        assertEquals(View.VISIBLE, word.optionBeanList.get(indexOf(word, "虎")).getOptionView().getVisibility());
        // The right order ends the level and opens its result screen.
        for (String c : new String[]{"画", "龙", "点", "睛"}) {
            tap(word, c);
        }

        GuessWordEndActivity end = next(GuessWordEndActivity.class);
        assertTrue(waitFor(() -> text(end, R.id.text_analysis).startsWith("画龙点睛：")));
        // The result names the first level.
        assertEquals("第1关", text(end, R.id.text_guan));
        end.findViewById(R.id.text_next).performClick();
        GuessWordActivity second = next(GuessWordActivity.class);
        assertTrue(waitFor(() -> "形容音乐优美，余音长久不绝".equals(text(second, R.id.text_question))));
        // the tree took the finished level from the server: level 2 is open now
        assertTrue(waitFor(() -> tree.levelList.get(0).passed && tree.isOpen(1)));
    }

    private static int indexOf(GuessWordActivity word, String c) {
        // A linear search by character; a missing one throws an AssertionError naming it, so the
        // test fails with that text.
        for (int i = 0; i < word.optionBeanList.size(); i++) {
            if (word.optionBeanList.get(i).getAnswerOption().equals(c)) {
                return i;
            }
        }
        throw new AssertionError(c + " is not an option");
    }

    /** Taps the option tile of the character, as a player does. */
    private static void tap(GuessWordActivity word, String c) {
        AnswerOptionBean option = word.optionBeanList.get(indexOf(word, c));
        option.getOptionView().performClick();
        // Idling after each click lets the tap be handled before the next one.
        idle();
    }
}
