package com.torrelia.framwork.manager;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import api.endpoints.WebUrls;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One shared OkHttp client and one Retrofit per base URL, kept for reuse. Services may return
 * Retrofit calls or RxJava 2 observables; bodies are JSON through Gson.
 */
public class RetrofitManager2 {

    private static volatile RetrofitManager2 instance;

    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .writeTimeout(20, TimeUnit.SECONDS)
            .build();
    private final Map<String, Retrofit> retrofits = new HashMap<>();

    private RetrofitManager2() {
    }

    public static RetrofitManager2 getInstance() {
        if (instance == null) {
            synchronized (RetrofitManager2.class) {
                if (instance == null) {
                    instance = new RetrofitManager2();
                }
            }
        }
        return instance;
    }

    /** Retrofit for the app server's base domain. */
    public Retrofit getRetrofit() {
        return getRetrofit(WebUrls.getBaseDomain());
    }

    /** Retrofit for baseUrl; a "/" is added when the URL lacks it, as Retrofit needs. */
    public synchronized Retrofit getRetrofit(String baseUrl) {
        String url = baseUrl.endsWith("/") ? baseUrl : baseUrl + "/";
        Retrofit retrofit = retrofits.get(url);
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(url)
                    .client(client)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            retrofits.put(url, retrofit);
        }
        return retrofit;
    }

    public Retrofit useBaseUrl(String baseUrl) {
        return getRetrofit(baseUrl);
    }

    public Retrofit baseUrl(String baseUrl) {
        return getRetrofit(baseUrl);
    }
}
