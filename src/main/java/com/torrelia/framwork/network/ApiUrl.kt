/*
 * Declares a Retrofit service whose methods Retrofit turns into HTTP requests. Methods marked @Url
 * take their target address at call time. The others use fixed paths resolved against the client's
 * base URL. Query maps become query parameters, and @Body objects are serialised by the configured
 * converter. Two methods return a Call that the caller executes or enqueues. The rest return
 * RxJava Observables, which issue the request when subscribed.
 */
package com.torrelia.framwork.network

import com.torrelia.framwork.bean.cloud.SuborderRespBean
import com.torrelia.framwork.network.bean.CloudServiceByOrderReq
import com.torrelia.framwork.network.bean.HumanOwnerReq
import com.torrelia.framwork.network.bean.HumanOwnerResp
import com.torrelia.framwork.network.model.AdvertisingRequst
import com.torrelia.framwork.network.model.AdvertisingResp
import com.torrelia.framwork.network.model.DataPlanInformationResp
import com.torrelia.framwork.network.model.GetGoodsNameResp
import com.torrelia.framwork.network.model.UpdateFirmwareInfoResp
import com.torrelia.framwork.network.model.UserPointsQueryReq
import com.torrelia.framwork.network.model.UserPointsQueryResp

import io.reactivex.Observable

import java.util.HashMap

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * 接口请求
 */
interface ApiUrl {
    /**
     * The url argument replaces any fixed path and may be absolute or relative to the base URL.
     */
    @POST
    fun postHumanOwner(@Url url: String?,@Body humanOwnerReq: HumanOwnerReq?): Call<HumanOwnerResp>?


    @POST
    fun postUserPoints(@Url url: String?,@Body userPointsQueryReq: UserPointsQueryReq): Call<UserPointsQueryResp>?


    @GET("/UsePoints/PointsQuery")
    fun getPointsQuery(@QueryMap queryMap:HashMap<String, String>):Observable<UpdateFirmwareInfoResp>

    /**
     * A path that begins with a slash resolves against the host root of the base URL, so any path
     * segment in the base URL is dropped.
     */
    @GET("/store/getGoodsName")
    fun getGoodsName(@QueryMap queryMap:Map<String,String>):Observable<GetGoodsNameResp>

    /**
     * Fetches the given address and parses the response as UpdateFirmwareInfoResp.
     */
    @GET
    fun getFromUrl(@Url url:String?): Observable<UpdateFirmwareInfoResp>

    @GET("/update/updateinfo")
    fun getUpdateInfo(@QueryMap queryMap: HashMap<String, String>): Observable<UpdateFirmwareInfoResp>

    @POST("/getAdList")
    fun postAdList(@Body advertisingRequst: AdvertisingRequst):Observable<AdvertisingResp>

    @GET("/query/package")
    fun getDataPlanInfo(@QueryMap queryMap: Map<String, String>): Observable<DataPlanInformationResp>


    /**
     * The order number, platform and user id travel in the request body, not as query parameters.
     */
    @POST("/order/repayorder")
    fun postRepayOrder(@Body repayorderJson: CloudServiceByOrderReq): Observable<SuborderRespBean>

}
