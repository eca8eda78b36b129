/*
 * Around-closure for UserActivity.initView: run ignores its own args and calls the real body with
 * the constructor's array (activity, join point).
 */
package com.dalvovel.presentation.modules.user.views;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class UserActivity$AjcClosure5 extends AroundClosure {
    public UserActivity$AjcClosure5(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        UserActivity.initView_aroundBody4((UserActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
