/*
 * Closure for the pull-down refresh callback: when the aspect proceeds, it calls the fragment's
 * refresh body with the saved fragment, layout and join point, and it always returns null.
 */
package com.dalvovel.presentation.modules.examRelated.views;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TopicAnalysisFragment$RefreshClosure extends AroundClosure {
  public TopicAnalysisFragment$RefreshClosure(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = ((Object[])this.state);
    TopicAnalysisFragment.onRefreshBody((TopicAnalysisFragment) state[0], (BGARefreshLayout) state[1], (JoinPoint) state[2]);
    return null;
  }
}
