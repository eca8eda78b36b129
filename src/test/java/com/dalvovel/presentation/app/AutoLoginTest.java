/*
 * Each test saves an account and password, grants the phone-state permission and launches
 * SplashActivity. It then checks which screens are started, which depends on the account saved and
 * whether its password matches.
 */
package com.dalvovel.presentation.app;

import android.Manifest;

import com.dalvovel.app.AppConfig;
import com.dalvovel.data.db.cache.FirstLoginWithAccount;
import com.dalvovel.data.utils.DBUtil;
import com.dalvovel.presentation.modules.login.LoginTestBase;
import com.dalvovel.presentation.modules.login.views.EnsureNameActivity;
import com.dalvovel.presentation.modules.login.views.LoginActivity;
import com.dalvovel.presentation.modules.login.views.ParentBoundStudentActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A later start with a saved account signs in by itself. */
public class AutoLoginTest extends LoginTestBase {

    /**
     * The permission is granted before launch; SplashActivityTest shows that a denied request
     * leads only to the login screen.
     */
    private static void start(String account, String password) {
        savedAccount(account, password);
        shadowOf(app()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        launch(SplashActivity.class, null);
    }

    @Test
    public void confirmedStudentGoesHome() {
        // A cached first-login entry under the account's key; the unconfirmed student case below
        // has none and is sent to EnsureNameActivity.
        DBUtil.saveCacheByKey(app(), "2018004", new FirstLoginWithAccount("2018004"));
        start("2018004", "123456");
        started(HOME);
    }

    @Test
    public void studentWhoHasNotConfirmedTheNameIsAskedFirst() {
        start("2018001", "123456");
        // The login screen is started on the way, then the name confirmation.
        started(LoginActivity.class.getName());
        started(EnsureNameActivity.class.getName());
    }

    @Test
    public void parentWithChildrenGoesHomeWithAChildChosen() {
        start("13800000001", "123456");
        started(HOME);
        // Choosing a child leaves its id in the static AppConfig.student_id.
        assertEquals("101", AppConfig.student_id);
    }

    @Test
    public void parentWithoutChildrenGoesToBindingAChild() {
        start("13800000002", "123456");
        started(ParentBoundStudentActivity.class.getName());
    }

    @Test
    public void wrongSavedPasswordEndsOnTheLoginScreen() {
        // A saved password that no longer matches stops at the login screen instead of going home.
        start("2018001", "bad-password");
        started(LoginActivity.class.getName());
    }
}
