/*
 * Closure for the load-more callback: when the aspect proceeds, it passes the saved fragment,
 * refresh layout and join point to the fragment's load-more body.
 */
package com.dalvovel.presentation.modules.examRelated.views;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class TopicAnalysisFragment$LoadMoreClosure extends AroundClosure {
  public TopicAnalysisFragment$LoadMoreClosure(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = ((Object[])this.state);
    // The body's boolean is boxed because run returns Object; the fragment unboxes it again with
    // Conversions.booleanValue.
    return Conversions.booleanObject(TopicAnalysisFragment.onLoadMoreBody((TopicAnalysisFragment) state[0], (BGARefreshLayout) state[1], (JoinPoint) state[2]));
  }
}
