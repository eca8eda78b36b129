package com.dalvovel.aoplibrary.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 权限注解
 *
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface SecurityCheckAnnotation {
    /**
     * 需要申请的权限
     */
    String[] requestPermissions();

    /**
     * 申请成功后的RequestCode
     */
    int requestCode();
}
