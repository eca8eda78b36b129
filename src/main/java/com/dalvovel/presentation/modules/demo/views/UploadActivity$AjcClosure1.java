/*
 * Closure for AspectJ around advice: when the lifecycle aspect proceeds, run() unpacks the
 * activity and join point from state and executes the real initVms body.
 */
package com.dalvovel.presentation.modules.demo.views;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class UploadActivity$AjcClosure1 extends AroundClosure {
	public UploadActivity$AjcClosure1(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		UploadActivity.initVms_aroundBody0((UploadActivity) state[0], (JoinPoint) state[1]);
		return null;
	}
}
