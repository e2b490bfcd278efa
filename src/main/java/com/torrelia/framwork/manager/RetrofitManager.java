/*
 * Builds Retrofit clients that use an RxJava2 call adapter and a Gson converter, each on a new
 * default OkHttpClient. getInstance returns a new manager on every call, so retrofit and baseUrl
 * are never shared between callers.
 */
package com.torrelia.framwork.manager;

import api.endpoints.WebUrls;

import okhttp3.OkHttpClient;

public class RetrofitManager {
    private retrofit2.Retrofit retrofit;
    private String baseUrl;
    public static final String BASE_URL_KEY = "BaseUrl";
    public static final String AD_VERTICE_KEY = "AdVertice";

    // OkHttpClient with default settings
    private OkHttpClient buildHttpClient() {
        return new OkHttpClient.Builder().build();
    }

    public retrofit2.Retrofit buildRetrofit() {
        retrofit = new retrofit2.Retrofit.Builder()
                .baseUrl(WebUrls.getBaseDomain())
                .client(buildHttpClient())
                .addCallAdapterFactory(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create())
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                .build();

        return retrofit;
    }

    public retrofit2.Retrofit retrofitFor(String tag) {

        // AD_VERTICE_KEY selects the console domain and BASE_URL_KEY the base domain; any other
        // tag leaves baseUrl unchanged, and on a manager fresh from getInstance it is still unset.
        if (AD_VERTICE_KEY.equals(tag)) {
            baseUrl = WebUrls.getConsoleDomain();
        } else if (BASE_URL_KEY.equals(tag)) {
            baseUrl = WebUrls.getBaseDomain();
        }

        retrofit = new retrofit2.Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(buildHttpClient())
                .addCallAdapterFactory(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create())
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                .build();

        return retrofit;
    }

    private RetrofitManager() {
    }

    public static RetrofitManager getInstance() {
        return new RetrofitManager();
    }
}
