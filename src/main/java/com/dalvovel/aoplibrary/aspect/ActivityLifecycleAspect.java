/*
 * Wraps lifecycle-style methods of activity and fragment classes with around advice that logs any
 * throwable before rethrowing it, leaving normal results unchanged. Two pointcuts, one for
 * activities and one for fragments, each join three execution patterns (on* methods, initVms and
 * initView), and a single advice method applies to both.
 */
package com.dalvovel.aoplibrary.aspect;

import com.dalvovel.utils.MyLogUtil;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

/**
 * Description:Activity生命周期切面
 */
@Aspect
public class ActivityLifecycleAspect {
    public static final String TAG = "ActivityLifecycleAspect";
    /**
     * Created eagerly in the static initializer, so aspectOf never returns null.
     */
    private static final ActivityLifecycleAspect INSTANCE = new ActivityLifecycleAspect();
    /**
     * Activity生命周期切面
     */
    private static final String POINTCUT_ON_METHOD = "execution(* com.dalvovel.presentation.*.*Activity+.on*(..))";
    /**
     * The package wildcard after presentation matches exactly one package segment, and the
     * trailing + extends the match to subclasses, so a subclass of presentation.home.HomeActivity
     * matches when it runs initVms with any arguments.
     */
    private static final String POINTCUT_VM_METHOD = "execution(* com.dalvovel.presentation.*.*Activity+.initVms(..))";
    private static final String POINTCUT_VIEW_METHOD = "execution(* com.dalvovel.presentation.*.*Activity+.initView(..))";
    /**
     * fragment生命周期切面
     */
    private static final String POINTCUT_FRAGMENT_METHOD = "execution(* com.dalvovel.presentation.*.*Fragment+.on*(..))";
    private static final String POINTCUT_FRAGMENT_VM_METHOD = "execution(* com.dalvovel.presentation.*.*Fragment+.initVms(..))";
    private static final String POINTCUT_FRAGMENT_VIEW_METHOD = "execution(* com.dalvovel.presentation.*.*Fragment+.initView(..))";

    @Pointcut(POINTCUT_ON_METHOD + " || " + POINTCUT_VM_METHOD + " || " + POINTCUT_VIEW_METHOD)
    public void activityLifecycleHandler() {

    }

    @Pointcut(POINTCUT_FRAGMENT_METHOD + " || " + POINTCUT_FRAGMENT_VM_METHOD + " || " + POINTCUT_FRAGMENT_VIEW_METHOD)
    public void fragmentLifecycleHandler() {

    }

    @Around("activityLifecycleHandler() || fragmentLifecycleHandler()")
    public Object activityLifecycleJoinPoint(ProceedingJoinPoint joinPoint) throws Throwable {
        // Holds the wrapped method's return value, which is null for void methods.
        Object o = null;
        // Any throwable from the wrapped method is logged and then rethrown to the caller.
        try {
            o = joinPoint.proceed();
        } catch (Throwable tw) {
            MyLogUtil.e(TAG, tw.getLocalizedMessage());
            throw tw;
        }
        return o;
    }

    /** The aspect's one instance, which the woven classes call. */
    public static ActivityLifecycleAspect aspectOf() {
        return INSTANCE;
    }
}
