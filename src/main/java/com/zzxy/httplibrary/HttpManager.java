/*
 * getInstance builds the single instance lazily under the class lock, and create returns a
 * Retrofit service proxy. All proxies share one OkHttp client, whose interceptor does the host
 * rewrite.
 */
package com.zzxy.httplibrary;

import android.os.Handler;
import android.os.Looper;

import com.garrilix.common.network.RequestParams;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One Retrofit (Gson converter over OkHttp) for all requests. A request's "HEADER" header names
 * the server it is for: the request is sent to that scheme, host and port, without the header.
 * Callbacks run on the main thread, as the callers set LiveData values in them.
 */
public class HttpManager {
    private static HttpManager instance;
    private final Retrofit retrofit;

    private HttpManager() {
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
            Request request = chain.request();
            // Without the header, or when it does not parse as a URL (parse gives null), the
            // request goes to the base URL unchanged.
            HttpUrl host = request.header("HEADER") == null ? null : HttpUrl.parse(request.header("HEADER"));
            if (host == null) {
                return chain.proceed(request);
            }
            // Only the scheme, host and port are swapped; the request's path and query stay as
            // they were.
            HttpUrl url = request.url().newBuilder().scheme(host.scheme()).host(host.host()).port(host.port()).build();
            // The header is dropped here, so it never reaches the server.
            return chain.proceed(request.newBuilder().url(url).removeHeader("HEADER").build());
        }).build();
        retrofit = new Retrofit.Builder()
                .baseUrl(RequestParams.getBaseUrl(true, false))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(command -> new Handler(Looper.getMainLooper()).post(command))
                .build();
    }

    public static synchronized HttpManager getInstance() {
        if (instance == null) {
            instance = new HttpManager();
        }
        return instance;
    }

    public <T> T create(Class<T> service) {
        return retrofit.create(service);
    }
}
