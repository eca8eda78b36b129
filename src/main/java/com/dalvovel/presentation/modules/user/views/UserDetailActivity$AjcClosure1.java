package com.dalvovel.presentation.modules.user.views;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the initVms body; it reads the packed state, not the args passed to run.
 */
public class UserDetailActivity$AjcClosure1 extends AroundClosure {
    public UserDetailActivity$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        UserDetailActivity.initVms_aroundBody0((UserDetailActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
