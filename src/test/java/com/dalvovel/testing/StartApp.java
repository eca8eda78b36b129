package com.dalvovel.testing;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.app.Service;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start (README): launches the manifest's launcher activity under Robolectric with the
 * application class and the server stand-in, follows the activities and services the app starts, as
 * the system would, and prints each screen and its texts and each service; the last screen is
 * written to target/screen.png.
 * Options (system properties): start.user / start.password - an account saved by an earlier login;
 * start.deny - deny the phone-state permission; start.seconds - how long to follow (default 8).
 */
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTest {

    @Test
    public void start() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app().getPackageName());
        List<ResolveInfo> launchers = app().getPackageManager().queryIntentActivities(main, 0);
        String launcher = launchers.get(0).activityInfo.name;
        if (System.getProperty("start.user") != null) {
            savedAccount(System.getProperty("start.user"), System.getProperty("start.password", ""));
        }
        if (!Boolean.getBoolean("start.deny")) {
            shadowOf(app()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        }
        Activity current = launch(Class.forName(launcher).asSubclass(Activity.class), null);
        print(current);
        if (Boolean.getBoolean("start.deny")) {
            current.onRequestPermissionsResult(1, new String[]{Manifest.permission.READ_PHONE_STATE},
                    new int[]{PackageManager.PERMISSION_DENIED});
        }
        Map<String, ServiceController<? extends Service>> services = new HashMap<>();
        int starts = 0;
        long end = System.currentTimeMillis() + 1000L * Integer.getInteger("start.seconds", 8);
        while (System.currentTimeMillis() < end) {
            idleFor(100);
            // a started service is created once, then every start hands it the intent
            Intent service;
            while ((service = shadowOf(app()).getNextStartedService()) != null) {
                String name = service.getComponent().getClassName();
                if (!services.containsKey(name)) {
                    services.put(name, Robolectric.buildService(Class.forName(name).asSubclass(Service.class), service).create());
                }
                services.get(name).withIntent(service).startCommand(0, ++starts);
                System.out.println("SERVICE " + name + " started");
            }
            // the newest start is the screen on top; the ones started before it lie below
            List<Intent> started = startedIntents();
            Intent next = started.isEmpty() ? null : started.get(started.size() - 1);
            if (next != null && next.getComponent() != null) {
                current = launch(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
                print(current);
            }
            Thread.sleep(20);
        }
        File png = new File("target/screen.png");
        Bitmap bitmap = draw(current);
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("SCREEN " + current.getClass().getName() + " -> " + png.getAbsolutePath());
    }

    private static void print(Activity activity) {
        idle();
        System.out.println("SCREEN " + activity.getClass().getName() + " texts " + texts(activity));
    }
}
