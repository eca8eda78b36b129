/*
 * Intercepts every method annotated with SecurityCheckAnnotation and runs it only after
 * SecurityCheckManager approves the annotation's permissions for the declaring class. The pointcut
 * binds the annotation instance to the advice parameter, so its permission list and request code
 * are read on each call.
 */
package com.fenbevel.permissionmanager.aspect;

import com.fenbevel.permissionmanager.SecurityCheckManager;
import com.dalvovel.aoplibrary.annotations.SecurityCheckAnnotation;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

/**
 * Description: 安全切面
 */
@Aspect
public class SecurityAspect {

    public static final String TAG = "SecurityAspect";

    @Pointcut("execution(@com.dalvovel.aoplibrary.annotations.SecurityCheckAnnotation * *..*.*(..)) && @annotation(ann)")
    public void checkPermission(SecurityCheckAnnotation ann) {

    }


    /**
     * 权限控制切入点，权限检查通过后才执行原方法
     *
     * @param joinPoint
     */
    @Around("checkPermission(securityCheckAnnotation)")
    public void check(ProceedingJoinPoint joinPoint, SecurityCheckAnnotation securityCheckAnnotation) {
        String[] permissions = securityCheckAnnotation.requestPermissions();
        int requestCode = securityCheckAnnotation.requestCode();
        SecurityCheckManager manager = SecurityCheckManager.getInstance();
        // When the check returns false, the annotated method does not run at all.
        if (manager.checkPermission(joinPoint.getSignature().getDeclaringTypeName(), permissions, requestCode)) {
            try {
                joinPoint.proceed();
            } catch (Throwable throwable) {
                // Throwables from the method are printed here and not rethrown, so the caller
                // returns normally.
                throwable.printStackTrace();
            }
        }
    }
}
