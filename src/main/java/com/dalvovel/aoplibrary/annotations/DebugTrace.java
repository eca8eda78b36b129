package com.dalvovel.aoplibrary.annotations;

import com.dalvovel.utils.LogLevel;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 用于标记可调试信息
 * <p/>
 * 每次添加到方法之前，说明这个方法被标记可收集调试信息
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.CONSTRUCTOR, ElementType.METHOD})
public @interface DebugTrace {
    //默认可调试信息
    LogLevel lever() default LogLevel.DEBUG;
}
