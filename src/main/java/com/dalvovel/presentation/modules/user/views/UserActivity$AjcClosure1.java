/*
 * Around-closure for UserActivity.onCreate: run ignores its own args and passes the constructor's
 * array (activity, bundle, join point) to the real onCreate body.
 */
package com.dalvovel.presentation.modules.user.views;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class UserActivity$AjcClosure1 extends AroundClosure {
    public UserActivity$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        UserActivity.onCreate_aroundBody0((UserActivity) state[0], (Bundle) state[1], (JoinPoint) state[2]);
        return null;
    }
}
