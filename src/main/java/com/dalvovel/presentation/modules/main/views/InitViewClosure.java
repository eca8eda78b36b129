/*
 * Carries the initView body to ActivityLifecycleAspect: it holds the state array built by
 * HomeFragment.initView and runs that body when run is called.
 */
package com.dalvovel.presentation.modules.main.views;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class InitViewClosure extends AroundClosure {
    public InitViewClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object target = this.state[0];
        HomeFragment.initView_aroundBody2((HomeFragment)target, (JoinPoint)state[1]);
        return null;
    }
}
