/*
 * Runs initVms's body for the aspect. run unpacks the state array built in
 * ExamAnalysisViewPagerActivity.initVms, with the activity at index 0 and the join point at index
 * 1, and passes both to initVmsBody.
 */
package com.dalvovel.presentation.modules.examRelated.views;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class InitVmsClosure extends AroundClosure {
    public InitVmsClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = ((Object[]) (this.state));
        ExamAnalysisViewPagerActivity activity = (ExamAnalysisViewPagerActivity) state[0];
        JoinPoint joinPoint = (JoinPoint) (state[1]);

        ExamAnalysisViewPagerActivity.initVmsBody(activity, joinPoint);
        return null;
    }
}
