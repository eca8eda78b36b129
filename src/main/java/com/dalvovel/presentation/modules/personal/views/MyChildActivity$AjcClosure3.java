/*
 * Around-closure whose run, invoked when the lifecycle aspect proceeds, calls initViewBody on the
 * activity in state slot 0, passing the join point from slot 1.
 */
package com.dalvovel.presentation.modules.personal.views;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MyChildActivity$AjcClosure3 extends AroundClosure {
    public MyChildActivity$AjcClosure3(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        ((MyChildActivity) this.state[0]).initViewBody((JoinPoint) this.state[1]);
        return null;
    }
}
