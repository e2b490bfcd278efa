/*
 * Wraps a purchase backend behind IZJViewerPurchase. Each method builds a request, either a query
 * string or a request bean holding the device id, the user id from ZJViewerSdk, the company and
 * app ids from the "sdk_info" shared preferences and the current language. It enqueues that
 * request through the shared RetrofitClient and maps the asynchronous reply onto the caller's
 * callback. A reply counts as success only when the HTTP call succeeded, the body is non-null and
 * the server code is 1000; any other server code goes to onError, and HTTP or transport failures
 * are reported with ErrorEnum.ERR. init must run first, and verifyOrder relies on state that a
 * successful subNewOrder leaves behind on the same instance.
 */
package purchase;

import android.content.Context;
import android.text.TextUtils;

import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.api.purchase.IZJViewerPurchase;
import com.evlevio.smarthome.viewer.api.purchase.bean.PayInfoBean;
import com.evlevio.smarthome.viewer.api.purchase.bean.RedeemCodeBean;
import com.evlevio.smarthome.viewer.api.purchase.callback.IGetFreePackageCallback;
import com.evlevio.smarthome.viewer.api.purchase.callback.IGetPackageNameCallback;
import com.evlevio.smarthome.viewer.api.purchase.callback.IGetPurchaseFreeCountCallback;
import com.evlevio.smarthome.viewer.api.purchase.callback.IPurchaseFreePackageCallback;
import com.evlevio.smarthome.viewer.api.purchase.callback.IRedeemCodeCallback;
import com.evlevio.smarthome.viewer.api.purchase.callback.ISubOrderCallback;
import com.evlevio.smarthome.viewer.api.purchase.callback.IVerifyOrderCallback;
import com.evlevio.smarthome.viewer.api.purchase.impl.bean.FreePackageRespBean;
import com.evlevio.smarthome.viewer.api.purchase.impl.bean.GetFreePackageCountRespbean;
import com.evlevio.smarthome.viewer.api.purchase.impl.bean.GetPackageNameRespBean;
import com.evlevio.smarthome.viewer.api.purchase.impl.bean.PaidReqBean;
import com.evlevio.smarthome.viewer.api.purchase.impl.bean.PaidRespBean;
import com.evlevio.smarthome.viewer.api.purchase.impl.bean.PurchaseFreePackageReqBean;
import com.evlevio.smarthome.viewer.api.purchase.impl.bean.PurchaseFreePackageRespBean;
import com.evlevio.smarthome.viewer.api.purchase.impl.bean.RedeemCodeReq;
import com.evlevio.smarthome.viewer.api.purchase.impl.bean.SubReqBean;
import com.evlevio.smarthome.viewer.api.purchase.impl.bean.SubRespBean;
import com.evlevio.smarthome.viewer.constant.ErrorEnum;
import com.evlevio.smarthome.viewer.constant.PayTypeEnum;
import com.evlevio.smarthome.viewer.util.ZJUtil;

import java.util.Arrays;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PurchaseService implements IZJViewerPurchase {

    // order number and platform of the last successfully submitted order, used by verifyOrder
    private String orderNo;
    /**
     * Set by init and sent as "did" in every request bean and in the free-count query; it stays
     * null until init is called.
     */
    private String deviceId;
    /**
     * Copied from the PayInfoBean when subNewOrder starts, before its request is sent, and later
     * passed to PaidReqBean by verifyOrder.
     */
    private String platform;
    /**
     * Set by init and used only to read the "sdk_info" preferences; purchaseFreePackage,
     * redeemServiceByCode and subNewOrder dereference it, so init must come first.
     */
    private Context context;


    /**
     * Turns the server's string code into the int that onError expects. Null or non-numeric input
     * makes parseInt throw, so the ERR value is kept: "2001" gives 2001, while "abc" gives
     * ErrorEnum.ERR.intValue().
     */
    private int parseCode(String codeStr) {
        int code = ErrorEnum.ERR.intValue();
        try {
            code = Integer.parseInt(codeStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return code;
    }

    @Override
    public void getFreePackage(String poid, IGetFreePackageCallback callback) {
        // The poid is appended as the "code" query parameter of a GET request.
        Call<FreePackageRespBean> call = RetrofitClient.getInstance().getPurchaseApi().getFreePackage("https://api.example//store/freegoods?code=" + poid);
        call.enqueue(new Callback<FreePackageRespBean>() {
            @Override
            public void onResponse(Call<FreePackageRespBean> call, Response<FreePackageRespBean> response) {
                // Both checks are needed: a 2xx status can still carry an empty body, and the code
                // below reads fields from the body.
                if (response.isSuccessful() && null != response.body()) {
                    FreePackageRespBean respBean = response.body();
                    if ("1000".equals(respBean.getCode())) {
                        // This stays null if getPay() is null, because the NullPointerException is
                        // caught below. If parsing fails partway, the array is already allocated
                        // and keeps nulls for the unparsed slots.
                        PayTypeEnum[] payTypeEnums = null;
                        try {
                            // String.split drops trailing empty strings, so "1,2," yields two
                            // entries. "1,,3" yields three entries with an empty middle one, which
                            // the check below leaves as null.
                            String[] payTypes = respBean.getPay().split(",");
                            payTypeEnums = new PayTypeEnum[payTypes.length];
                            for (int i = 0; i < payTypes.length; i++) {
                                if (!TextUtils.isEmpty(payTypes[i])) {
                                    // Each numeric token is mapped through PayTypeEnum.valueOfInt;
                                    // a non-numeric token throws NumberFormatException and stops
                                    // the loop.
                                    payTypeEnums[i] = PayTypeEnum.valueOfInt(Integer.parseInt(payTypes[i]));
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // The package data is delivered even when the pay types could not be
                        // parsed, so callers must accept a null or partly null array.
                        callback.onGetFreePackage(respBean.getData(), payTypeEnums);
                    } else {
                        callback.onError(parseCode(respBean.getCode()), respBean.getDesc());
                    }
                } else {
                    // Covers non-2xx statuses and empty bodies, which carry no server code or
                    // description.
                    callback.onError(ErrorEnum.ERR.intValue(), "request failed");
                }
            }

            @Override
            public void onFailure(Call<FreePackageRespBean> call, Throwable t) {
                // Network or conversion failure; Throwable.getMessage() can be null, so the
                // description may be null.
                callback.onError(ErrorEnum.ERR.intValue(), t.getMessage());
            }
        });
    }

    @Override
    public void getPackageName(int[] poidArr, IGetPackageNameCallback callback) {
        // For {3, 7}, Arrays.toString gives "[3, 7]", and stripping the brackets leaves "3, 7",
        // space included. An empty array gives an empty list, and a null array gives the text
        // "null".
        String ids = Arrays.toString(poidArr);
        ids = ids.replace("[", "").replace("]", "");
        // The language is sent as the integer from ZJUtil, the same value the request beans
        // receive as a string.
        int lang = ZJUtil.getCurLanguage();
        Call<GetPackageNameRespBean> call = RetrofitClient.getInstance().getPurchaseApi()
                .getPackageName("https://api.example//store/getGoodsName?poids=" + ids + "&lang=" + lang);
        call.enqueue(new Callback<GetPackageNameRespBean>() {
            @Override
            public void onResponse(Call<GetPackageNameRespBean> call, Response<GetPackageNameRespBean> response) {
                if (response.isSuccessful() && null != response.body()) {
                    GetPackageNameRespBean respBean = response.body();
                    if ("1000".equals(respBean.getCode())) {
                        callback.onGetPackageName(respBean.getData());
                    } else {
                        callback.onError(parseCode(respBean.getCode()), respBean.getDesc());
                    }
                } else {
                    callback.onError(ErrorEnum.ERR.intValue(), "request failed");
                }
            }

            @Override
            public void onFailure(Call<GetPackageNameRespBean> call, Throwable t) {
                callback.onError(ErrorEnum.ERR.intValue(), t.getMessage());
            }
        });
    }

    @Override
    public void init(Context context, String deviceId) {
        this.context = context;
        this.deviceId = deviceId;
    }

    @Override
    public void purchaseFreePackage(String poid, IPurchaseFreePackageCallback callback) {
        // Missing preference keys fall back to empty strings, so the request is still sent with
        // blank company and app ids.
        String company_id = context.getSharedPreferences("sdk_info", Context.MODE_PRIVATE).getString("company_id", "");
        String appid = context.getSharedPreferences("sdk_info", Context.MODE_PRIVATE).getString("app_id", "");
        PurchaseFreePackageReqBean reqBean = new PurchaseFreePackageReqBean();
        reqBean.setCompany_id(company_id);
        reqBean.setApp_id(appid);
        reqBean.setDid(deviceId);
        reqBean.setPoid(poid);
        // The user id is read from the SDK's user instance at call time, so it reflects whoever is
        // logged in when the request is built.
        reqBean.setUid(ZJViewerSdk.getInstance().getUserInstance().getUserId());
        reqBean.setLanguage(ZJUtil.getCurLanguage() + "");
        Call<PurchaseFreePackageRespBean> call = RetrofitClient.getInstance().getPurchaseApi().purchaseFreePackage("https://api.example//order/payforfree", reqBean);
        call.enqueue(new Callback<PurchaseFreePackageRespBean>() {
            @Override
            public void onResponse(Call<PurchaseFreePackageRespBean> call, Response<PurchaseFreePackageRespBean> response) {
                if (response.isSuccessful() && null != response.body()) {
                    PurchaseFreePackageRespBean respBean = response.body();
                    if ("1000".equals(respBean.getCode())) {
                        // On code 1000 the start time, end time and package name are taken from
                        // the response data and passed on separately.
                        callback.onPurchaseSuccess(respBean.getData().getOts(), respBean.getData().getEts(), respBean.getData().getName());
                    } else {
                        callback.onError(parseCode(respBean.getCode()), respBean.getDesc());
                    }
                } else {
                    callback.onError(ErrorEnum.ERR.intValue(), "request failed");
                }
            }

            @Override
            public void onFailure(Call<PurchaseFreePackageRespBean> call, Throwable t) {
                callback.onError(ErrorEnum.ERR.intValue(), t.getMessage());
            }
        });
    }

    @Override
    public void purchaseFreePackageCount(IGetPurchaseFreeCountCallback callback) {
        // Both ids go straight into the query string; deviceId comes from init and is the text
        // "null" if init was never called.
        Call<GetFreePackageCountRespbean> call = RetrofitClient.getInstance().getPurchaseApi().getFreePackageCount("https://api.example//order/hasfreeorder?uid=" + ZJViewerSdk.getInstance().getUserInstance().getUserId() + "&did=" + deviceId);
        call.enqueue(new Callback<GetFreePackageCountRespbean>() {
            @Override
            public void onResponse(Call<GetFreePackageCountRespbean> call, Response<GetFreePackageCountRespbean> response) {
                if (response.isSuccessful() && null != response.body()) {
                    GetFreePackageCountRespbean respbean = response.body();
                    if ("1000".equals(respbean.getCode())) {
                        try {
                            // An empty or null count leads to neither onGetCount nor onError, so
                            // the callback receives nothing in that case.
                            if (!TextUtils.isEmpty(respbean.getData().getCount())) {
                                int count = Integer.parseInt(respbean.getData().getCount());
                                callback.onGetCount(count);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // A non-numeric count is reported as -1 rather than as an error: "3"
                            // gives 3, and "x" gives -1.
                            callback.onGetCount(-1);
                        }
                    } else {
                        callback.onError(parseCode(respbean.getCode()), respbean.getDesc());
                    }
                } else {
                    callback.onError(ErrorEnum.ERR.intValue(), "request failed");
                }
            }

            @Override
            public void onFailure(Call<GetFreePackageCountRespbean> call, Throwable t) {
                callback.onError(ErrorEnum.ERR.intValue(), t.getMessage());
            }
        });
    }

    @Override
    public void redeemServiceByCode(String code, String verifyCode, IRedeemCodeCallback callback) {
        String ur;
        // An empty verifyCode selects the coupon endpoint and any other value selects the card
        // endpoint. The verifyCode is copied into the request either way.
        if (TextUtils.isEmpty(verifyCode)) {
            ur = "https://api.example/order/payforcoupon";
        } else {
            ur = "https://api.example/order/payforcard";
        }
        String companyId = context.getSharedPreferences("sdk_info", Context.MODE_PRIVATE).getString("company_id", "");
        String appid = context.getSharedPreferences("sdk_info", Context.MODE_PRIVATE).getString("app_id", "");

        RedeemCodeReq req = new RedeemCodeReq();
        req.setDid(deviceId);
        req.setUid(ZJViewerSdk.getInstance().getUserInstance().getUserId());
        req.setApp_id(appid);
        req.setCompany_id(companyId);
        req.setLanguage(ZJUtil.getCurLanguage() + "");
        req.setCoupon(code);
        req.setVerifycode(verifyCode);

        Call<RedeemCodeBean> call = RetrofitClient.getInstance().getPurchaseApi().redeemCode(ur, req);
        call.enqueue(new Callback<RedeemCodeBean>() {
            @Override
            public void onResponse(Call<RedeemCodeBean> call, Response<RedeemCodeBean> response) {
                if (response.isSuccessful() && null != response.body()) {
                    RedeemCodeBean respbean = response.body();
                    // Here the code is already an int, so it is compared directly and forwarded
                    // without parseCode.
                    if (respbean.getCode() == 1000) {
                        callback.onRedeemSuccess(respbean);
                    } else {
                        callback.onError(respbean.getCode(), respbean.getDesc());
                    }
                } else {
                    callback.onError(ErrorEnum.ERR.intValue(), "request failed");
                }
            }

            @Override
            public void onFailure(Call<RedeemCodeBean> call, Throwable t) {
                callback.onError(ErrorEnum.ERR.intValue(), t.getMessage());
            }
        });
    }

    @Override
    public void subNewOrder(PayInfoBean payInfoBean, ISubOrderCallback callback) {
        // A null bean is rejected at once on the calling thread, before any preference read or
        // network call.
        if (payInfoBean == null) {
            callback.onError(ErrorEnum.ERR.intValue(), "payInfoBean is null");
            return;
        }
        String companyId = context.getSharedPreferences("sdk_info", Context.MODE_PRIVATE).getString("company_id", "");
        String appid = context.getSharedPreferences("sdk_info", Context.MODE_PRIVATE).getString("app_id", "");
        // Stored before the request is sent, so this field is updated even if the submission later
        // fails.
        platform = payInfoBean.getPlatform();
        SubReqBean reqBean = new SubReqBean();
        reqBean.setDid(deviceId);
        reqBean.setUid(ZJViewerSdk.getInstance().getUserInstance().getUserId());
        reqBean.setPoid(payInfoBean.getPoid());
        reqBean.setApp_id(appid);
        reqBean.setCompany_id(companyId);
        reqBean.setLanguage(ZJUtil.getCurLanguage() + "");
        reqBean.setPlatform(payInfoBean.getPlatform());
        // Only the "paypal" platform gets trade type MWEB and the show URL; other platforms leave
        // both unset.
        if (payInfoBean.getPlatform().equals("paypal")) {
            reqBean.setTrade_type("MWEB");
            reqBean.setShow_url(payInfoBean.getShow_url());
        }
        Call<SubRespBean> call = RetrofitClient.getInstance().getPurchaseApi().subscribe("https://api.example/order/suborder", reqBean);
        call.enqueue(new Callback<SubRespBean>() {
            @Override
            public void onResponse(Call<SubRespBean> call, Response<SubRespBean> response) {
                if (response.isSuccessful() && null != response.body()) {
                    SubRespBean subRespBean = response.body();
                    if (subRespBean.getCode() == 1000) {
                        // The order number changes only on code 1000, so a failed submission
                        // leaves the previous orderNo in place for verifyOrder.
                        orderNo = subRespBean.getData().getOrderno();
                        callback.onSubSuccess(subRespBean.getData());
                    } else {
                        callback.onError(subRespBean.getCode(), subRespBean.getDesc());
                    }
                } else {
                    callback.onError(ErrorEnum.ERR.intValue(), "request failed");
                }
            }

            @Override
            public void onFailure(Call<SubRespBean> call, Throwable t) {
                callback.onError(ErrorEnum.ERR.intValue(), t.getMessage());
                // The stack trace is printed after the callback has already been told of the
                // failure.
                t.printStackTrace();
            }
        });

    }

    @Override
    public void verifyOrder(String proof, IVerifyOrderCallback callback) {
        // orderNo is null until a subNewOrder call succeeds, so verification before that fails at
        // once without a request.
        if (TextUtils.isEmpty(orderNo)) {
            callback.onError(ErrorEnum.ERR.intValue(), "order is not exist");
            return;
        }
        // The proof is forwarded unchanged together with the stored order number and platform.
        // orderNo is not cleared after verification, so a later call verifies the same order
        // again.
        PaidReqBean reqBean = new PaidReqBean(orderNo, proof, platform);
        Call<PaidRespBean> call = RetrofitClient.getInstance().getPurchaseApi().paid("https://api.example/order/paidorder", reqBean);
        call.enqueue(new Callback<PaidRespBean>() {
            @Override
            public void onResponse(Call<PaidRespBean> call, Response<PaidRespBean> response) {
                if (response.isSuccessful() && null != response.body()) {
                    PaidRespBean paidRespBean = response.body();
                    if (paidRespBean.getCode() == 1000) {
                        // Success carries no data; the caller learns only that the server accepted
                        // the proof with code 1000.
                        callback.onVerifySuccess();
                    } else {
                        callback.onError(paidRespBean.getCode(), paidRespBean.getDesc());
                    }
                } else {
                    callback.onError(ErrorEnum.ERR.intValue(), "request failed");
                }
            }

            @Override
            public void onFailure(Call<PaidRespBean> call, Throwable t) {
                // Transport failures use the ERR code, so callers cannot tell them apart from
                // other ERR cases by code alone.
                callback.onError(ErrorEnum.ERR.intValue(), t.getMessage());
            }
        });
    }
}
