package com.dalvovel.presentation.modules.im.views;

import android.view.View;

import com.dalvovel.testing.AppTest;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Demo: the chat screen shows its messages, the other side's and mine; the face button opens the panel. */
public class ChatActivityTest extends AppTest {

    @Test
    public void showsTheMessagesAndTogglesTheFacePanel() {
        ChatActivity screen = launch(ChatActivity.class, null);
        idle();
        assertEquals(20, screen.getViewDatabinding().recycleViewChat.getAdapter().getItemCount());
        List<String> shown = texts(screen);
        assertTrue(shown.contains("白富美"));
        assertTrue(shown.contains("高富帅"));

        screen.getViewDatabinding().btnFace.performClick();
        assertEquals(View.VISIBLE, screen.getViewDatabinding().llFace.getVisibility());
    }
}
