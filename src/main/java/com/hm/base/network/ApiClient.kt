/*
 * Each base URL gets one Retrofit, built on first use and reused after that. apiService and
 * createService make a new service proxy on every call, always on the current
 * WebUrls.getBaseDomain().
 */
package com.hm.base.network

import api.endpoints.WebUrls

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

/**
 * Builds and caches one Retrofit per base URL (PaaS address, report address…), all sharing one
 * OkHttpClient.
 */
class ApiClient private constructor() {
    /**
     * The 10 s connect and 15 s read timeouts apply to every Retrofit built here, because they all
     * share this client.
     */
    private val httpClient: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(10, TimeUnit.SECONDS)
        .readTimeout(15, TimeUnit.SECONDS)
        .build()
    private val retrofits = ConcurrentHashMap<String, Retrofit>()

    /** Service on the default domain. */
    val apiService: ApiService
        get() = createService()

    fun getRetrofit(baseUrl: String): Retrofit {
        // Retrofit requires a base URL that ends with '/'.
        val url = if (baseUrl.endsWith("/")) baseUrl else "$baseUrl/"
        return retrofits.getOrPut(url) {
            Retrofit.Builder()
                .baseUrl(url)
                .client(httpClient)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
        }
    }

    fun retrofit(baseUrl: String): Retrofit = getRetrofit(baseUrl)

    fun createService(): ApiService = getRetrofit(WebUrls.getBaseDomain()).create(ApiService::class.java)

    companion object {
        @Volatile
        private var instance: ApiClient? = null

        @JvmStatic
        fun getInstance(): ApiClient = instance ?: synchronized(this) {
            instance ?: ApiClient().also { instance = it }
        }
    }
}
