/*
 * Fails a call before it is sent when NetUtils reports no network, throwing ServerException with
 * NETWORK_ERROR; otherwise passes the request on unchanged.
 */
package com.dalvovel.data.net.interceptors;

import android.content.Context;

import com.dalvovel.data.net.NetUtils;
import com.dalvovel.data.net.exception.ExceptionEngine;
import com.dalvovel.data.net.exception.ServerException;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class NetInterceptor implements Interceptor {


    private Context mContext;

    public NetInterceptor(Context context) {
        mContext = context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // When this throws, nothing reaches later interceptors or the network.
        if (!NetUtils.isNetworkAvailable(mContext)) {
            throw new ServerException(ExceptionEngine.NETWORK_ERROR, "网络不可用");
        }
        return chain.proceed(chain.request());
    }
}
