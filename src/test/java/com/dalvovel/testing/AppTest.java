package com.dalvovel.testing;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalvovel.stub.StubServer;
import com.dalvovel.utils.TDevice;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: the app runs under Robolectric against the server stand-in, which
 * starts once per run. Helpers wait for asynchronous work while the main looper runs, follow the
 * activities the app starts, and read what a screen shows. The application starts before each
 * test, once the phone's storage is mounted.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public abstract class AppTest {
    /** How long a wait lasts before it gives up. */
    protected static final long WAIT_MS = 15000;
    /** The phone's mounted external storage: one folder under the build's output for the whole run. */
    private static final File STORAGE = new File("target/storage").getAbsoluteFile();

    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    /** A phone has its storage mounted (the app's folders under it are fixed once per process), then the app starts. */
    @Before
    public void mountStorageAndStart() {
        STORAGE.mkdirs();
        ShadowEnvironment.setExternalStorageDirectory(STORAGE.toPath());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        app();
    }

    /**
     * The process lives on between tests while each test gets a new application: the singletons
     * that the application sets up once per process are cleared for the next one.
     */
    @After
    public void endProcess() throws Exception {
        java.lang.reflect.Field manager = com.dalvovel.presentation.app.AppManager.class.getDeclaredField("mInstance");
        manager.setAccessible(true);
        manager.set(null, null);
        java.lang.reflect.Field checked = com.fenbevel.permissionmanager.SecurityCheckManager.class.getDeclaredField("mActivityArrayMap");
        checked.setAccessible(true);
        ((java.util.Map<?, ?>) checked.get(null)).clear();
        com.dalvovel.presentation.base.BaseApplication.clearLoginStatus();
        com.dalvovel.presentation.base.BaseApplication.isFirst = false;
        com.dalvovel.presentation.base.BaseApplication.dataBean = null;
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs what is due on the main looper. */
    protected static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    /** Lets the main looper's clock move on, running what falls due. */
    protected static void idleFor(long ms) {
        shadowOf(getMainLooper()).idleFor(java.time.Duration.ofMillis(ms));
    }

    /** Runs the main looper (and its clock) until the condition holds; false when it never does. */
    protected static boolean waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + WAIT_MS;
        while (System.currentTimeMillis() < end) {
            idleFor(50);
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return condition.getAsBoolean();
    }

    /** Starts an activity through its whole start-up, as the system would. */
    protected static <T extends Activity> T launch(Class<T> type, Intent intent) {
        if (intent == null) {
            intent = new Intent(app(), type);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Waits until the app starts an activity of the given class (from any activity or the
     * application) and starts it; fails when it doesn't come.
     */
    protected static <T extends Activity> T next(Class<T> type) {
        Intent[] found = new Intent[1];
        waitFor(() -> {
            Intent i;
            while ((i = shadowOf(app()).getNextStartedActivity()) != null) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(type.getName())) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        });
        assertNotNull("the app did not start " + type.getSimpleName(), found[0]);
        return launch(type, found[0]);
    }

    /** The intents the app has started since the last look, oldest first. */
    protected static List<Intent> startedIntents() {
        List<Intent> list = new ArrayList<>();
        Intent i;
        while ((i = shadowOf(app()).getNextStartedActivity()) != null) {
            list.add(0, i);
        }
        return list;
    }

    /** Lays out and draws a screen as a 1080x1920 display would (graphics mode NATIVE). */
    protected static Bitmap draw(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** The app's preferences "AppSP" as SplashActivity and LoginVm keep them. */
    protected static SharedPreferences appSp() {
        return app().getSharedPreferences("AppSP", Context.MODE_PRIVATE);
    }

    /** A later start: the guide was seen, and this account (or none) is saved. */
    protected static void savedAccount(String account, String password) {
        SharedPreferences.Editor e = appSp().edit().putBoolean("FIRST", false)
                .putString("VERSION", TDevice.getVersionName());
        if (account != null) {
            e.putString("username", account).putString("password", password);
        }
        e.commit();
    }

    /** The texts of the visible text views under a view, in layout order. */
    protected static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    protected static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.length() > 0) {
                out.add(t.toString());
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out);
            }
        }
    }
}
