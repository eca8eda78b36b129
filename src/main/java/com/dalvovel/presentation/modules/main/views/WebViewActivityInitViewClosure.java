/*
 * Unpacks the state array given to the constructor: slot 0 holds the WebViewActivity and slot 1
 * the join point; run ignores its own args, calls initViewAroundBody and returns null.
 */
package com.dalvovel.presentation.modules.main.views;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Runs the body of WebViewActivity.initView when the aspect proceeds.
public class WebViewActivityInitViewClosure extends AroundClosure { public WebViewActivityInitViewClosure(Object[] args) { super(args); }
    public Object run(Object[] args) {
        Object[] state = (Object[]) this.state;
        WebViewActivity activity = (WebViewActivity)  state[0];
        activity.initViewAroundBody((JoinPoint) state[1]);
        return null;
    }
}
