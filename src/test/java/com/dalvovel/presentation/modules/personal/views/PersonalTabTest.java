package com.dalvovel.presentation.modules.personal.views;

import android.Manifest;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;

import com.dalvovel.data.db.cache.FirstLoginWithAccount;
import com.dalvovel.data.utils.DBUtil;
import com.dalvovel.presentation.app.SplashActivity;
import com.dalvovel.presentation.modules.main.views.DalvovelMainActivity;
import com.dalvovel.testing.AppTest;

import static org.robolectric.Shadows.shadowOf;

/** Base of the personal-tab tests: an account signs in at start and opens the "我的" tab. */
abstract class PersonalTabTest extends AppTest {
    protected DalvovelMainActivity main;

    /** The account (password 123456, name confirmed at an earlier login) is saved, the app starts, signs in and shows "我的". */
    protected PersonalActivity openPersonal(String account) {
        savedAccount(account, "123456");
        DBUtil.saveCacheByKey(app(), account, new FirstLoginWithAccount(account));
        shadowOf(app()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        launch(SplashActivity.class, null);
        main = next(DalvovelMainActivity.class);
        main.getViewDatabinding().llPersonal.performClick();
        idle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof PersonalActivity && f.isVisible()) {
                return (PersonalActivity) f;
            }
        }
        throw new AssertionError("the personal tab is not shown");
    }

    /** The text view under root that shows this text. */
    protected static android.widget.TextView withText(View root, String text) {
        if (root instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) root).getText())) {
            return (android.widget.TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                android.widget.TextView found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first view of the type under root, other than the one left out. */
    protected static <T extends View> T find(View root, Class<T> type, View except) {
        if (type.isInstance(root) && root != except) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type, except);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
