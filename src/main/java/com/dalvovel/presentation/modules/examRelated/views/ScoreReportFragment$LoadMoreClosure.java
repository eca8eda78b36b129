/*
 * Holds a deferred call to ScoreReportFragment.loadingMoreBody for the lifecycle aspect, carrying
 * the fragment, the refresh layout and the join point.
 */
package com.dalvovel.presentation.modules.examRelated.views;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class ScoreReportFragment$LoadMoreClosure extends AroundClosure {
    public ScoreReportFragment$LoadMoreClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        // The boolean is boxed because run returns Object, and onBGARefreshLayoutBeginLoadingMore
        // unboxes it again.
        return Conversions.booleanObject(ScoreReportFragment.loadingMoreBody((ScoreReportFragment)state[0], (BGARefreshLayout)state[1], (JoinPoint)state[2]));
    }
}
