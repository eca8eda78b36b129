/*
 * Around-closure that lets ActivityLifecycleAspect run TestGsonActivity's empty initView body from
 * the activity and JoinPoint held in state.
 */
package com.dalvovel.presentation.modules.demo;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TestGsonActivity$AjcClosure5 extends AroundClosure {

	public TestGsonActivity$AjcClosure5(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		TestGsonActivity.initView_aroundBody4((TestGsonActivity) state[0], (JoinPoint) state[1]);
		return null;
	}
}
