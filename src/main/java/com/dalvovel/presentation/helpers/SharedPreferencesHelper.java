/*
 * Opens a named preferences file in private mode through the application context, so no Activity
 * reference is held by the returned object.
 */
package com.dalvovel.presentation.helpers;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

/**
 * SharedPreferences帮助类
 */
public class SharedPreferencesHelper {
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public static SharedPreferences getPreferences(Context context,
												   String prefName) {
		return context.getApplicationContext().getSharedPreferences(prefName,
				Context.MODE_PRIVATE);
	}
}
