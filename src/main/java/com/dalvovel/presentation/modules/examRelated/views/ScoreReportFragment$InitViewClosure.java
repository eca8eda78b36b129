/*
 * Holds a deferred call to ScoreReportFragment.initViewBody, which the lifecycle aspect triggers
 * through run.
 */
package com.dalvovel.presentation.modules.examRelated.views;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ScoreReportFragment$InitViewClosure extends AroundClosure {
    public ScoreReportFragment$InitViewClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        // Uses the array given to the constructor, not args: slot 0 is the fragment and slot 1 is
        // the join point.
        ScoreReportFragment.initViewBody((ScoreReportFragment)state[0], (JoinPoint)state[1]);
        return null;
    }
}
