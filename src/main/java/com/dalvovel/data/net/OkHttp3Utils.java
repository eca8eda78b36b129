/*
 * Builds one OkHttpClient with cookies, logging, header and cache interceptors, a disk cache and
 * fixed timeouts. The first getOkHttpClient call creates it from the given context, and later
 * calls return that same client.
 */
package com.dalvovel.data.net;

import android.content.Context;

import com.dalvovel.data.net.interceptors.CacheInterceptor;
import com.dalvovel.data.net.interceptors.HeaderInteceptor;
import com.dalvovel.data.net.interceptors.LogInterceptor;

import java.io.File;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.JavaNetCookieJar;
import okhttp3.OkHttpClient;

/**
 * 对接OkHttp3的封装工具
 */
public class OkHttp3Utils {

    public static final String TAG = OkHttp3Utils.class.getSimpleName();

    /**
     * Built once, then returned to every later caller.
     */
    private static OkHttpClient mOkHttpClient;
    private static File cacheDirectory;
    private static Cache cache;

    /**
     * A null context throws, with a message telling the caller to run NetWorks.init first.
     */
    public static OkHttpClient getOkHttpClient(Context context){
        if (context == null) {
            throw new RuntimeException("must init NetWorks first before use it!!!");
        }
        // 10 * 1024 * 1024 = 10485760 bytes, a 10 MiB limit for the on-disk response cache.
        int cacheSize = 10 * 1024 * 1024;
        cacheDirectory = new File(context.getCacheDir().getAbsolutePath(), "MyCache");
        cache = new Cache(cacheDirectory, cacheSize);
        if (mOkHttpClient == null){
            // The in-memory CookieManager with ACCEPT_ALL keeps every cookie from any host, and
            // JavaNetCookieJar sends them back on later requests. Sessions therefore last for the
            // client's lifetime but not across process restarts.
            CookieManager cookieManager = new CookieManager();
            cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ALL);
            // Application interceptors run in the order added: log, then header, then cache.
            mOkHttpClient = new OkHttpClient.Builder()
                    .cookieJar(new JavaNetCookieJar(cookieManager))
                    .addInterceptor(new LogInterceptor())
                    .addInterceptor(new HeaderInteceptor())//此种拦截器处理所有请求
                    .addInterceptor(new CacheInterceptor(context))
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .cache(cache)
                    .build();
        }
        return mOkHttpClient;
    }

}
