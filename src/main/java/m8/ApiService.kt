package m8

import com.torrelia.framwork.bean.cloud.SuborderReqBean
import com.torrelia.framwork.bean.cloud.SuborderRespBean
import com.torrelia.framwork.network.model.AddComPackageResp
import com.torrelia.framwork.network.model.AddDeviceConfigPackageReq
import com.torrelia.framwork.network.model.AddDeviceConfigPackageResp1
import com.torrelia.framwork.network.model.AddDevicePackageReq

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * Package and order requests of the device module, as plain Retrofit calls (the app's
 * api.ApiService serves the same package endpoints as Rx observables).
 */
interface ApiService {
    @POST("/store/getAddDeviceConfigPackage")
    fun addDeviceConfigPackage(@Body req: AddDeviceConfigPackageReq): Call<AddDeviceConfigPackageResp1>

    @POST("/store/getAddDevicePackage")
    fun getAddDevicePackages(@Body req: AddDevicePackageReq): Call<AddComPackageResp>

    /** url is the full sub-order address. */
    @POST
    fun createSuborder(@Url url: String, @Body req: SuborderReqBean): Call<SuborderRespBean>
}
