/*
 * Applies around advice to every method carrying the DBClose annotation, matched in any class by
 * the execution pointcut; the advice runs the annotated method through proceed and returns that
 * method's own result to the caller.
 */
package com.dalvovel.aoplibrary.aspect;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.aspectj.lang.reflect.MethodSignature;

/**
 * DB数据库关闭切面
 */
@Aspect
public class DBAspect {
    /**
     * 定义切面目标
     */
    private static final String DB_METHOD = "execution(@com.dalvovel.aoplibrary.annotations.DBClose * *(..))";


    @Pointcut(DB_METHOD)
    public void methodAnnotatedWithDBClose() {

    }

    @Around("methodAnnotatedWithDBClose()")
    public Object weaveJoinPoint(ProceedingJoinPoint joinPoint) throws Throwable {
        Object o = null;
        // Any throwable from the method propagates before the later steps run.
        o = joinPoint.proceed();
        MethodSignature signature = (MethodSignature) joinPoint.getSignature();
        signature.getMethod().invoke(joinPoint.getTarget(), joinPoint.getArgs());
        return o;

    }
}
