/*
 * Around-closure for UserActivity.initVms: run ignores its own args and calls the real body with
 * the constructor's array (activity, join point).
 */
package com.dalvovel.presentation.modules.user.views;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class UserActivity$AjcClosure3 extends AroundClosure {
    public UserActivity$AjcClosure3(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        UserActivity.initVms_aroundBody2((UserActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
