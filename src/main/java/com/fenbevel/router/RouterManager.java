/*
 * Turns calls on an IntentService interface into activity starts through a dynamic proxy that
 * holds only the given context. Each call builds a new Intent from the method's and parameters'
 * annotations, adds supported extras, and checks the context's wrapper chain for an Activity. A
 * missing target or an unsupported extra type throws IllegalArgumentException before anything is
 * started.
 */
package com.fenbevel.router;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import com.fenbevel.router.annotations.ClassName;
import com.fenbevel.router.annotations.Flags;
import com.fenbevel.router.annotations.Key;
import com.fenbevel.router.annotations.SpecifiedActivity;
import com.fenbevel.router.interfaces.IntentService;

import java.io.Serializable;
import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * 路由：getService(context) 返回 IntentService 的动态代理。调用其方法时按注解组装 Intent：
 * 目标类取方法上的 @ClassName（或 @SpecifiedActivity 参数），@Key 参数作为同名 extra，
 * @Flags 参数加到 flags 上，然后由 context 启动。context 不是 Activity 时加 NEW_TASK。
 */
public final class RouterManager {

    private RouterManager() {
    }

    public static IntentService getService(final Context context) {
        return (IntentService) Proxy.newProxyInstance(IntentService.class.getClassLoader(),
                new Class<?>[]{IntentService.class}, new InvocationHandler() {
                    @Override
                    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                        if (method.getDeclaringClass() == Object.class) {
                            // Object methods such as toString, equals and hashCode run on the
                            // handler itself, so they never start an activity.
                            return method.invoke(this, args);
                        }
                        // Every interface call returns null after starting its activity.
                        startActivity(context, method, args);
                        return null;
                    }
                });
    }

    private static void startActivity(Context context, Method method, Object[] args) {
        String className = null;
        ClassName classNameAnnotation = method.getAnnotation(ClassName.class);
        if (classNameAnnotation != null) {
            className = classNameAnnotation.value();
        }
        Intent intent = new Intent();
        Annotation[][] parameterAnnotations = method.getParameterAnnotations();
        // args is null for a method without parameters, so the loop is skipped.
        for (int i = 0; args != null && i < args.length; i++) {
            for (Annotation annotation : parameterAnnotations[i]) {
                if (annotation instanceof SpecifiedActivity) {
                    // Read after @ClassName, so a @SpecifiedActivity argument overrides it; if
                    // several are present, the last one wins.
                    className = (String) args[i];
                } else if (annotation instanceof Key) {
                    // Null values are skipped, so that extra is simply absent.
                    putExtra(intent, ((Key) annotation).value(), args[i]);
                } else if (annotation instanceof Flags) {
                    // A null flags array adds nothing.
                    int[] flags = (int[]) args[i];
                    if (flags != null) {
                        for (int flag : flags) {
                            intent.addFlags(flag);
                        }
                    }
                }
            }
        }
        if (className == null) {
            throw new IllegalArgumentException("no target activity for " + method.getName());
        }
        // Resolves the class name within the context's own package.
        intent.setClassName(context, className);
        // A context with no Activity in its wrapper chain, such as the application, needs NEW_TASK
        // to start an activity.
        if (findActivity(context) == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private static void putExtra(Intent intent, String key, Object value) {
        if (value == null) {
            return;
        }
        // Bundle is tested before Parcelable and String before Serializable, because each also
        // matches the wider type.
        if (value instanceof Bundle) {
            intent.putExtra(key, (Bundle) value);
        } else if (value instanceof String) {
            intent.putExtra(key, (String) value);
        } else if (value instanceof Integer) {
            intent.putExtra(key, (Integer) value);
        } else if (value instanceof Long) {
            intent.putExtra(key, (Long) value);
        } else if (value instanceof Boolean) {
            intent.putExtra(key, (Boolean) value);
        } else if (value instanceof Parcelable) {
            intent.putExtra(key, (Parcelable) value);
        } else if (value instanceof Serializable) {
            intent.putExtra(key, (Serializable) value);
        } else {
            throw new IllegalArgumentException("unsupported extra " + key + ": " + value.getClass());
        }
    }

    private static Activity findActivity(Context context) {
        // Unwraps nested wrappers, such as a ContextThemeWrapper around an Activity. It stops with
        // null at the first context that is not a wrapper.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
