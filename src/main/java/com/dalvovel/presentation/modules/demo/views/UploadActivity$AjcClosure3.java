/*
 * Closure for AspectJ around advice on onActivityResult: when the aspect proceeds, run() rebuilds
 * the original arguments from state and calls the real body.
 */
package com.dalvovel.presentation.modules.demo.views;

import android.content.Intent;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class UploadActivity$AjcClosure3 extends AroundClosure {
	public UploadActivity$AjcClosure3(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		// The state order must match what UploadActivity packs: activity, boxed requestCode, boxed
		// resultCode, Intent, join point.
		UploadActivity.onActivityResult_aroundBody2((UploadActivity) state[0], Conversions.intValue(state[1]), Conversions.intValue(state[2]), (Intent) state[3], (JoinPoint) state[4]);
		return null;
	}
}
