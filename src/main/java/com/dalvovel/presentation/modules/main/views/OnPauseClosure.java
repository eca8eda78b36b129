/*
 * Carries the onPause body to ActivityLifecycleAspect: it holds the state built by
 * HomeFragment.onPause and runs that body when run is called.
 */
package com.dalvovel.presentation.modules.main.views;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OnPauseClosure extends AroundClosure {
    public OnPauseClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object target = this.state[0];
        HomeFragment.onPause_aroundBody6((HomeFragment)target, (JoinPoint)state[1]);
        return null;
    }
}
