/*
 * Around-closure for UserActivity.onRefresh: run ignores its own args and calls the real body with
 * the constructor's array (activity, join point).
 */
package com.dalvovel.presentation.modules.user.views;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class UserActivity$AjcClosure7 extends AroundClosure {
    public UserActivity$AjcClosure7(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        UserActivity.onRefresh_aroundBody6((UserActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
