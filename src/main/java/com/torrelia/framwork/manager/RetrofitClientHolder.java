package com.torrelia.framwork.manager;

import retrofit2.Retrofit;

/** Retrofit for the app server's base domain, under the holder name some screens use. */
public class RetrofitClientHolder {

    private static final RetrofitClientHolder INSTANCE = new RetrofitClientHolder();

    public static RetrofitClientHolder instance() {
        return INSTANCE;
    }

    public Retrofit retrofit() {
        return RetrofitManager2.getInstance().getRetrofit();
    }
}
