/*
 * AroundClosure whose run unpacks state[0] as AboutActivity and state[1] as the join point, then
 * calls initVmsBody. args is ignored and run returns null.
 */
package com.dalvovel.presentation.modules.personal.views;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AboutActivityInitVmsClosure extends AroundClosure {

    public AboutActivityInitVmsClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        AboutActivity.initVmsBody((AboutActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
