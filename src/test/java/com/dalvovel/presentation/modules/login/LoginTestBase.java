package com.dalvovel.presentation.modules.login;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dalvovel.presentation.modules.login.views.LoginActivity;
import com.dalvovel.testing.AppTest;

import org.junit.Before;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Sign-in tests: typing an account into the login screen, and seeing which screen comes next. */
public abstract class LoginTestBase extends AppTest {

    protected static final String HOME = "com.dalvovel.presentation.modules.main.views.DalvovelMainActivity";

    /** Opens the login screen, types the account and password and presses the login button. */
    protected static LoginActivity login(String account, String password) {
        shadowOf(app()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        LoginActivity login = launch(LoginActivity.class, null);
        login.getViewDatabinding().content.etUsername.setText(account);
        login.getViewDatabinding().content.etPassword.setText(password);
        click(login.getViewDatabinding().content.getRoot(), "登录");
        return login;
    }

    /** Types text into the input field with this hint. */
    protected static void type(Activity activity, String hint, String text) {
        for (View v : activity.getWindow().getDecorView().getTouchables()) {
            if (v instanceof EditText && hint.contentEquals(((EditText) v).getHint())) {
                ((EditText) v).setText(text);
                return;
            }
        }
        throw new AssertionError("no field " + hint);
    }

    /** Clicks the button with this text on the screen. */
    protected static void click(Activity activity, String text) {
        click(activity.getWindow().getDecorView(), text);
    }

    /** Clicks the button, link or choice with this text under root. */
    protected static void click(View root, String text) {
        for (View v : root.getTouchables()) {
            if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
                v.performClick();
                return;
            }
        }
        throw new AssertionError("nothing to click named " + text);
    }

    /** Intents started but not yet looked for, oldest first. */
    private static final List<Intent> pending = new ArrayList<>();

    @Before
    public void forgetStartedScreens() {
        pending.clear();
    }

    /** Waits until the app starts the named screen and returns its intent (without starting it). */
    protected static Intent started(String className) {
        Intent[] found = new Intent[1];
        waitFor(() -> {
            pending.addAll(startedIntents());
            for (Intent i : pending) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(className)) {
                    found[0] = i;
                    pending.remove(i);
                    return true;
                }
            }
            return false;
        });
        assertNotNull("the app did not start " + className, found[0]);
        return found[0];
    }
}
