/*
 * Wraps one OkHttpClient with a 15-second connect, 10-second write and 30-second read timeout,
 * built once in the constructor. getInstance lazily creates and returns a shared instance, while
 * calling the public constructor directly yields a separate client.
 */
package com.dalvovel.data.net;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class OkHttpNetCenter {

    public static final String CONTENT_ENCODING = "UTF-8";
    public static final String DEFAULT_CONTENT_TYPE = "application/json";

    protected static final int MAX_CONNECTIONS = 15;
    /**
     * Read in milliseconds by initOkHttpClient, so 15000 means a 15-second connect timeout.
     */
    protected static final int CONNECT_TIMEOUT = 15000;
    protected static final int RESPONSE_TIMEOUT = 15000;
    protected static final int RETRIES_TIMEOUT = 5000;
    protected static final int MAX_RETRIES = 3;

    private static volatile OkHttpNetCenter instance;
    /**
     * Assigned only by initOkHttpClient, which only the constructor calls, so it is never replaced
     * afterwards.
     */
    private OkHttpClient mOkHttpClient;

    public OkHttpNetCenter() {
        initOkHttpClient();
    }

    public static OkHttpNetCenter getInstance() {
        if (instance == null) {
            instance = new OkHttpNetCenter();
        }
        return instance;
    }

    private void initOkHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(CONNECT_TIMEOUT, TimeUnit.MILLISECONDS);
        builder.writeTimeout(10, TimeUnit.SECONDS);
        builder.readTimeout(30, TimeUnit.SECONDS);
        mOkHttpClient = builder.build();
    }

    public OkHttpClient getmOkHttpClient() {
        return mOkHttpClient;
    }
}
