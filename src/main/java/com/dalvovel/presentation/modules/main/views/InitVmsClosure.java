/*
 * Carries the initVms body to ActivityLifecycleAspect: it holds the state array built by
 * HomeFragment.initVms and runs that body when run is called.
 */
package com.dalvovel.presentation.modules.main.views;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class InitVmsClosure extends AroundClosure {
    public InitVmsClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object target = this.state[0];
        HomeFragment.initVms_aroundBody0((HomeFragment)target, (JoinPoint)state[1]);
        return null;
    }
}
