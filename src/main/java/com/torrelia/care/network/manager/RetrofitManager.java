package com.torrelia.care.network.manager;

import api.endpoints.WebUrls;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One client for the app's requests (CareApiService), built on first use against the server
 * domain of WebUrls; the requests name their full URLs. getApi, getApiService and getService are
 * one service under the names the screens use.
 */
public class RetrofitManager {

    private static volatile RetrofitManager instance;

    private final CareApiService service;

    private RetrofitManager() {
        String baseUrl = WebUrls.getBaseDomain();
        if (!baseUrl.endsWith("/")) {
            baseUrl = baseUrl + "/";
        }
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(new OkHttpClient.Builder().build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create())
                .build();
        service = retrofit.create(CareApiService.class);
    }

    public static RetrofitManager getInstance() {
        if (instance == null) {
            synchronized (RetrofitManager.class) {
                if (instance == null) {
                    instance = new RetrofitManager();
                }
            }
        }
        return instance;
    }

    public CareApiService getApiService() {
        return service;
    }

    public CareApiService getApi() {
        return service;
    }

    public CareApiService getService() {
        return service;
    }
}
