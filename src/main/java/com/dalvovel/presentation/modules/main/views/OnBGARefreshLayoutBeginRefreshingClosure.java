/*
 * Carries the pull-to-refresh body to ActivityLifecycleAspect. Its state holds the screen, the
 * layout and the join point, in that order.
 */
package com.dalvovel.presentation.modules.main.views;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OnBGARefreshLayoutBeginRefreshingClosure extends AroundClosure {
    public OnBGARefreshLayoutBeginRefreshingClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object target = this.state[0];
        Object refreshLayout = this.state[1];
        Object joinPoint = this.state[2];
        // The body is void, so run returns null.
        HomeFragment.onBGARefreshLayoutBeginRefreshing_aroundBody10((HomeFragment)target, (BGARefreshLayout)refreshLayout, (JoinPoint)joinPoint);
        return null;
    }
}
