/*
 * Builds one Retrofit instance on first use and returns the same one on every later call, shared
 * by all subclasses through static fields. It combines the OkHttp client from OkHttp3Utils,
 * AppConfig.host as base URL, a response converter wrapping a Gson that maps unparseable ints to
 * -1, and RxJava call adapters.
 */
package com.dalvovel.data.net;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;
import com.dalvovel.app.AppConfig;
import com.dalvovel.data.net.gson.ResponseConverterFactory;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

public abstract class RetrofitUtils {

    private static final String TAG = "RetrofitUtils";

    private static String API_SERVER;
    private static Retrofit mRetrofit;
    private static OkHttpClient mOkHttpClient;


    protected static Retrofit getRetrofit(Context context) {
        // Host and client are read only on this first pass; later changes to AppConfig.host, or a
        // different context, leave the cached instance untouched.
        if (mRetrofit == null) {
            if (mOkHttpClient == null) {
                mOkHttpClient = OkHttp3Utils.getOkHttpClient(context);
            }

            API_SERVER = AppConfig.host;

            mRetrofit = new Retrofit.Builder()
                    .baseUrl(API_SERVER)
                    .addConverterFactory(ResponseConverterFactory.create(initGson()))
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .client(mOkHttpClient)
                    .build();
        }
        return mRetrofit;
    }


    private static Gson initGson() {
        /**
         * 将类型设定成int的属性解析成整型时如果错误，将得到-1
         */
        return new GsonBuilder()
                .registerTypeAdapter(int.class, (JsonDeserializer<Integer>) (json, typeOfT, context) -> {
                    try {
                        // Only primitive int fields are covered, not Integer; for example "12"
                        // gives 12 and "abc" gives -1, while exceptions other than
                        // NumberFormatException propagate.
                        return json.getAsInt();
                    } catch (NumberFormatException e) {
                        return -1;
                    }
                })
                .create();
    }
}
