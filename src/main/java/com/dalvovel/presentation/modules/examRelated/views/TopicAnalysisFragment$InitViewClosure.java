/*
 * Closure that the lifecycle aspect runs when its advice proceeds; it calls the fragment's
 * initView body with the fragment and join point saved in its state.
 */
package com.dalvovel.presentation.modules.examRelated.views;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TopicAnalysisFragment$InitViewClosure extends AroundClosure {
  public TopicAnalysisFragment$InitViewClosure(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = ((Object[])this.state);
    TopicAnalysisFragment.initViewBody((TopicAnalysisFragment) state[0], (JoinPoint) state[1]);
    return null;
  }
}
