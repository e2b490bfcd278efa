/*
 * Retrofit declarations for the free package, subscription, payment, sharing, owner change and
 * redeem code endpoints. Each method takes its full address through @Url rather than a path on the
 * base URL, so callers must build every URL themselves. GET methods only fetch. POST methods send
 * their request bean as the body, serialized to JSON by the Gson converter that RetrofitClient
 * registers. Each method returns an unexecuted Call that the caller must execute or enqueue.
 */
package purchase;

import com.evlevio.smarthome.viewer.api.purchase.bean.RedeemCodeBean;
import com.evlevio.smarthome.viewer.api.purchase.impl.bean.ChangeOwnerReq;
import com.evlevio.smarthome.viewer.api.purchase.impl.bean.ChangeOwnerResp;
import com.evlevio.smarthome.viewer.api.purchase.impl.bean.DeviceShareQRReq;
import com.evlevio.smarthome.viewer.api.purchase.impl.bean.DeviceShareQRResp;
import com.evlevio.smarthome.viewer.api.purchase.impl.bean.FreePackageRespBean;
import com.evlevio.smarthome.viewer.api.purchase.impl.bean.GetFreePackageCountRespbean;
import com.evlevio.smarthome.viewer.api.purchase.impl.bean.GetPackageNameRespBean;
import com.evlevio.smarthome.viewer.api.purchase.impl.bean.OwnerChangeQRReq;
import com.evlevio.smarthome.viewer.api.purchase.impl.bean.OwnerChangeQRResp;
import com.evlevio.smarthome.viewer.api.purchase.impl.bean.PaidReqBean;
import com.evlevio.smarthome.viewer.api.purchase.impl.bean.PaidRespBean;
import com.evlevio.smarthome.viewer.api.purchase.impl.bean.PurchaseFreePackageReqBean;
import com.evlevio.smarthome.viewer.api.purchase.impl.bean.PurchaseFreePackageRespBean;
import com.evlevio.smarthome.viewer.api.purchase.impl.bean.RedeemCodeReq;
import com.torrelia.care.network.bean.ShareToGroupReq;
import com.torrelia.care.network.bean.ShareToGroupResp;
import com.evlevio.smarthome.viewer.api.purchase.impl.bean.SubReqBean;
import com.evlevio.smarthome.viewer.api.purchase.impl.bean.SubRespBean;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * 订购相关路由
 */

public interface PurchaseApi {

    @GET
    Call<GetFreePackageCountRespbean> getFreePackageCount(@Url String url);

    @POST
    Call<PurchaseFreePackageRespBean> purchaseFreePackage(@Url String url, @Body PurchaseFreePackageReqBean req);

    @GET
    Call<FreePackageRespBean> getFreePackage(@Url String url);

    /**
     * The description parameter carries the whole SubReqBean as the request body.
     */
    @POST
    Call<SubRespBean> subscribe(@Url String url, @Body SubReqBean description);

    @GET
    Call<GetPackageNameRespBean> getPackageName(@Url String url);

    /**
     * The request and response beans here come from a different package than the other calls use.
     */
    @POST
    Call<ShareToGroupResp> shareToGroup(@Url String url, @Body ShareToGroupReq req);

    @POST
    Call<PaidRespBean> paid(@Url String url, @Body PaidReqBean req);

    @POST
    Call<ChangeOwnerResp> changeOwner(@Url String url, @Body ChangeOwnerReq req);

    @POST
    Call<OwnerChangeQRResp> changeOwnerQR(@Url String url, @Body OwnerChangeQRReq req);

    /**
     * Unlike the other calls, the response is parsed straight into RedeemCodeBean rather than into
     * a separate response bean.
     */
    @POST
    Call<RedeemCodeBean> redeemCode(@Url String url, @Body RedeemCodeReq req);

    // 设备共享码二维码
    @POST
    Call<DeviceShareQRResp> deviceShareQR(@Url String url, @Body DeviceShareQRReq req);
}
