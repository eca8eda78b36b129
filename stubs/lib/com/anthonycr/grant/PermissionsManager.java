/*
 * Keeps one shared instance and a queue of waiting actions. A request runs its action at once when
 * every permission is held; otherwise it queues the missing set and asks the system.
 * notifyPermissionsChange settles the queue.
 */
package com.anthonycr.grant;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Stand-in for the unserved permission library: checks the permissions, asks the system for the
 * missing ones, and reports to the waiting action the result that the activity hands back through
 * notifyPermissionsChange.
 */
public class PermissionsManager {
    private static final int REQUEST_CODE = 1;
    private static PermissionsManager instance;

    private final List<Pending> pending = new ArrayList<>();

    private static final class Pending {
        final Set<String> missing;
        final PermissionsResultAction action;

        Pending(Set<String> missing, PermissionsResultAction action) {
            this.missing = missing;
            this.action = action;
        }
    }

    public static synchronized PermissionsManager getInstance() {
        if (instance == null) {
            instance = new PermissionsManager();
        }
        return instance;
    }

    public synchronized void requestPermissionsIfNecessaryForResult(Activity activity, String[] permissions,
                                                                    PermissionsResultAction action) {
        Set<String> missing = new HashSet<>();
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) {
                missing.add(p);
            }
        }
        if (missing.isEmpty()) {
            action.onGranted();
            return;
        }
        pending.add(new Pending(missing, action));
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_CODE);
    }

    /** Hands the system's answer to every action waiting on these permissions. */
    public synchronized void notifyPermissionsChange(String[] permissions, int[] results) {
        List<Runnable> calls = new ArrayList<>();
        for (Iterator<Pending> it = pending.iterator(); it.hasNext(); ) {
            Pending p = it.next();
            for (int i = 0; i < permissions.length && i < results.length; i++) {
                if (!p.missing.contains(permissions[i])) {
                    continue;
                }
                if (results[i] != PackageManager.PERMISSION_GRANTED) {
                    String denied = permissions[i];
                    calls.add(() -> p.action.onDenied(denied));
                    p.missing.clear();
                    break;
                }
                p.missing.remove(permissions[i]);
                if (p.missing.isEmpty()) {
                    calls.add(p.action::onGranted);
                }
            }
            if (p.missing.isEmpty()) {
                it.remove();
            }
        }
        for (Runnable r : calls) {
            r.run();
        }
    }
}
