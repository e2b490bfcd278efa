package com.torrelia.care.network.manager;

import com.torrelia.care.network.bean.DiscountCouponReq;
import com.torrelia.care.network.bean.DiscountCouponResp;
import com.torrelia.care.network.bean.GenerateUrlReq;
import com.torrelia.care.network.bean.GenerateUrlResp;
import com.torrelia.care.network.bean.HumanOwnerChangeReq;
import com.torrelia.care.network.bean.HumanOwnerChangeResp;
import com.torrelia.care.network.bean.PaidOrderReq;
import com.torrelia.care.network.bean.PayforCardReq;
import com.torrelia.care.network.bean.PayforCardResp;
import com.torrelia.care.network.bean.QRLoginReq;
import com.torrelia.care.network.bean.QRLoginResp;
import com.torrelia.care.network.bean.ShareToGroupReq;
import com.torrelia.care.network.bean.ShareToGroupResp;
import com.torrelia.care.network.bean.SuborderReqBean;
import com.torrelia.care.network.bean.UserMenusReq;
import com.torrelia.care.network.bean.UserMenusResp;
import com.torrelia.care.viewer.push.mediapush.MediaGIFBean;
import com.torrelia.care.viewer.push.mediapush.old.OldMediaGIFBean;
import com.torrelia.framwork.bean.cloud.PaidOrderResp;
import com.torrelia.framwork.bean.cloud.SuborderRespBean;
import com.torrelia.framwork.network.bean.HumanOwnerReq;
import com.torrelia.framwork.network.bean.HumanOwnerResp;
import com.torrelia.framwork.network.model.AppGradeRequst;

import io.reactivex.Observable;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * The app's own requests to its server. Every method takes the full request URL, which the
 * callers build from WebUrls or get from a scanned code or a push.
 */
public interface CareApiService {

    @POST
    Call<GenerateUrlResp> generateUrl(@Url String url, @Body GenerateUrlReq req);

    @POST
    Call<HumanOwnerResp> requestHumanOwner(@Url String url, @Body HumanOwnerReq req);

    @POST
    Call<HumanOwnerChangeResp> changeOwner(@Url String url, @Body HumanOwnerChangeReq req);

    @POST
    Call<ShareToGroupResp> shareToGroup(@Url String url, @Body ShareToGroupReq req);

    @POST
    Call<QRLoginResp> qrLogin(@Url String url, @Body QRLoginReq req);

    @POST
    Call<SuborderRespBean> createSuborder(@Url String url, @Body SuborderReqBean req);

    /**
     * Reports a paid order, so the server checks it and starts the package.
     */
    @POST
    Call<PaidOrderResp> paidOrder(@Url String url, @Body PaidOrderReq req);

    @POST
    Call<PaidOrderResp> confirmPaidOrder(@Url String url, @Body PaidOrderReq req);

    @POST
    Call<PayforCardResp> payForCard(@Url String url, @Body PayforCardReq req);

    /**
     * Where to fetch the GIF of a push of the first format.
     */
    @GET
    Call<OldMediaGIFBean> getOldMediaGif(@Url String url);

    /**
     * Where to fetch the GIF of a push of the current format.
     */
    @GET
    Call<MediaGIFBean> getMediaGif(@Url String url);

    @Streaming
    @GET
    Call<ResponseBody> downloadFile(@Url String url);

    @POST
    Observable<DiscountCouponResp> getDiscountCoupon(@Url String url, @Body DiscountCouponReq req);

    @POST
    Observable<UserMenusResp> getUserMenus(@Url String url, @Body UserMenusReq req);

    /** The app-rating report; the reply body is not read. */
    @POST
    Call<ResponseBody> getAppGrade(@Url String url, @Body AppGradeRequst req);
}
