/*
 * Lets a fragment call a function registered by its activity without holding a reference to it.
 * addFunction stores functions under a key, and invokeFunc looks them up by the parameter's simple
 * class name, so the key must equal that name. The stored kind name is then compared with the
 * requested one before the function runs.
 */
package com.alvolio.music.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * Fragment调用Activity的函数表。函数以参数类的简单类名注册，调用时按参数的类找到函数，
 * 并核对函数的种类名。
 */
public class Functions {
    /**
     * Raw type, so one map holds functions for any parameter type; invokeFunc makes the unchecked
     * call.
     */
    private final Map<String, FunctionWithParamNoResult> mFunctionWithParamNoResult = new HashMap<>();

    /**
     * 所有函数的基类，mFunctionName为函数的种类名
     */
    public static abstract class Function {
        public String mFunctionName;

        public Function(String functionName) {
            this.mFunctionName = functionName;
        }
    }

    /**
     * 有参数、无返回值的函数
     */
    public static abstract class FunctionWithParamNoResult<Param> extends Function {
        public FunctionWithParamNoResult(String functionName) {
            super(functionName);
        }

        public abstract void function(Param param);
    }

    /**
     * 以key注册函数，同一key再次注册时替换原来的函数
     */
    public Functions addFunction(String key, FunctionWithParamNoResult function) {
        // Returns this so registrations can be chained.
        mFunctionWithParamNoResult.put(key, function);
        return this;
    }

    /**
     * 按参数的简单类名找到函数并执行
     *
     * @param funcName 函数的种类名，必须与注册时一致
     */
    @SuppressWarnings("unchecked")
    public <Param> void invokeFunc(String funcName, Param param) throws FunctionException {
        // param must not be null. For example, an OptionSelectedEvent is found under
        // "OptionSelectedEvent"; a subclass uses its own name, not its parent's.
        String key = param.getClass().getSimpleName();
        FunctionWithParamNoResult f = mFunctionWithParamNoResult.get(key);
        if (f == null) {
            throw new FunctionException("no function registered for " + key);
        }
        // For example, a function registered as "FUNCTION_HAS_PARAM_NO_RESULT" but invoked with
        // any other kind name throws, and it does not run.
        if (!f.mFunctionName.equals(funcName)) {
            throw new FunctionException("function " + key + " is " + f.mFunctionName + ", not " + funcName);
        }
        f.function(param);
    }
}
