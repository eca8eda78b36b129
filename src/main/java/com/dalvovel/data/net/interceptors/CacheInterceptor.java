package com.dalvovel.data.net.interceptors;

import android.content.Context;

import com.dalvovel.data.net.NetUtils;
import com.dalvovel.utils.MyLogUtil;

import java.io.IOException;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class CacheInterceptor implements Interceptor {


    private Context mContext;

    public CacheInterceptor(Context context) {
        mContext = context;
    }

    @Override public Response intercept(Chain chain) throws IOException {
        Request request;
        if (NetUtils.isNetworkAvailable(mContext)) {
            request = chain
                    .request()
                    .newBuilder()
                    .cacheControl(CacheControl.FORCE_NETWORK)
                    .build();
        } else {
            // Under FORCE_CACHE, OkHttp answers with a 504 response instead of going to the
            // network when nothing usable is cached.
            request = chain
                    .request()
                    .newBuilder()
                    .cacheControl(CacheControl.FORCE_CACHE)
                    .build();
        }

        Response originResponse = chain.proceed(request);
        Response cache = originResponse.cacheResponse();
        Response netRes = originResponse.networkResponse();

        MyLogUtil.d("CacheInterceptor", "intercept: \n缓存:"+cache);
        MyLogUtil.d("CacheInterceptor", "intercept: \n网络:"+netRes);

        // addHeader appends rather than replaces, so any Cache-Control header already on the
        // response stays alongside this one.
        return originResponse.newBuilder()
                .removeHeader("Pragma")
                .addHeader("Cache-Control", "public,max-age=60")
                .build();
    }
}
