package com.dalvovel.presentation.modules.examRelated.views;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Holds a deferred call to TopicAccuracyActivity.initVmsBody, which the lifecycle aspect triggers
 * through run.
 */
public class TopicAccuracyActivity$InitVmsClosure extends AroundClosure {
    public TopicAccuracyActivity$InitVmsClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        // Uses the array given to the constructor, not args: slot 0 is the activity and slot 1 is
        // the join point.
        TopicAccuracyActivity.initVmsBody((TopicAccuracyActivity)state[0], (JoinPoint)state[1]);
        return null;
    }
}
