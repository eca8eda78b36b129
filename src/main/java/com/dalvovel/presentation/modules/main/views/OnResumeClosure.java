/*
 * Carries the onResume body to ActivityLifecycleAspect: it holds the state built by
 * HomeFragment.onResume and runs that body when run is called.
 */
package com.dalvovel.presentation.modules.main.views;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OnResumeClosure extends AroundClosure {
    public OnResumeClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object target = this.state[0];
        HomeFragment.onResume_aroundBody4((HomeFragment)target, (JoinPoint)state[1]);
        return null;
    }
}
