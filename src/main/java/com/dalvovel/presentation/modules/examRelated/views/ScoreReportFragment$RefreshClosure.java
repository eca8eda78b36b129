/*
 * Holds a deferred call to ScoreReportFragment.refreshingBody for the lifecycle aspect, carrying
 * the fragment, the refresh layout and the join point.
 */
package com.dalvovel.presentation.modules.examRelated.views;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ScoreReportFragment$RefreshClosure extends AroundClosure {
    public ScoreReportFragment$RefreshClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        // Slot order must match the array built in onBGARefreshLayoutBeginRefreshing: fragment,
        // layout, join point.
        ScoreReportFragment.refreshingBody((ScoreReportFragment)state[0], (BGARefreshLayout)state[1], (JoinPoint)state[2]);
        return null;
    }
}
