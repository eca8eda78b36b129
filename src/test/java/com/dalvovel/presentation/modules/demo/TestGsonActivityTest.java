/*
 * Launches TestGsonActivity and checks three things: the Basic header value it stores in
 * AppConfig, the user name line showing null, and the toast raised by the button found through its
 * text.
 */
package com.dalvovel.presentation.modules.demo;

import android.view.View;

import com.dalvovel.app.AppConfig;
import com.dalvovel.testing.AppTest;
import com.dalvovel.utils.AuthorHelper;
import com.dalvovel.utils.MD5;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Demo: the Gson test screen sets its Basic header, shows the (empty) user and answers a click. */
public class TestGsonActivityTest extends AppTest {

    @Test
    public void showsTheUserAndAnswersTheUserButton() {
        TestGsonActivity screen = launch(TestGsonActivity.class, null);
        // The expected value is built with the same helpers, with the password MD5-hashed before
        // encoding.
        assertEquals(AuthorHelper.createBasicValue("ACCOUNT_PLACEHOLDER", MD5.getMD5Code("PASSWORD_PLACEHOLDER")), AppConfig.BASIC);
        assertTrue(texts(screen).contains("名字: null"));
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText matches text case-insensitively as a substring; the first match is
        // clicked.
        screen.getWindow().getDecorView().findViewsWithText(found, "获取用户信息", View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        assertEquals("按钮被点击了", ShadowToast.getTextOfLatestToast());
    }
}
