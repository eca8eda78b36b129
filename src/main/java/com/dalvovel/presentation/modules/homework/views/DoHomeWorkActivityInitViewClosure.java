/*
 * Around closure for DoHomeWorkActivity.initView: it keeps the activity and its join point in
 * state and, when run, calls initViewBody with them.
 */
package com.dalvovel.presentation.modules.homework.views;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DoHomeWorkActivityInitViewClosure extends AroundClosure {
    public DoHomeWorkActivityInitViewClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        DoHomeWorkActivity.initViewBody((DoHomeWorkActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
