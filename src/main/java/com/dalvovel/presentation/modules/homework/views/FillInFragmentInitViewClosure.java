/*
 * Around closure for FillInFragment.initView: it keeps the fragment and its join point in state
 * and, when run, calls initViewBody with them.
 */
package com.dalvovel.presentation.modules.homework.views;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FillInFragmentInitViewClosure extends AroundClosure {
    public FillInFragmentInitViewClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        FillInFragment.initViewBody((FillInFragment) state[0], (JoinPoint) state[1]);
        return null;
    }
}
