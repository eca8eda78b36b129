/*
 * Closure that the lifecycle aspect runs when its advice proceeds; it calls the fragment's initVms
 * body, which creates the view model, with the saved fragment and join point.
 */
package com.dalvovel.presentation.modules.examRelated.views;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TopicAnalysisFragment$InitVmsClosure extends AroundClosure {
  public TopicAnalysisFragment$InitVmsClosure(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = ((Object[])this.state);
    TopicAnalysisFragment.initVmsBody((TopicAnalysisFragment) state[0], (JoinPoint) state[1]);
    return null;
  }
}
