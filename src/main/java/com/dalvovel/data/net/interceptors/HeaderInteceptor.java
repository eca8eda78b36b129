/*
 * Adds Authorization, client and version headers to every request, and for GET requests also
 * rebuilds the URL with a signature parameter, an MD5 hash over the query and a salt. Other
 * methods pass on with only the headers added.
 */
package com.dalvovel.data.net.interceptors;

import com.dalvovel.app.AppConfig;
import com.dalvovel.utils.MD5;
import com.dalvovel.utils.MyLogUtil;
import com.dalvovel.utils.TDevice;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * http请求头设置拦截器
 */
public class HeaderInteceptor implements Interceptor {

    /** 签名时拼接在参数后的盐 */
    private static final String MD5_KEY = "www.signing-host.example";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request original = chain.request();
        Request.Builder requestBuilder = original.newBuilder()
                .addHeader("Authorization", AppConfig.BASIC)
                .addHeader("client", "android")
                .addHeader("version", TDevice.getVersionName());

        Response response;
        if (original.method().equalsIgnoreCase("GET")) {
            int querySize = original.url().querySize();
            String url = original.url().scheme() + "://" + original.url().url().getHost() + ":" + original.url().port() +
                    original.url().url().getPath();
            StringBuilder paramsStr = new StringBuilder();
            // With no query the hash covers the salt alone, and the URL ends in ?signature=<hash>.
            if (querySize == 0) {
                // 没有参数也默认加"signature"为key
                paramsStr.append("signature=").append(MD5.getMD5Code(MD5_KEY));
            } else {
                for (int i = 0; i < querySize; i++) {
                    String queryName = original.url().queryParameterName(i);
                    String queryValue = original.url().queryParameterValue(i);
                    paramsStr.append(queryName).append("=").append(queryValue).append("&");
                }
                if (paramsStr.length() > 0) {
                    // Drops the trailing & so the salt follows the last value with no separator:
                    // for a=1 and b=2, "a=1&b=2" plus the salt is hashed.
                    paramsStr.deleteCharAt(paramsStr.length() - 1);
                }
                paramsStr.append(MD5_KEY);
                String newValue = MD5.getMD5Code(paramsStr.toString());
                paramsStr.setLength(0);
                // The sent query keeps its original encoded form and order, then gains
                // &signature=<hash>, e.g. ?a=1&b=2&signature=<hash>.
                paramsStr.append(original.url().encodedQuery());
                paramsStr.append("&signature=").append(newValue);
            }
            url += paramsStr.insert(0, "?").toString();
            Request request = requestBuilder.url(url).build();
            MyLogUtil.d("HeaderInteceptor", "intercept: \n" + request.toString());
            response = chain.proceed(request);
        } else {
            Request request = requestBuilder.build();
            response = chain.proceed(request);
        }
        return response;
    }
}
