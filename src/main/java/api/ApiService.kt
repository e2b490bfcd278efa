/*
 * Declares the Retrofit endpoints of the cloud store and of voice-assistant linking. Methods that
 * return Observable need an RxJava call adapter on the Retrofit instance and send when subscribed
 * to; methods that return Call are run by the caller with execute or enqueue. Every fixed path
 * starts with a slash, so it resolves against the host root and replaces any path already on the
 * base URL.
 */
package api

import com.torrelia.framwork.bean.AdRequestData
import com.torrelia.framwork.bean.cloud.PaidOrderReq
import com.torrelia.framwork.bean.cloud.PaidOrderResp
import com.torrelia.framwork.network.model.AccountBindingReq
import com.torrelia.framwork.network.model.AccountLinkAlexaReq
import com.torrelia.framwork.network.model.AddComPackageResp
import com.torrelia.framwork.network.model.AddDeviceConfigPackageReq
import com.torrelia.framwork.network.model.AddDeviceConfigPackageResp1
import com.torrelia.framwork.network.model.AddDevicePackageReq
import com.torrelia.framwork.network.model.AdvertisingResp
import com.torrelia.framwork.network.model.AuthorizeElexaAccountReq
import com.torrelia.framwork.network.model.AuthorizeElexaAccountResp
import com.torrelia.framwork.network.model.AuthorizeGoogleHomeAccountReq
import com.torrelia.framwork.network.model.AuthorizeGoogleHomeAccountResp
import com.torrelia.framwork.network.model.GetGoodsNameResp
import com.torrelia.framwork.network.model.GoodscollectionReq
import com.torrelia.framwork.network.model.NetWrokRequestResp
import com.torrelia.framwork.network.model.PromotePackageReq
import com.torrelia.framwork.network.model.PromotePackageResp
import com.torrelia.framwork.network.model.RecordingPackageReq
import com.torrelia.framwork.network.model.RecordingPackageResponse
import com.torrelia.framwork.network.model.UseRootModel

import io.reactivex.Observable

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * Requests of the app's cloud service: ads, packages and orders, and the Alexa / Google Home
 * account linking. The base URL is chosen by the caller's Retrofit instance.
 */
interface ApiService {
    /**
     * The ad request goes as the JSON body, and the reply is parsed into AdvertisingResp.
     */
    @POST("/getAdList")
    fun requestAdList(@Body req: AdRequestData): Observable<AdvertisingResp>

    /**
     * This method and addDeviceConfigPackage post to the same path with the same types, so either
     * name sends an identical request.
     */
    @POST("/store/getAddDeviceConfigPackage")
    fun getAddDeviceConfigPackage(@Body req: AddDeviceConfigPackageReq): Observable<AddDeviceConfigPackageResp1>

    @POST("/store/getAddDeviceConfigPackage")
    fun addDeviceConfigPackage(@Body req: AddDeviceConfigPackageReq): Observable<AddDeviceConfigPackageResp1>

    @POST("/store/getPromotePackage")
    fun getPromotePackage(@Body req: PromotePackageReq): Observable<PromotePackageResp>

    /**
     * Returns a Call rather than an Observable, so nothing is sent until the caller executes or
     * enqueues it.
     */
    @POST("/store/getAddDevicePackage")
    fun getCloudPackages(@Body req: AddDevicePackageReq): Call<AddComPackageResp>

    /** queryMap holds "poids" (comma-separated) and "lang". */
    @GET("/store/getGoodsName")
    fun getGoodsName(@QueryMap queryMap: Map<String, String>): Call<GetGoodsNameResp>

    @POST("/store/getUseModels")
    fun queryUseModels(@Body req: GoodscollectionReq): Call<UseRootModel>

    @POST("/query/recordingPackage")
    fun recordingPackage(@Body req: RecordingPackageReq): Call<RecordingPackageResponse>

    /** url is the full pre-check or paid-order address. */
    @POST
    fun postPaidOrder(@Url url: String, @Body req: PaidOrderReq): Observable<PaidOrderResp>

    /**
     * Authorizes the Alexa link. The status and unbind calls below share AccountBindingReq as
     * their body.
     */
    @POST("/alexa/authorize")
    fun authorizeAlexaAccount(@Body req: AuthorizeElexaAccountReq): Call<AuthorizeElexaAccountResp>

    /**
     * getAlexaBindingStatus and bindAlexa post to one path with one body type, so the two requests
     * are identical.
     */
    @POST("/alexa/bindingStatus")
    fun getAlexaBindingStatus(@Body req: AccountBindingReq): Call<NetWrokRequestResp>

    @POST("/alexa/bindingStatus")
    fun bindAlexa(@Body req: AccountBindingReq): Call<NetWrokRequestResp>

    @POST("/alexa/link")
    fun linkAlexa(@Body req: AccountLinkAlexaReq): Call<NetWrokRequestResp>

    /**
     * unbindAlexaAccount and unbindAlexa are likewise the same request under two names.
     */
    @POST("/alexa/unbind")
    fun unbindAlexaAccount(@Body req: AccountBindingReq): Call<NetWrokRequestResp>

    @POST("/alexa/unbind")
    fun unbindAlexa(@Body req: AccountBindingReq): Call<NetWrokRequestResp>

    /**
     * The Google Home group mirrors the Alexa one: authorize, query the binding status, and
     * unbind, with status and unbind sharing AccountBindingReq.
     */
    @POST("/googlehome/authorize")
    fun authorizeGoogleHomeAccount(@Body req: AuthorizeGoogleHomeAccountReq): Call<AuthorizeGoogleHomeAccountResp>

    @POST("/googlehome/bindingStatus")
    fun queryGoogleBindingStatus(@Body req: AccountBindingReq): Call<NetWrokRequestResp>

    @POST("/googlehome/unbind")
    fun unbindGoogleAccount(@Body req: AccountBindingReq): Call<NetWrokRequestResp>
}
