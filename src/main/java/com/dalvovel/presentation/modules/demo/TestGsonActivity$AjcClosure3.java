/*
 * Around-closure that lets ActivityLifecycleAspect run TestGsonActivity's initVms body, using
 * state[0] as the activity and state[1] as the JoinPoint.
 */
package com.dalvovel.presentation.modules.demo;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TestGsonActivity$AjcClosure3 extends AroundClosure {

    public TestGsonActivity$AjcClosure3(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        TestGsonActivity.initVms_aroundBody2((TestGsonActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
