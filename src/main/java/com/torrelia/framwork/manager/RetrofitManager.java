package com.torrelia.framwork.manager;

import api.endpoints.WebUrls;

import okhttp3.OkHttpClient;

/**
 * getInstance builds a new manager on each call, so no state is shared between callers.
 */
public class RetrofitManager {
    private retrofit2.u_2 retrofit;
    private String baseUrl;
    public static final String BASE_URL_KEY = "BaseUrl";
    public static final String AD_VERTICE_KEY = "AdVertice";

    // OkHttpClient with default settings
    private OkHttpClient buildHttpClient() {
        return new OkHttpClient.Builder().build();
    }

    /**
     * Each build creates a new OkHttpClient with default settings.
     */
    public retrofit2.u_2 buildRetrofit() {
        retrofit = new retrofit2.u_2.b_2()
                .c(WebUrls.getBaseDomain())
                .j(buildHttpClient())
                .a(retrofit2.adapter.rxjava2.g_2.b())
                .b(retrofit2.converter.gson.a_2.a())
                .f();

        return retrofit;
    }

    /**
     * A tag matching neither key leaves baseUrl unchanged, and on a new manager that is null.
     */
    public retrofit2.u_2 retrofitFor(String tag) {

        if (AD_VERTICE_KEY.equals(tag)) {
            baseUrl = WebUrls.getConsoleDomain();
        } else if (BASE_URL_KEY.equals(tag)) {
            baseUrl = WebUrls.getBaseDomain();
        }

        retrofit = new retrofit2.u_2.b_2()
                .c(baseUrl)
                .j(buildHttpClient())
                .a(retrofit2.adapter.rxjava2.g_2.b())
                .b(retrofit2.converter.gson.a_2.a())
                .f();

        return retrofit;
    }

    private RetrofitManager() {
    }

    public static RetrofitManager getInstance() {
        return new RetrofitManager();
    }
}
