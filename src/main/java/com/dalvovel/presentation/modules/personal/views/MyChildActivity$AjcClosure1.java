/*
 * Around-closure that, when the lifecycle aspect proceeds, calls MyChildActivity.initVmsBody with
 * the activity from state slot 0 and the join point from slot 1.
 */
package com.dalvovel.presentation.modules.personal.views;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MyChildActivity$AjcClosure1 extends AroundClosure {
    public MyChildActivity$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        MyChildActivity.initVmsBody((MyChildActivity) this.state[0], (JoinPoint) this.state[1]);
        return null;
    }
}
