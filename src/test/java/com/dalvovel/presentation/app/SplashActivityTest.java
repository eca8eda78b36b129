/*
 * Covers three starts of SplashActivity. The first run, with permission granted, opens
 * GuideActivity after a delay, and its last page's button goes to login and records that the first
 * run is over. A denied permission result goes straight to login, and a later start with no saved
 * account goes to login as well.
 */
package com.dalvovel.presentation.app;

import android.Manifest;
import android.content.pm.PackageManager;
import android.view.View;

import com.dalvovel.presentation.modules.login.views.GuideActivity;
import com.dalvovel.presentation.modules.login.views.LoginActivity;
import com.dalvovel.testing.AppTest;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start goes to the first-run guide or to the login screen. */
public class SplashActivityTest extends AppTest {

    @Test
    public void firstRunOpensGuideAfterDelayAndLastPageLeadsToLogin() {
        shadowOf(app()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        SplashActivity splash = launch(SplashActivity.class, null);
        // Nothing is started at 1000 ms but the splash has finished by 1600 ms, so the delay lies
        // in between.
        idleFor(1000);
        assertTrue(startedIntents().isEmpty());
        idleFor(600);
        assertTrue(splash.isFinishing());

        GuideActivity guide = next(GuideActivity.class);
        View enter = guide.getViewDatabinding().imageExpericece;
        // The enter button stays invisible until the guide reaches page 3.
        assertEquals(View.INVISIBLE, enter.getVisibility());
        guide.getViewDatabinding().viewpagerGuide.setCurrentItem(3);
        idle();
        assertEquals(View.VISIBLE, enter.getVisibility());
        enter.performClick();
        next(LoginActivity.class);
        assertTrue(guide.isFinishing());
        // The default is true, so reading false shows the flag was written.
        assertFalse(appSp().getBoolean("FIRST", true));
    }

    @Test
    public void deniedPermissionGoesToLogin() {
        SplashActivity splash = launch(SplashActivity.class, null);
        // The permission callback is called directly with request code 1 and a denial, as the
        // system would deliver it.
        splash.onRequestPermissionsResult(1, new String[]{Manifest.permission.READ_PHONE_STATE},
                new int[]{PackageManager.PERMISSION_DENIED});
        next(LoginActivity.class);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void laterStartWithoutSavedAccountGoesToLogin() {
        // Null account and password mean no saved login, as opposed to the first-run case.
        savedAccount(null, null);
        shadowOf(app()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        launch(SplashActivity.class, null);
        next(LoginActivity.class);
    }
}
