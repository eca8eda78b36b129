/*
 * Robolectric tests that sign a student in through the splash screen, then start the push service
 * by hand from the start intent the app recorded. A local stub server plays the teacher's side.
 * The first test checks the notice text and target, the homework red-count rows in the database
 * and the home tile badge, and that destroying the service stops delivery. The second keeps the
 * push server down during sign-in and checks when the service reappears online as Robolectric's
 * clock is advanced.
 */
package com.alvolio.music.common.service;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.View;

import com.dalvovel.data.db.cache.FirstLoginWithAccount;
import com.dalvovel.data.utils.DBUtil;
import com.dalvovel.presentation.R;
import com.dalvovel.presentation.app.SplashActivity;
import com.dalvovel.presentation.databinding.ItemHomeGridLayoutBinding;
import com.dalvovel.presentation.modules.homework.views.HomeWorkListActivity;
import com.dalvovel.presentation.modules.main.views.DalvovelMainActivity;
import com.dalvovel.presentation.modules.main.views.NewHomeFragment;
import com.dalvovel.stub.PushServer;
import com.dalvovel.testing.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;

import java.io.InputStream;
import java.net.URL;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Homework notices pushed over UDP while signed in, with the home's 作业 badge following; none after
 * logout; retries while the push server is down.
 */
public class UdpServiceTest extends AppTest {
    /**
     * Set by signIn and read by homeworkTile; it is static, so each test must sign in before using
     * it.
     */
    private static DalvovelMainActivity main;

    /** Student 2018002 (王芳, id 102) signs in at start; the shell starts the push service. */
    private static ServiceController<UdpService> signIn() {
        // Account records are stored before launch, so the splash starts with a saved login for
        // this student.
        DBUtil.saveCacheByKey(app(), "2018002", new FirstLoginWithAccount("2018002"));
        savedAccount("2018002", "123456");
        shadowOf(app()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        launch(SplashActivity.class, null);
        main = next(DalvovelMainActivity.class);
        Intent start;
        // Robolectric does not run started services by itself; the loop drains the recorded start
        // intents, skipping other services, until it reaches the push service's.
        while (!(start = shadowOf(app()).getNextStartedService()).getComponent().getClassName().equals(UdpService.class.getName())) {
        }
        // create followed by startCommand with flags 0 and start id 1 runs the service's start-up
        // lifecycle.
        return Robolectric.buildService(UdpService.class, start).create().startCommand(0, 1);
    }

    /** The homework notice (id 0; the service's own foreground notice has another id). */
    private static Notification notice() {
        // Null until a notice with id 0 has been posted.
        return shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(0);
    }

    private static String text(Notification n) {
        return String.valueOf(shadowOf(n).getContentText());
    }

    private static int red(String id) {
        // Reads the count column of the homework red row with the given key.
        return DBUtil.daoSession.getHomeWorkRedEntityDao().load(id).getNum();
    }

    /** The home's 作业 tile. */
    private static ItemHomeGridLayoutBinding homeworkTile() {
        NewHomeFragment home = (NewHomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.fl_content);
        // Lets pending main-looper work run so the grid has bound its items before position 1 is
        // read.
        idle();
        return DataBindingUtil.getBinding(home.getViewDatabinding().gridRecyclerView.getRecyclerView()
                .findViewHolderForAdapterPosition(1).itemView);
    }

    @Test
    public void gradedAndNewHomeworkGiveNoticesUntilLogout() throws Exception {
        ServiceController<UdpService> service = signIn();
        // The service goes online asynchronously, so the test polls until the stub reports the
        // student online.
        assertTrue(waitFor(() -> PushServer.online("102")));

        // The teacher grades task 305 for this student; the service is expected to post notice 0,
        // opening the homework list, with row 102_2 at 1.
        teacher("/stub/gradeTask?task_id=305&student_id=102&scores=3052:90");
        assertTrue(waitFor(() -> notice() != null));
        assertEquals("您的作业已被批改", text(notice()));
        Intent open = shadowOf(notice().contentIntent).getSavedIntent();
        assertEquals(HomeWorkListActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(1, red("102_2"));

        // After a new task is published, the asserts expect row 102_3 at 2 and the tile badge
        // showing the same count.
        teacher("/stub/publishTask?task_id=304");
        assertTrue(waitFor(() -> text(notice()).equals("您有新的作业")));
        assertEquals(1, red("102_1"));
        assertEquals(2, red("102_3"));
        assertEquals(View.VISIBLE, homeworkTile().textRed.getVisibility());
        assertEquals("2", homeworkTile().textRed.getText().toString());

        // Once the service is destroyed, the stub must see the student offline, and a later
        // grading must change neither the count nor the last notice text.
        service.destroy();
        assertTrue(waitFor(() -> !PushServer.online("102")));
        teacher("/stub/gradeTask?task_id=305&student_id=102&scores=3052:95");
        // Real time for any late packet to arrive, then idle to run whatever it queued.
        Thread.sleep(1500);
        idle();
        assertEquals(2, red("102_3"));
        assertEquals("您有新的作业", text(notice()));
    }

    @Test
    public void whilePushServerIsDownTheServiceLogsInAgainEveryTenSeconds() throws Exception {
        // The server is restarted in finally so a failed assertion still leaves it running for
        // other tests.
        PushServer.stop();
        ServiceController<UdpService> service = null;
        try {
            service = signIn();
            Thread.sleep(3500);
            idle();
            assertFalse(PushServer.online("102"));
        } finally {
            PushServer.start();
        }
        // The scheduler clock is advanced by hand: 9 s after the failed login no retry has reached
        // the server, and after one more second the retry gets through.
        idleFor(9000);
        Thread.sleep(500);
        assertFalse(PushServer.online("102"));
        idleFor(1000);
        assertTrue(waitFor(() -> PushServer.online("102")));
        service.destroy();
    }

    /** A command of the server stand-in standing for the teacher's side. */
    private static void teacher(String path) throws Exception {
        // Port 18080 on the local machine. The body is read to the end so the request completes
        // before the test goes on.
        try (InputStream in = new URL("http://127.0.0.1:18080" + path).openStream()) {
            while (in.read() >= 0) {
            }
        }
    }
}
