package com.alvolio.music.base;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * 网络中心的基类：reqs 记录正在进行的请求（request.toString()），请求结束时移除。
 */
public abstract class BaseNetCenter {

    /**
     * 进行中的请求
     */
    public static final Set<Object> reqs = Collections.synchronizedSet(new HashSet<>());
}
