package com.dalvovel.presentation.modules.examRelated.views;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Holds a deferred call to TopicAccuracyActivity.initViewBody, which the lifecycle aspect triggers
 * through run.
 */
public class TopicAccuracyActivity$InitViewClosure extends AroundClosure {
    public TopicAccuracyActivity$InitViewClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        // Ignores args and reads the constructor's array: slot 0 is the activity and slot 1 is the
        // join point.
        TopicAccuracyActivity.initViewBody((TopicAccuracyActivity)state[0], (JoinPoint)state[1]);
        return null;
    }
}
