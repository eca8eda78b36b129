/*
 * Around-closure that lets ActivityLifecycleAspect run TestGsonActivity's onCreate body, reading
 * activity, Bundle and JoinPoint from state in the order onCreate packed them.
 */
package com.dalvovel.presentation.modules.demo;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TestGsonActivity$AjcClosure1 extends AroundClosure {

    public TestGsonActivity$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        TestGsonActivity.onCreate_aroundBody0((TestGsonActivity) state[0], (Bundle) state[1], (JoinPoint) state[2]);
        return null;
    }
}
