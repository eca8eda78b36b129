/*
 * AroundClosure whose run unpacks state[0] as AddChildActivity and state[1] as the join point,
 * then calls initVmsBody. args is ignored and run returns null.
 */
package com.dalvovel.presentation.modules.personal.views;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AddChildActivityInitVmsClosure extends AroundClosure {

    public AddChildActivityInitVmsClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        AddChildActivity.initVmsBody((AddChildActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
