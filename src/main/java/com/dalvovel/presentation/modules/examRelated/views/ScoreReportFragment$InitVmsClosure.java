/*
 * Holds a deferred call to ScoreReportFragment.initVmsBody, which the lifecycle aspect triggers
 * through run.
 */
package com.dalvovel.presentation.modules.examRelated.views;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ScoreReportFragment$InitVmsClosure extends AroundClosure {
    public ScoreReportFragment$InitVmsClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        // Ignores args and reads the constructor's array: slot 0 is the fragment and slot 1 is the
        // join point.
        ScoreReportFragment.initVmsBody((ScoreReportFragment)state[0], (JoinPoint)state[1]);
        return null;
    }
}
