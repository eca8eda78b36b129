/*
 * Around closure for DoHomeWorkActivity.initVms: it keeps the activity and its join point in state
 * and, when run, calls initVmsBody with them.
 */
package com.dalvovel.presentation.modules.homework.views;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DoHomeWorkActivityInitVmsClosure extends AroundClosure {
    public DoHomeWorkActivityInitVmsClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        DoHomeWorkActivity.initVmsBody((DoHomeWorkActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
