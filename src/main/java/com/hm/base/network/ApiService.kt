/*
 * Holds two call styles on one interface: Observable calls need the RxJava2 call adapter that
 * ApiClient adds, and suspend calls return a Response. The model and module requests send the PaaS
 * token in the AccessToken header. The report requests send no header. uploadReport and
 * uploadReportSync take their full target from @Url, not from the base URL.
 */
package com.hm.base.network

import com.hm.bean.BaseRequestModuleRootData
import com.hm.bean.PaasNetReq
import com.hm.bean.PaasNetResp

import f4.AddressInfo
import f4.AddressRequest
import f4.ReportRequest
import f4.RequestBean
import f4.ResponseBean

import io.reactivex.Observable

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * Requests of the PaaS device-model service (the token is the user's PaaS access token) and of
 * the report service (address query, then uploads to the returned mdUrl).
 */
interface ApiService {
    /**
     * A path that begins with "/" is resolved from the host of the base URL, so any path segment
     * in the base URL is dropped.
     */
    @POST("/device/getModel")
    fun loadDeviceModel(@Header("AccessToken") token: String, @Body req: PaasNetReq): Observable<PaasNetResp>

    @POST("/device/setGeneralModel")
    fun setDeviceGeneralModel(@Header("AccessToken") token: String, @Body req: PaasNetReq): Observable<PaasNetResp>

    /**
     * With a Response return type, an HTTP error status comes back as a non-successful Response
     * instead of an exception.
     */
    @POST("/device/getModules")
    suspend fun getDeviceModules(@Header("AccessToken") token: String, @Body req: BaseRequestModuleRootData): Response<ModuleResponse>

    /**
     * Same path and body as getDeviceModules.
     */
    @POST("/device/getModules")
    suspend fun queryModule(@Header("AccessToken") token: String, @Body req: BaseRequestModuleRootData): Response<ModuleResponse>

    @POST("/device/setModules")
    suspend fun setDeviceModules(@Header("AccessToken") token: String, @Body req: BaseRequestModuleRootData): Response<ModuleResponse>

    /**
     * Same path and body as setDeviceModules.
     */
    @POST("/device/setModules")
    suspend fun setModule(@Header("AccessToken") token: String, @Body req: BaseRequestModuleRootData): Response<ModuleResponse>

    @POST("/device/control")
    suspend fun controlDevice(@Header("AccessToken") token: String, @Body req: BaseRequestModuleRootData): Response<ModuleResponse>

    @POST("/report/address")
    fun getReportAddress(@Body req: RequestBean<AddressRequest>): Observable<ResponseBean<AddressInfo>>

    /** url is the report address (mdUrl) returned by getReportAddress. */
    @POST
    fun uploadReport(@Url url: String, @Body req: RequestBean<ReportRequest>): Observable<ResponseBean<Any>>

    /**
     * uploadReport as a suspend call. The result is the raw Response, so the caller has to check
     * both the HTTP status and the body.
     */
    @POST
    suspend fun uploadReportSync(@Url url: String, @Body req: RequestBean<ReportRequest>): Response<ResponseBean<Any>>
}
