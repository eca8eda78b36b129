/*
 * Adapts VerticalFragment.runInitVms to AspectJ's around-closure form: the state array carries the
 * fragment and its join point, and run passes both on when the aspect's advice proceeds.
 */
package com.dalvovel.presentation.modules.examRelated.views;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class VerticalFragment$InitVmsClosure extends AroundClosure {
    public VerticalFragment$InitVmsClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = ((Object[]) this.state);
        VerticalFragment.runInitVms((VerticalFragment) state[0], (JoinPoint) state[1]);
        return null;
    }
}
