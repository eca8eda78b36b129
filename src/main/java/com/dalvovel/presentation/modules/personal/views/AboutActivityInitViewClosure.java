/*
 * AroundClosure whose run unpacks state[0] as AboutActivity and state[1] as the join point, then
 * calls initViewBody. args is ignored and run returns null.
 */
package com.dalvovel.presentation.modules.personal.views;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AboutActivityInitViewClosure extends AroundClosure {

    public AboutActivityInitViewClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        AboutActivity.initViewBody((AboutActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
