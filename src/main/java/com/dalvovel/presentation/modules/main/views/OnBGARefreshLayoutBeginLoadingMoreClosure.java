/*
 * Carries the load-more body to ActivityLifecycleAspect. Its state holds the screen, the layout
 * and the join point, in that order.
 */
package com.dalvovel.presentation.modules.main.views;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class OnBGARefreshLayoutBeginLoadingMoreClosure extends AroundClosure {
    public OnBGARefreshLayoutBeginLoadingMoreClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object target = this.state[0];
        Object refreshLayout = this.state[1];
        Object joinPoint = this.state[2];
        // Boxes the boolean to fit run's Object return type; HomeFragment unboxes it again.
        return Conversions.booleanObject(HomeFragment.onBGARefreshLayoutBeginLoadingMore_aroundBody12((HomeFragment)target, (BGARefreshLayout)refreshLayout, (JoinPoint)joinPoint));
    }
}
