/*
 * Keeps a process-wide singleton that tracks activities by string key and checks runtime
 * permissions for them. createInstance must run before getInstance, which otherwise returns null.
 * Callers register an activity with addActivity, pass the same key to checkPermission, and drop it
 * with removeActivity. checkPermission returns true only when nothing is missing; otherwise it
 * starts a system request, and the result arrives in the activity's own callback.
 */
package com.fenbevel.permissionmanager;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.util.ArrayMap;
import android.support.v7.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

public class SecurityCheckManager {

    private final Context mContext;
    private static SecurityCheckManager gSecurityCheckManager;
    /**
     * The map is static, so registered activities stay reachable until removeActivity is called
     * with their key.
     */
    private static final ArrayMap<String, AppCompatActivity> mActivityArrayMap = new ArrayMap<>();

    private SecurityCheckManager(Context context) {
        mContext = context;
    }

    /**
     * Only the first call's context is kept; contexts passed later are ignored.
     */
    public static SecurityCheckManager createInstance(Context context) {

        if (gSecurityCheckManager == null) {
            gSecurityCheckManager = new SecurityCheckManager(context);
        }
        return gSecurityCheckManager;
    }

    public static SecurityCheckManager getInstance() {

        return gSecurityCheckManager;
    }

    public void addActivity(String key, AppCompatActivity appCompatActivity) {

        AppCompatActivity compatActivity = mActivityArrayMap.get(key);
        // A second add under an existing key keeps the first activity.
        if (compatActivity == null) {
            mActivityArrayMap.put(key, appCompatActivity);
        }
    }

    public void removeActivity(String key) {
        mActivityArrayMap.remove(key);
    }

    /**
     * Returns true if all permissions are already granted; otherwise requests the missing ones.
     */
    public boolean checkPermission(String key, String[] permissions,
                                   final int REQUEST_CODE) {

        // The key must already be registered; for an unknown key, activity is null and the next
        // line throws a NullPointerException.
        AppCompatActivity activity = mActivityArrayMap.get(key);
        boolean result = false;

        PackageManager pkm = activity.getPackageManager();

        List<String> strings = new ArrayList<>();

        for (String permission : permissions) {

            // Collects only the permissions the package does not hold. For example, asking for
            // CAMERA and storage with CAMERA granted requests storage alone.
            if (pkm.checkPermission(permission, activity.getPackageName()) != PackageManager.PERMISSION_GRANTED) {
                strings.add(permission);
            }
        }

        // An empty permissions array also returns true, with no request made.
        if (strings.size() == 0) {
            result = true;
        } else {
            // The answer comes later in the activity's onRequestPermissionsResult with
            // REQUEST_CODE, so false here means pending, not denied.
            ActivityCompat.requestPermissions(activity, strings.toArray(new String[0]), REQUEST_CODE);
        }

        return result;
    }
}
