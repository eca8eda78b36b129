/*
 * Marks a parameter with one string value, kept at run time so reflection can read it from the
 * parameter's annotations.
 */
package com.fenbevel.router.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 参数放进 Intent 时用的 extra 键名
 */
@Documented
@Target(ElementType.PARAMETER)
@Retention(RetentionPolicy.RUNTIME)
public @interface Key {
    String value();
}
