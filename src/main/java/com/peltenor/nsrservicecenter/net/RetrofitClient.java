/*
 * Lazily builds one process-wide Retrofit instance. It is backed by an OkHttp client with
 * 20-second connect and write timeouts and fixed extra headers, uses UrlDecodeConverterFactory for
 * bodies and wraps calls as RxJava Observables. createService relies on getInstance having run
 * first, because retrofit is only assigned there.
 */
package com.peltenor.nsrservicecenter.net;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

public class RetrofitClient {
    private static volatile RetrofitClient instance;
    private static Retrofit retrofit;
    private static String baseUrl = ApiConfig.baseUrl + "/";

    public static RetrofitClient getInstance() {
        if(instance == null){
            // The lock is taken on ApiConfig.class; the second null check means the builder runs
            // at most once, even if several threads arrive together.
            synchronized (ApiConfig.class){
                if (instance == null) {
                    retrofit = new Retrofit.Builder()
                            .client(buildHttpClient())
                            .baseUrl(baseUrl)
                            .addConverterFactory(UrlDecodeConverterFactory.create())
                            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                            .build();
                    // set last, so that no other thread sees the instance before its client
                    instance = new RetrofitClient();
                }
            }
        }
        return instance;
    }

    public static OkHttpClient buildHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Only connect and write timeouts are set; reads use OkHttp's default.
        builder.connectTimeout(20, TimeUnit.SECONDS);
        builder.writeTimeout(20, TimeUnit.SECONDS);
        // The request is rebuilt with the extra headers for every call on this client, including
        // the multipart upload.
        builder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request oldRequest = chain.request();
                Request newRequest = oldRequest.newBuilder()
                        .addHeader("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8")
                        .addHeader("Connection", "keep-alive")
                        .addHeader("Accept", "*/*")
                        .build();
                return chain.proceed(newRequest);
            }
        });
        return builder.build();
    }

    public <T> T createService(Class<T> service) {
        return retrofit.create(service);
    }

}
