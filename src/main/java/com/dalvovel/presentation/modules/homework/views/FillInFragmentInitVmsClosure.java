/*
 * Around closure for FillInFragment.initVms: it keeps the fragment and its join point in state
 * and, when run, calls initVmsBody with them.
 */
package com.dalvovel.presentation.modules.homework.views;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FillInFragmentInitVmsClosure extends AroundClosure {
    public FillInFragmentInitVmsClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        FillInFragment.initVmsBody((FillInFragment) state[0], (JoinPoint) state[1]);
        return null;
    }
}
