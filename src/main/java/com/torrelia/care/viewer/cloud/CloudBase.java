/*
 * Drives purchases of cloud-storage and SMS services offered by a WebView page. The page calls the
 * CloudJsCallback methods through CloudJsBridge, and most replies go back through JsCallbackSender
 * under the function id the page supplied. A money purchase runs from buyCloudServiceByMoney,
 * through a device wake-up, to requestNewOrder, which creates a server sub-order. startPay then
 * hands that order to Google Play billing, PayPal, Alipay or WeChat Pay. Each platform's result
 * returns on its own handler, receiver or bridge call, and ends in verifyOrder, which confirms the
 * payment with the server, and in showOrderToast. setCloudBase must run before initWebView or any
 * purchase, and destory undoes its receiver registration.
 */
package com.torrelia.care.viewer.cloud;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import api.endpoints.WebUrls;

import com.android.billingclient.api.Purchase;
import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.bean.config.DeviceBean;
import com.evlevio.smarthome.viewer.constant.DeviceTypeEnum;
import com.evlevio.smarthome.viewer.util.ZJUtil;
import com.google.gson.reflect.TypeToken;
import com.torrelia.care.modelBean.UserOrderBean;
import com.torrelia.care.network.bean.CardPayInfo;
import com.torrelia.care.network.bean.PaidOrderReq;
import com.torrelia.framwork.bean.cloud.PaidOrderResp;
import com.torrelia.care.network.bean.PayInfoBean;
import com.torrelia.care.network.bean.PayforCardReq;
import com.torrelia.care.network.bean.PayforCardResp;
import com.torrelia.care.network.bean.SuborderReqBean;
import com.torrelia.care.network.bean.UserLoginInfo;
import com.torrelia.care.pay.alipay.AlipayPayer;
import com.torrelia.care.pay.model.SuborderRespData;
import com.torrelia.care.pay.weixin.WeixinPay;
import com.torrelia.care.viewer.JsBridge.JSBridgeWebChromeClient;
import com.torrelia.care.viewer.JsBridge.JsCallbackSender;
import com.torrelia.care.viewer.JsBridge.CloudJsBridge;
import com.hm.base.HmBaseApplication;
import com.torrelia.care.viewer.JsBridge.callback.CloudJsCallback;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.alibc.AlibcInitializer;
import com.torrelia.care.viewer.setting.AlarmSettingActivity;
import com.torrelia.care.viewer.webview.GPRSWebViewActivity;
import com.torrelia.framwork.bean.cloud.SuborderRespBean;
import com.torrelia.framwork.callback.DialogUtilCallBack;
import com.torrelia.framwork.callback.StartRequestCallback;
import com.torrelia.framwork.manager.ChargeManager;
import com.torrelia.framwork.manager.CloudServiceManager;
import com.torrelia.framwork.manager.DeviceManager;
import com.torrelia.framwork.manager.MotionAlarmPolicy;
import com.torrelia.framwork.manager.UmengManager;
import com.torrelia.framwork.manager.RetrofitManager;
import com.torrelia.framwork.network.ApiUrl;
import com.torrelia.framwork.network.JsonSerializer;
import com.torrelia.framwork.network.bean.CloudServiceByOrderReq;
import com.torrelia.framwork.tools.AppInstallHelper;
import com.torrelia.framwork.utiles.EasySP;
import com.torrelia.framwork.utiles.LoadingDialog;
import com.torrelia.framwork.utiles.StringUtils;
import com.torrelia.carepro.tools.DateUtils;
import com.torrelia.pay.OnPurchaseCallBack;
import com.torrelia.pay.QueryProductListener;
import com.torrelia.pay.modle.GooglePayManager;
import com.torrelia.pay.modle.GooglePlayInfo;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import alipay.AlipayResultParser;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.UiThread;
import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;
import org.litepal.LitePal;

import account.AccountInfoProvider;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@EBean
public class CloudBase implements JSBridgeWebChromeClient.LoadingProgressCallback, CloudJsCallback {

    private final String TAG = CloudBase.class.getSimpleName();
    /**
     * Platform keys compared with PayInfoBean.getPlatform() in startPay and
     * buyCloudServiceByMoney; a platform string matching none of them creates an order but starts
     * no payment.
     */
    private final String PAYPLATFORM_PAYPAL = "paypal";
    private final String PAYPLATFORM_ALIPAY = "alipay";
    private final String PAYPLATFORM_GOOGLE = "google";
    private final String PAYPLATFORM_WEIXIN = "weixin";
    public final static int BUY_TYPE_CLOUD = 1000;
    /**
     * When buyType equals this value, requestNewOrder skips the device online check, as it also
     * does when a phone number is given.
     */
    public final static int BUY_TYPE_SMS = 1001;
    private final int PAY_SUCCESS = 1000;
    private final int PAY_FAILED = -1;

    private Context context;
    /**
     * Owned by the hosting screen; this class only posts numbered messages to it (0 progress, 1
     * paid, 2 PayPal failure, 10/11 page finished, 11 flow details, 14, 1032, 2075, 2076, 8080,
     * 10000, -1 load error) and never handles them itself.
     */
    private Handler viewHandler;
    private WebView cloud_webview;
    private String deviceId;
    private String groupId;
    private ActivityResultLauncher<Intent> alarmSettingLauncher;
    /**
     * Function id of the page call that asked for product prices; get4GDeviceListInfo also
     * overwrites it, so a later price reply goes to whichever id was stored last.
     */
    private boolean isConnectGoogle = true;
    private int buyType;

    /**
     * 谷歌支付
     */
    private GooglePayManager googlePayManager;
    /**
     * Product list parsed from the page's JSON by getSkuList; it is the fallback sent back when
     * Play returns no product details or the price request times out.
     */
    private List<GooglePlayInfo> googlePlayInfoList;
    private String obtainPriceFunId;
    /**
     * 服务器请求地址
     */
    private String webUrl;
    private String price;
    /**
     * 支付 结果 回调函数 id
     */
    private String moneyPayFunId;
    private String webPayFunId;
    private String cardFunId;
    private String currency;
    /**
     * Chooses which message onPageFinished posts, 10 when set and 11 otherwise; it is set through
     * setIsFild and reSetFaildFlag.
     */
    boolean isFaild = false;
    /**
     * Result of the last finished payment, read by onPurchaseEvent when it builds the analytics
     * event.
     */
    private boolean payResult;
    /**
     * Order number last sent to verifyOrder, kept so a second result for the same order is dropped
     * instead of being confirmed twice.
     */
    private String lastOrderNo;
    /**
     * Order currently being paid, set by startPay from the server's sub-order; the Alipay, WeChat
     * and Google results are all verified against it.
     */
    private String curOrderNo;
    private long stayStartTime;
    /**
     * Pay info from the last money purchase; verifyOrder refreshes charge packages for its device
     * and onPurchaseEvent reads its product id and platform.
     */
    private PayInfoBean mPayInfoBean;
    /**
     * A start timestamp in milliseconds, not a length; onPurchaseEvent subtracts it from the
     * current time to get seconds spent.
     */
    private long stayDuration;
    /**
     * Server sub-order data for the current order; requestNewOrder clears it first, so a WeChat
     * result for an order that was never created is reported as failed.
     */
    private SuborderRespData orderInfo;
    private AlipayPayer alipay;
    private WeixinPay weixinPay;
    /**
     * While true, a new Google or PayPal money purchase only shows the "paying" dialog;
     * startPayPal sets it, and paidSuccessForPayPal, setPayFlag (called from showOrderToast) and
     * destory clear it.
     */
    private boolean payPalFlag;
    private boolean isPurchasing;
    private int GET_PRICE_TIMEOUT = 10000;
    private int msgNum; // 短信数量
    private ProgressDialogCallback progressDialogCallback;

    /**
     * Set once the price timeout runnable has replied, after which handler messages 1 and -1 no
     * longer send a second product list to the page.
     */
    private boolean isTimeout;
    /**
     * Product ids keyed "inapp" and "subs", rebuilt by each getCuurentRequestList call; a key is
     * present only when its list is not empty.
     */
    private Map<String, List<String>> mMap;

    /**
     * Built with no Looper argument, so it uses the Looper of the thread that creates this object,
     * which must have one.
     */
    private Handler googlePayHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(android.os.Message msg) {
            // Any message here first cancels the pending price timeout, so a reply that arrives in
            // time is not followed by the timeout's fallback list.
            googlePayHandler.removeCallbacks(getPriceTimeout);
            switch (msg.what) {
                case 1:
                    // Message 1 carries the queried product list in obj; message -1 sends the
                    // cached list parsed from the page instead.
                    if (!isTimeout)
                        JsCallbackSender.getInstance().sendGooglePlayProducts(cloud_webview,
                                (List) msg.obj, obtainPriceFunId);
                    break;
                case 2:
                    // Message 2 carries a PaidOrderReq whose order number and payment id go to
                    // server verification.
                    PaidOrderReq order = (PaidOrderReq) msg.obj;
                    verifyOrder(order.getOrderno(), order.getPayedid(), PAYPLATFORM_GOOGLE);
                    break;
                case 3:
                    dismissProgressDialog();
                    break;
                case 4:
                    dismissProgressDialog();
                    break;
                case -1:
                    if (!isTimeout)
                        JsCallbackSender.getInstance().sendGooglePlayProducts(cloud_webview,
                                googlePlayInfoList, obtainPriceFunId);
                    break;
            }
            return false;
        }
    });

    /**
     * 支付宝
     */
    private Handler aliPayHandler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            // 2：支付宝支付结果
            if (msg.what == 2) {
                String result = (String) msg.obj;
                AlipayResultParser alipayResult = new AlipayResultParser();
                alipayResult.parse(result);
                ZJLog.i(TAG, "cloud alipay result=" + alipayResult.toString());
                // Only status "9000" goes on to server verification, with Alipay's result string
                // as the payment id; getErrorMsg maps other statuses to a message, and an unknown
                // status gives 0, which showOrderToast turns into the generic failure text.
                if (TextUtils.equals(alipayResult.getResultStatus(), "9000")) {
                    verifyOrder(curOrderNo, alipayResult.getResult(), PAYPLATFORM_ALIPAY);
                } else {
                    dismissProgressDialog();
                    showOrderToast(false, getErrorMsg(alipayResult.getResultStatus()));
                }
            }
            return false;
        }
    });

    /**
     * 微信
     */
    private BroadcastReceiver WxPayReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context arg0, Intent intent) {
            String action = intent.getAction();
            if (StringUtils.isNotEmpty(action)) {
                if (action.equals("com.torrelia.care.viewer.wxpay")) {
                    // A missing extra defaults to 1, so a broadcast without a result code counts
                    // as a failed payment.
                    int resultCode = intent.getIntExtra("resultCode",
                            1);
                    ZJLog.i(TAG, "weixin resultCode==" + resultCode);
                    if (resultCode == 0) {
                        if (orderInfo != null) {
                            // The sub-order's nonce string is sent as the payment id, because
                            // WeChat's broadcast carries only a result code.
                            verifyOrder(curOrderNo, orderInfo.getNoncestr(), PAYPLATFORM_WEIXIN);
                        } else {
                            dismissProgressDialog();
                            showOrderToast(false, 0);
                        }
                    } else {
                        dismissProgressDialog();
                        showOrderToast(false, 0);
                    }
                }
            }
        }
    };

    /**
     * Guard for showOrderToast: set on its first call and cleared 2 seconds later, so results
     * reported twice within that window show one toast and send one reply.
     */
    private boolean isCall = false;

    /********************************************
     * 启动支付
     *******************************************/

    @Background
    void requestNewOrder(final PayInfoBean payInfo, final boolean mweb) {

        // Fills in the device from setCloudBase when the page sent none, so the request and the
        // device check below always name a device.
        if (TextUtils.isEmpty(payInfo.getDid())) {
            payInfo.setDid(deviceId);
        }

        if (!TextUtils.isEmpty(payInfo.getPhoneNo()) || buyType == BUY_TYPE_SMS) {
            // 按手机号充值或购买短信时不检查设备状态
        } else {
            // A comma-separated did list is checked device by device in checkDeviceState; if any
            // cannot buy, the order is not created and the offline toast is shown.
            if (!checkDeviceState(TextUtils.isEmpty(payInfo.getDid()) ? deviceId : payInfo.getDid()))
                return;
        }

        SuborderReqBean data = createSuborderReq(
                payInfo.getDid(), payInfo.getPlatform(), payInfo.getPoid());
        // MWEB marks a payment that runs inside the web page; the PayPal path through
        // onBuyCloudServiceWebscr sets it, and the page's show_url is passed along.
        if (mweb) {
            data.setTrade_type("MWEB");
            data.setShow_url(payInfo.getShow_url());
        }
        if (data != null) {
            data.setIccid(payInfo.getPhoneNo());
            // Price and currency are kept for the analytics events raised when the result arrives.
            price = payInfo.getPrice();
            currency = payInfo.getCurrency_symbol();
            showProgressDialog();
            // Cleared before the new request, so a WeChat result that arrives while the order is
            // still being created fails instead of verifying an older order.
            orderInfo = null;
            com.torrelia.care.network.manager.RetrofitManager.getInstance().getApiService().createSuborder(WebUrls.orderSuborderUrl, data).enqueue(new Callback<SuborderRespBean>() {
                @Override
                public void onResponse(Call<SuborderRespBean> call, Response<SuborderRespBean> response) {
                    if (response.isSuccessful()) {
                        SuborderRespBean bean = response.body();
                        // An empty function id makes startPayPal fall back to webPayFunId.
                        startPay(bean, payInfo, ""); // 启动支付
                    } else {
                        createOrderFail();
                    }
                }

                @Override
                public void onFailure(Call<SuborderRespBean> call, Throwable t) {
                    createOrderFail();
                    t.printStackTrace();
                }
            });
        }
    }

    @UiThread
    void startWeiXinPay(final SuborderRespData spayOrder) {
        // pay returns false when the WeChat client cannot be used, and the user is told the client
        // is not installed; on success the result arrives later through WxPayReceiver or
        // wxPayResult.
        if (!weixinPay.pay(spayOrder)) {
            showToast(R.string.wxclient_is_not_installed_tips);
        }
    }

    @UiThread
    void startPayPal(final SuborderRespData spayOrder, String functionId) {
        // Set before the page receives the order, so a second Google or PayPal purchase started
        // during this payment is held back by buyCloudServiceByMoney.
        payPalFlag = true;
        openDialogMessage(R.string.alert_title, R.string.cloud_paypal_paying);
        dismissProgressDialog();
        ZJLog.i(TAG, "paypal curOrderNo=======" + curOrderNo);
        // The page itself carries out the PayPal payment with this order data and reports back
        // through onNoticePaypalStatus.
        JsCallbackSender.getInstance().sendPayPalResult(cloud_webview,
                TextUtils.isEmpty(functionId) ? webPayFunId
                        : functionId, spayOrder);
    }

    /**
     * Shows an alert with a title, a message and one OK button, built from string resource ids.
     */
    public void openDialogMessage(int title, int msg) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(
                context);
        builder.setTitle(title);
        builder.setMessage(msg);
        builder.setPositiveButton(R.string.ok_btn,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        builder.create().dismiss();
                    }
                });
        builder.show();
    }

    // 处理paypal支付结果
    void paidSuccessForPayPal(String result) {
        ZJLog.i(TAG, "paypal result===" + result);
        JsCallbackSender.getInstance().sendSuccess(cloud_webview, webPayFunId);
        payPalFlag = false;
        try {
            if (result.equals("success")) {
                // Records today's date under the device id in the "file_common" preferences, the
                // same mark verifyOrder writes after a confirmed order.
                EasySP.getInstance(context,"file_common").putString(deviceId, DateUtils.getCurrentDate());
                showOrderToast(true, 0);
            } else {
                dismissProgressDialog();
                showOrderToast(false, 0);
                // Message 2 tells the hosting screen that the PayPal payment failed.
                viewHandler.sendEmptyMessage(2);
            }
        } catch (Exception e) {
            dismissProgressDialog();
        }
    }

    @UiThread
    public void showToast(int resource) {
        // The progress dialog is closed even when there is nothing to show, so a zero resource is
        // a way to end the loading state quietly.
        dismissProgressDialog();
        if (resource != 0) {
            // Toasts are suppressed while the host is the GPRS web view screen, whose handler is a
            // GprsHandler.
            if (viewHandler instanceof GPRSWebViewActivity.GprsHandler) {
                return;
            }
            Toast.makeText(context, resource, Toast.LENGTH_SHORT).show();
        }
    }

    @UiThread
    public void showToast(String msg) {
        dismissProgressDialog();
        if (StringUtils.isNotEmpty(msg)) {
            if (viewHandler instanceof GPRSWebViewActivity.GprsHandler) {
                return;
            }
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    }

    @UiThread
    void showProgressDialog() {
        // Both dialog methods do nothing until setCloudBase has provided a callback.
        if (progressDialogCallback != null) {
            progressDialogCallback.showProgress();
        }
    }

    @UiThread
    void dismissProgressDialog() {
        if (progressDialogCallback != null) {
            progressDialogCallback.onDismissProgressDialog();
        }
    }

    private void createOrderFail() {
        dismissProgressDialog();
        showToast(R.string.create_orderid_fail);
    }

    /**
     * Builds the order request from the given device, platform and product id plus the logged-in
     * user id, fixed app and company ids, and the current language as a string.
     */
    private SuborderReqBean createSuborderReq(String did, String platform, String poid) {
        SuborderReqBean data = new SuborderReqBean();
        data.setDid(did);
        data.setUid(ZJViewerSdk.getInstance().getUserInstance()
                .getUserId());
        data.setPoid(poid);
        data.setApp_id("YOUR_APP_ID");
        data.setCompany_id("YOUR_COMPANY_ID");
        data.setLanguage(String.valueOf(ZJUtil
                .getCurLanguage()));
        data.setPlatform(platform);

        return data;
    }

    private void startPay(SuborderRespBean orderData, final PayInfoBean payInfo, String functionId) {
        // A missing body or data section counts as a failed order creation before the result code
        // is looked at.
        if (orderData == null || orderData.getData() == null) {
            createOrderFail();
            return;
        }

        // Only code 1000 yields a payable order; any other code is shown to the user appended to
        // the failure text, for example ",error:1003" for code 1003.
        if (orderData.getCode() == 1000) {
            orderInfo = orderData.getData();
            curOrderNo = orderInfo.getOrderno();
            String platform = payInfo.getPlatform();
            switch (platform) {
                case PAYPLATFORM_GOOGLE:
                    UmengManager.onPayPlatformEvent(context, "谷歌支付");
                    // Google payment needs the manager created in initGooglePay; without it the
                    // order exists on the server but no purchase starts.
                    if (googlePayManager == null) {
                        showToast(context.getString(R.string.create_orderid_fail));
                    } else {
                        // The order number is passed to the purchase so the result can later be
                        // matched with curOrderNo.
                        googlePayManager.launchPurchase(context, curOrderNo, payInfo.getGoogle_key());
                    }

                    break;
                case PAYPLATFORM_PAYPAL:
                    UmengManager.onPayPlatformEvent(context, "Paypal");
                    startPayPal(orderInfo, functionId);
                    break;
                case PAYPLATFORM_ALIPAY:
                    UmengManager.onPayPlatformEvent(context, "支付宝");
                    startAliPay(orderInfo.getPackageValue());
                    break;
                case PAYPLATFORM_WEIXIN:
                    UmengManager.onPayPlatformEvent(context, "微信");
                    startWeiXinPay(orderInfo);
                    break;
            }
        } else {
            showToast(context.getString(R.string.create_orderid_fail) + ",error:"
                    + orderData.getCode());
        }
        // Reached on every path past the null check, so the progress dialog from requestNewOrder
        // or buyCloudServiceByOrderNo is always closed once payment has been handed over.
        dismissProgressDialog();
    }

    @Background
    void verifyOrder(final String orderno, String payedid, final String payplatform) {
        // The device is woken before confirmation; the server call runs only from the success
        // callback, and a failed wake-up gives no result at all.
        DeviceManager.getInstance().wakeThenRun(deviceId, new StartRequestCallback() {
            @Override
            public void onRequestSuccess() {
                ZJLog.d("mGooglePayViewModel1", "" + orderno.equals(lastOrderNo));
                // A second result for the order number verified last is ignored; for example a
                // Google update repeated for order "A" after "A" was already sent returns here.
                if (TextUtils.equals(orderno, lastOrderNo)) {
                    return;
                }
                lastOrderNo = orderno;

                showProgressDialog();
                // Saved locally before the server call and deleted only after a confirmed result,
                // so an order whose confirmation failed stays in the local database.
                UserOrderBean order = new UserOrderBean(orderno, payedid, payplatform);
                order.save();
                PaidOrderReq paidOrderReq = new PaidOrderReq(orderno, payedid, payplatform);

                com.torrelia.care.network.manager.RetrofitManager.getInstance().getApiService().confirmPaidOrder(WebUrls.paidOrderUrl, paidOrderReq).enqueue(new Callback<PaidOrderResp>() {
                    @Override
                    public void onResponse(Call<PaidOrderResp> call, Response<PaidOrderResp> response) {

                        ZJLog.d("mGooglePayViewModel1", "response = " + response.isSuccessful());
                        // The device's charge packages are refreshed for every answered request,
                        // paid or not.
                        if (mPayInfoBean != null) {
                            ChargeManager.getInstance().queryDeviceChargePackages(mPayInfoBean.getDid());
                        }

                        if (response.isSuccessful()) {
                            PaidOrderResp paidOrderResp = response.body();
                            if (paidOrderResp != null) {
                                // A paid order needs an HTTP success, a non-null body and code
                                // 1000; every other outcome, including an HTTP error, falls
                                // through to the failure result.
                                if (paidOrderResp.getCode() == 1000) {
                                    EasySP.getInstance(context,"file_common").putString(deviceId, DateUtils.getCurrentDate());
                                    LitePal.deleteAll(UserOrderBean.class, "orderno = ?", orderno);
                                    showOrderToast(true, 0);
                                    return;
                                }
                            }
                        }

                        showOrderToast(false, 0);
                    }

                    @Override
                    public void onFailure(Call<PaidOrderResp> call, Throwable t) {
                        showOrderToast(false, 0);

                        ZJLog.d("mGooglePayViewModel1", "t = " + t.getMessage());
                    }
                });
            }
        });
    }

    /**
     * 弹出提示框
     *
     * @param issuccess
     * @param resource
     */
    @UiThread
    void showOrderToast(final boolean issuccess, int resource) {
        // Calls within 2 seconds of the last one are dropped whole, with no toast, page reply or
        // analytics event.
        if (isCall) {
            return;
        }
        isCall = true;
        String isPurchaseStr = "是";
        // The first-purchase flag is read before markPurchased below, so the events report the
        // state from before this payment.
        if (AlibcInitializer.getInstance(context).isFirstPurchase()) {
            isPurchaseStr = "是";
        } else {
            isPurchaseStr = "否";
        }
        if (issuccess) {
            // payResult must be set before onPurchaseEvent, which reads it.
            payResult = true;
            onPurchaseEvent();
            UmengManager.onPayResultEvent(context, "成功", isPurchaseStr, currency != null ? currency : "￥");
            ChargeManager.getInstance().queryDeviceChargePackages(deviceId);
            JsCallbackSender.getInstance().sendBuyCloudOrderSuccess(cloud_webview,
                    curOrderNo, moneyPayFunId);
            AlibcInitializer.getInstance(context).markPurchased();
            // Message 1 tells the hosting screen the order was paid.
            viewHandler.sendEmptyMessage(1);
            resource = R.string.order_paid_success;
        } else {
            UmengManager.onPayResultEvent(context, "失败", isPurchaseStr, currency != null ? currency : "￥");
            JsCallbackSender.getInstance().sendPayError(cloud_webview,
                    moneyPayFunId, curOrderNo);
            payResult = false;
            onPurchaseEvent();
            // Callers pass 0 for a generic failure and a specific resource, such as an Alipay
            // status message, to override it.
            if (resource == 0) {
                resource = R.string.order_paid_fail;
            }
        }

        showToast(resource);
        // Clears payPalFlag after any result, so a new Google or PayPal purchase can start.
        this.setPayFlag();
        // The guard is released 2 seconds later on viewHandler's thread.
        viewHandler.postDelayed(() -> {
            isCall = false;
        }, 2000);

    }

    /**
     * 广告激励回调
     *
     * @param functionId
     * @param jsonInfo
     */
    @Override
    public void rewardVideoAdvert(String functionId, String jsonInfo) {
        ZJLog.d("rewardVideoAdvert", "jsonInfo = " + jsonInfo);
        // Only the function id is forwarded, as message 2075; the JSON is logged and nothing else
        // reads it.
        Message message = new Message();
        message.what = 2075;

        Bundle bundle = new Bundle();
        bundle.putString("functionId", functionId);

        message.setData(bundle);
        viewHandler.sendMessage(message);
    }

    /**
     * 领取云空间包回调
     *
     * @param functionId
     * @param jsonInfo
     */
    @Override
    public void sendProduct(String functionId, String jsonInfo) {
        // Forwards the function id and the raw JSON as message 2076, leaving the hosting screen to
        // reply to the page.
        Message message = new Message();
        message.what = 2076;

        Bundle bundle = new Bundle();
        bundle.putString("functionId", functionId);
        bundle.putString("data", jsonInfo);

        message.setData(bundle);

        viewHandler.sendMessage(message);
    }

    /**
     * 跳转到其他页面
     */
    @Override
    public void skipToOhterPages(String functionId, String jsonInfo) {
        ZJLog.d("skipToOhterPages", "jsonInfo = " + jsonInfo);
        try {
            // Opens the page's "url" in CloudServiceOrderActivity; malformed JSON or a missing
            // "url" is only logged, and the page gets no reply.
            JSONObject jsonObject = new JSONObject(jsonInfo);
            Intent intent = new Intent(context, CloudServiceOrderActivity.class);
            intent.putExtra("web_url", jsonObject.getString("url"));
            context.startActivity(intent);

        } catch (Exception e) {

            ZJLog.d("skipToOhterPages", "error jsonInfo = " + jsonInfo);
        }
    }

    @Override
    public void get4GDeviceListInfo(String funcId, String data) {
        // The same id is also kept as obtainPriceFunId, which the price replies use as well.
        String json = DeviceManager.getInstance().getGprsDeviceJson();
        obtainPriceFunId = funcId;
        JsCallbackSender.getInstance().send4GDeviceListInfo(cloud_webview, funcId, json);
    }

    @Override
    public void extraParam(String funcId, String data) {
        // The raw data string goes to the hosting screen as message 14; the function id is not
        // passed on.
        Message message = new Message();
        message.obj = data;
        message.what = 14;

        viewHandler.sendMessage(message);
    }

    @Override
    public void clickSuccess(String funcId) {
        viewHandler.sendEmptyMessage(10000);
    }

    @Override
    public void getDeviceList(String functionId, String jsonInfo) {

        // null here, where getCurrentDeviceInfo passes the current device id, so the two replies
        // can differ only through queryDevicesJson.
        String json = CloudServiceManager.getInstance().queryDevicesJson(null);
        JsCallbackSender.getInstance().sendDeviceList(cloud_webview, functionId, json);
    }

    @Override
    public void getCurrentDeviceInfo(String functionId, String jsonInfo) {
        String json = CloudServiceManager.getInstance().queryDevicesJson(deviceId);
        JsCallbackSender.getInstance().sendCurrentDeviceInfo(cloud_webview, functionId, json);
    }

    @Override
    public void onGetDeviceInfo(String functionId, String jsonInfo) {
        // With no current device the page gets no reply.
        if (!TextUtils.isEmpty(deviceId)) {
            DeviceBean bean = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getDeviceInfo();
            String deviceName = bean.getDeviceName();
            // A device without a name is reported under the default new-device name.
            if (TextUtils.isEmpty(deviceName)) {
                deviceName = context.getString(R.string.default_new_device_name);
            }
            JsCallbackSender.getInstance().sendDeviceInfo(cloud_webview, functionId, deviceId,
                    deviceName, String.valueOf(bean.getOsType()), String.valueOf(bean.getSdkVersion()));
        }
    }

    @Override
    public void onFirstPurchase(String functionId) {
        boolean isPurchaseStr = AlibcInitializer.getInstance(context).isFirstPurchase();
        Log.e(TAG, "onFirstPurchase: " + isPurchaseStr);
        JsCallbackSender.getInstance().sendFirstPurchase(cloud_webview, functionId, isPurchaseStr);
    }

    /**
     * H5获取用户信息
     */
    @Override
    public void onGetUserLoginInfo(String functionId) {
        // A user avatar is sent only for third-party logins; otherwise the face field is an empty
        // string.
        boolean isLoginByThird = EasySP.getInstance(context).getBoolean("isLoginByThird", false);
        UserLoginInfo userInfo = new UserLoginInfo();
        userInfo.setCompany_id("YOUR_COMPANY_ID");
        userInfo.setApp_id("YOUR_APP_ID");
        userInfo.setUid(ZJViewerSdk.getInstance().getUserInstance().getUserId());
        userInfo.setAppVersion(AppInstallHelper.getVersionName(context));
        userInfo.setName(AccountInfoProvider.getInstance(context).getUserName());
        userInfo.setFace(isLoginByThird ? EasySP.getInstance(context).getString("userIcon") : "");
        JsCallbackSender.getInstance().sendUserLoginInfo(cloud_webview, functionId, userInfo);
    }

    /**
     * 网页加载进度
     */
    @Override
    public void onLoadingProgress(int newProgress) {
        // Only the newest progress value is left in the queue, so a fast-loading page does not
        // build up a backlog of message 0; arg1 holds the percent.
        viewHandler.removeMessages(0);
        viewHandler.sendMessage(viewHandler.obtainMessage(0,
                newProgress, 0));
    }

    /**
     * Sends an analytics event for the finished payment, built from the product id in
     * mPayInfoBean; nothing is sent when no money purchase has set that bean.
     */
    public void onPurchaseEvent() {
        if (mPayInfoBean != null) {
            String poidPart = mPayInfoBean.getPoid();
            // A product id that is not a number stays 0, and 0 lands in the final else branch with
            // an empty duration.
            int pid = 0;
            try {
                pid = Integer.parseInt(poidPart);
            } catch (Exception ex) {
            }
            String tier = "";
            String slot = "";
            // Three id bands map to three tiers, each with four durations: for example 1–4, 51–54
            // and 81–84 are the first tier, and id 52 gives 3个月 in it.
            if ((pid <= 84 && pid >= 81) || (pid <= 4 && pid >= 1) || (pid <= 54 && pid >= 51)) {
                tier = "基础";
                switch (pid) {
                    case 1:
                    case 51:
                    case 81:
                        slot = "1个月";
                        break;
                    case 2:
                    case 52:
                    case 82:
                        slot = "3个月";
                        break;
                    case 3:
                    case 53:
                    case 83:
                        slot = "6个月";
                        break;
                    case 4:
                    case 54:
                    case 84:
                        slot = "12个月";
                        break;
                }
            } else if ((pid <= 94 && pid >= 91) || (pid <= 8 && pid >= 5) || (pid <= 64 && pid >= 61)) {
                tier = "标准";
                switch (pid) {
                    case 5:
                    case 61:
                    case 91:
                        slot = "1个月";
                        break;
                    case 6:
                    case 62:
                    case 92:
                        slot = "3个月";
                        break;
                    case 7:
                    case 63:
                    case 93:
                        slot = "6个月";
                        break;
                    case 8:
                    case 64:
                    case 94:
                        slot = "12个月";
                        break;
                }
            } else {
                // Every id outside the first two bands lands here; ids outside 9–12, 71–74 and
                // 101–104 leave the duration empty.
                tier = "高级";
                switch (pid) {
                    case 9:
                    case 71:
                    case 101:
                        slot = "1个月";
                        break;
                    case 10:
                    case 72:
                    case 102:
                        slot = "3个月";
                        break;
                    case 11:
                    case 73:
                    case 103:
                        slot = "6个月";
                        break;
                    case 12:
                    case 74:
                    case 104:
                        slot = "12个月";
                        break;
                }
            }

            boolean isPurchaseStr = AlibcInitializer.getInstance(context).isFirstPurchase();
            int id = ChargeManager.getInstance().getCurChargePackageId(context, mPayInfoBean.getDid());
            boolean isOver5th = false;
            // Flags a current charge package id of 5 or more, read for the purchase's device.
            if (id >= 5) {
                isOver5th = true;
            }
            // With stayDuration set to 1,000,000 ms and a current time of 1,045,000 ms, this
            // reports "45" seconds.
            String sec = String.valueOf((System.currentTimeMillis() - stayDuration) / 1000);
            UmengManager.onPurchaseEvent(context, tier, slot, sec, mPayInfoBean.getPlatform(), payResult, isPurchaseStr, isOver5th);
        }

    }

    /**
     * 获取商品列表
     */
    @Override
    public void onObtainAppStorePrice(String funcId, String jsonInfo) {

        obtainPriceFunId = funcId;

        loadingGooglePlayPrice(jsonInfo, "inapp");
    }


    /**
     * When it runs, it sends the page the product list parsed from its JSON and sets isTimeout, so
     * a later reply through googlePayHandler messages is dropped.
     */
    Runnable getPriceTimeout = new Runnable() {
        @Override
        public void run() {
            isTimeout = true;
            JsCallbackSender.getInstance().sendGooglePlayProducts(cloud_webview,
                    googlePlayInfoList, obtainPriceFunId);
        }
    };


    /**
     * Each getSkuList call parses the JSON again and replaces googlePlayInfoList; the map gets an
     * "inapp" or "subs" key only when that list has ids. For one item of in-app type with key "k1"
     * the result is {"inapp": ["k1"]}.
     */
    private Map<String, List<String>> getCuurentRequestList(String jsonInfo) {

        if (mMap != null && mMap.size() > 0) {
            mMap.clear();
        }
        List<String> inList = getSkuList(GooglePayManager.getInAppType(), jsonInfo);
        List<String> subList = getSkuList(GooglePayManager.getSubsType(), jsonInfo);

        mMap = new HashMap<>();

        if (inList.size() > 0) {
            mMap.put("inapp", inList);
        }

        if (subList.size() > 0) {
            mMap.put("subs", subList);
        }
        return mMap;
    }


    /**
     * 关闭云存储购买页面
     *
     * @param funcId
     * @param jsonInfo
     */
    @Override
    public void backCloud(String funcId, String jsonInfo) {
        // Only a CloudBuyActivity host is closed; any other host ignores the request.
        if (context instanceof CloudBuyActivity) {
            ((CloudBuyActivity)context).finish();
        }
    }

    /**
     * PayPal支付状态通知
     */
    @Override
    public void onNoticePaypalStatus(String funcId, String jsonInfo) {

        try {
            JSONObject jsonObject = new JSONObject(jsonInfo);
            // JSON without "status" is ignored, and a parse error is only printed, so the page's
            // PayPal state then stays unchanged here.
            if (jsonObject.has("status")) {
                paidSuccessForPayPal(jsonObject.getString("status"));
            }
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    @Override
    public void canGoBack(int progress) {
        // Back-navigation state is passed on only when the host is the GPRS web view screen.
        if (context != null) {
            if (context instanceof GPRSWebViewActivity) {
                ((GPRSWebViewActivity) context).canGoBack(progress);
            }
        }
    }

    @Override
    public void toFlowDetails(String deviceID, String functionId) {
        // The GPRS screen handles flow details itself; a CloudBuyActivity host gets message 11
        // with the function id in obj, the same message id onPageFinished uses with a URL.
        if (context instanceof GPRSWebViewActivity) {
            ((GPRSWebViewActivity) context).toFlowDetails(functionId);
        } else if (context instanceof CloudBuyActivity) {
            Message message = new Message();
            message.obj = functionId;
            message.what = 11;
            viewHandler.sendMessage(message);

        }
    }

    /**
     * Parses the page's product JSON, keeps it in googlePlayInfoList, and returns the Google keys
     * of items whose subscription field equals the given type; items with an empty key are
     * skipped.
     */
    private List<String> getSkuList(String subString, String google_key_string) {

        googlePlayInfoList = JsonSerializer.fromJsonWithType(google_key_string,
                new TypeToken<ArrayList<GooglePlayInfo>>() {}.getType());

        List<String> mList = new ArrayList<>();

        for (GooglePlayInfo info : googlePlayInfoList) {
            if (StringUtils.isNotEmpty(info.getGoogle_key())) {
                if (subString.equals(info.getSubscription())) {
                    if (!TextUtils.isEmpty(info.getGoogle_key())) {
                        mList.add(info.getGoogle_key());
                    }

                }
            }
        }

        return mList;
    }

    /**
     * Paypal云存储 购买请求(金额购买)
     *
     * @param funcId
     * @param jsonInfo
     */
    @Override
    public void onBuyCloudServiceWebscr(String funcId, String jsonInfo) {
        // PayPal uses webPayFunId, and the true flag asks requestNewOrder for an MWEB order.
        webPayFunId = funcId;
        isPurchasing = true;
        buyCloudServiceByMoney(jsonInfo, true);
    }

    public boolean getPurchasing() {
        return isPurchasing;
    }

    /**
     * 使用云卡充值
     */
    @Override
    public void onBuyCloudServiceByCloudCard(String funcId, String jsonInfo) {
        // The card purchase needs the device check to pass; JSON that does not parse, or a device
        // that cannot buy, ends here with no reply to the page.
        cardFunId = funcId;
        CardPayInfo cardPayInfo = JsonSerializer.fromJson(jsonInfo, CardPayInfo.class);
        if (null != cardPayInfo) {
            if (checkDeviceState(cardPayInfo.getDid())) {
                buyCloudServiceByCloudCard(cardPayInfo.getCoupon(), cardPayInfo.getVerifycode(), cardPayInfo.getDid());
            }
        }
    }

    /**
     * 余额支付
     */
    @Override
    public void buyCloudServiceByMoney(String functionId, String jsonInfo) {

    }

    /**
     * 金额购买：解析支付信息并创建订单
     */
    public void buyCloudServiceByMoney(String jsonInfo, final boolean mWeb) {
        ZJLog.i(TAG, "cloud payinfo===" + jsonInfo);
        final PayInfoBean payInfo = JsonSerializer.fromJson(jsonInfo, PayInfoBean.class);
        if (payInfo != null) {
            // Stored before the wake-up, so verifyOrder and onPurchaseEvent read this purchase
            // even if an older result arrives meanwhile.
            mPayInfoBean = payInfo;
            DeviceManager.getInstance().wakeThenRun(payInfo.getDid(), new StartRequestCallback() {
                @Override
                public void onRequestSuccess() {
                    // The stored bean is filled with the current device when the page sent none;
                    // requestNewOrder does the same for its own argument.
                    if (TextUtils.isEmpty(mPayInfoBean.getDid())) {
                        mPayInfoBean.setDid(deviceId);
                    }
                    // Only Google and PayPal purchases are held back while a PayPal payment is
                    // open; Alipay and WeChat go on to a new order.
                    if (payPalFlag
                            && (payInfo.getPlatform().equals(PAYPLATFORM_GOOGLE) || payInfo.getPlatform().equals(PAYPLATFORM_PAYPAL))) {
                        openDialogMessage(R.string.alert_title, R.string.cloud_paypal_paying);
                    } else {
                        requestNewOrder(payInfo, mWeb);
                    }
                }
            });
        }
    }

    /**
     * 余额支付
     */
    @Override
    public void onBuyCloudServiceByMoney(String funcId, String jsonInfo) {
        // The final paid or failed result goes to this id through showOrderToast.
        moneyPayFunId = funcId;
        isPurchasing = true;
        buyCloudServiceByMoney(jsonInfo, false);
    }

    @Override
    public void onBuySMSServiceByMoney(String funcId, String jsonInfo) {
        // Unlike the cloud money purchase, this does not set isPurchasing.
        moneyPayFunId = funcId;
        buyCloudServiceByMoney(jsonInfo, false);
    }

    /**
     * 获取短信数量
     */
    @Override
    public void onGetSMSNum(String funcId) {
        // Replies with the count from setMsgNum, which is 0 until that is called.
        JsCallbackSender.getInstance().sendNumber(cloud_webview, msgNum, funcId);
    }

    @Override
    public void onBuyBackMain(String jsonInfo) {
        // Message 1032 asks the hosting screen to return to its main page.
        viewHandler.sendEmptyMessage(1032);
    }

    /**
     * 获取当前渠道信息
     *
     * @param funcId   回调给我们的方法
     * @param jsonInfo
     */
    @Override
    public void getChannelInfo(String funcId, String jsonInfo) {
        JsCallbackSender.getInstance().sendChannelInfo(cloud_webview, funcId);
    }

    /**
     * 购买云存储 购买请求
     *
     * @param functionId 回调给我们的方法
     * @param jsonInfo
     */
    @Override
    public void buyCloudServiceByOrderNo(final String functionId, String jsonInfo) {
        ZJLog.i("buyCloudServiceByOrderNo", "functionId = " + functionId + "jsonInfo = " + jsonInfo);
        try {

            // Called without a null check, so this path needs setCloudBase to have provided a
            // callback; the exception it would throw is caught below and only printed.
            progressDialogCallback.showProgress();

            String uid = ZJViewerSdk.getInstance().getUserInstance().getUserId();
            final CloudServiceByOrderReq cloudServiceByOrderReq = JsonSerializer.fromJson(jsonInfo, CloudServiceByOrderReq.class);
            cloudServiceByOrderReq.setUid(uid);
            final PayInfoBean payInfoBean = JsonSerializer.fromJson(jsonInfo, PayInfoBean.class);

            RetrofitManager.getInstance().retrofitFor("BaseUrl")
                    .create(ApiUrl.class)
                    .postRepayOrder(cloudServiceByOrderReq)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<SuborderRespBean>() {

                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(SuborderRespBean orderData) {
                            progressDialogCallback.onDismissProgressDialog();
                            ZJLog.i("buyCloudServiceByOrderNo", "success functionId = " + functionId + "jsonInfo = " + cloudServiceByOrderReq);
                            // The page's function id goes to startPay, so a PayPal order created
                            // here replies to it rather than to webPayFunId.
                            startPay(orderData, payInfoBean, functionId);
                        }

                        @Override
                        public void onError(Throwable e) {
                            try {
                                progressDialogCallback.onDismissProgressDialog();
                                ZJLog.i("buyCloudServiceByOrderNo", "failed functionId = " + functionId + "jsonInfo = " + cloudServiceByOrderReq + " e = " + e);
                                // Failure is reported by running the page's torrelia.failure
                                // script with the function id and the order number from the
                                // request.
                                cloud_webview.loadUrl("javascript:torrelia.failure(" + functionId
                                        + ", '" + cloudServiceByOrderReq.getOrderno() + "');");
                            } catch (Exception e1) {
                                e.printStackTrace();
                            }

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void checkMotionDetection(final String functionId, final String jsonInfo) {
        try {
            final String did = new JSONObject(jsonInfo).getString("did");
            // Checks whether the device's motion alarm is on, since the page asks before a cloud
            // purchase.
            MotionAlarmPolicy policy = MotionAlarmPolicy.forDevice(did);
            // For face devices, face detection is switched on directly and no dialog is shown.
            if (DeviceManager.getInstance().isFaceDevice(DeviceManager.DeviceType.FACE_DEVICE, did)) {
                MotionAlarmPolicy.forDevice(did).setFaceDetection(did, true);
                return;
            }
            // The dialog appears only when detection is configured but no detection is enabled.
            if (!policy.hasDetectionConfigured() || policy.hasEnabledDetection()) {
                return;
            }
            final LoadingDialog loadingDialog = LoadingDialog.getInstance();
            // The host context is cast to Activity here; malformed JSON or a missing "did" throws
            // before the dialog and is ignored by the catch below.
            loadingDialog.showDialog((Activity) context, new DialogUtilCallBack() {
                @Override
                public void onConfirm() {
                    loadingDialog.dismissDialog();
                    Intent intent = new Intent(context, AlarmSettingActivity.class);
                    intent.putExtra("deviceId", did);
                    intent.putExtra("groupId", groupId);
                    // With a launcher from initLauncher, returning from the alarm settings reloads
                    // the page; without one the settings open with no reload.
                    if (alarmSettingLauncher != null) {
                        alarmSettingLauncher.launch(intent);
                    } else {
                        context.startActivity(intent);
                    }
                }

                @Override
                public void onCancel() {
                    loadingDialog.dismissDialog();
                }
            });
            // Doorbells get their own title and text for the same prompt.
            if (DeviceManager.getInstance().isDoorbell(did)) {
                loadingDialog.setContent(context.getString(R.string.doorbell_cloud_need_to_open_motion_tips));
                loadingDialog.setTitle(context.getString(R.string.doorbell_cloud_need_to_open_motion_title));
            } else {
                loadingDialog.setContent(context.getString(R.string.cloud_need_to_open_motion_tips));
                loadingDialog.setTitle(context.getString(R.string.cloud_need_to_open_motion_title));
            }
            loadingDialog.setConfirmText(context.getString(R.string.ok_btn));
            loadingDialog.setCancelText(context.getString(R.string.cancel_btn));
            loadingDialog.setCancelColor(R.color.color_007AFF);
            loadingDialog.setConfirmColor(R.color.color_007AFF);
        } catch (Exception e) {
            //json解析失败
        }
    }

    public void verifyGooglePayOrder(int requestCode, int resultCode, Intent data) {

    }

    private void confirmPurchase(Purchase purchase, String productId) {
        // Each purchase is confirmed against curOrderNo, with the purchase's original JSON as the
        // payment id.
        verifyOrder(curOrderNo, purchase.getOriginalJson(), PAYPLATFORM_GOOGLE);
    }

    /**
     * Must run first: it stores the host objects used by every other method, creates the Alipay
     * and WeChat payers, registers the WeChat result receiver and creates the Google pay manager.
     */
    public void setCloudBase(Context context, String deviceId, Handler viewHandler,
                             String webUrl, int buyType, WebView wv, ProgressDialogCallback progressDialogCallback) {

        this.context = new WeakReference<>(context).get();
        this.deviceId = deviceId;
        this.viewHandler = viewHandler;
        this.webUrl = webUrl;
        this.buyType = buyType;
        this.cloud_webview = wv;
        this.progressDialogCallback = progressDialogCallback;
        // AlipayPayer needs an Activity, so the context passed in must be one or this cast throws.
        alipay = new AlipayPayer((Activity) this.context, aliPayHandler);
        weixinPay = new WeixinPay(this.context);

        IntentFilter filter = new IntentFilter();
        filter.addAction("com.torrelia.care.viewer.wxpay");
        // A high priority lets this receiver run early among ordered-broadcast receivers for the
        // same action.
        filter.setPriority(1000);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && (Build.MODEL.contains("V1818A")) && (Build.MODEL.contains("A3000")) && (Build.MODEL.contains("A6000"))) {
            LocalBroadcastManager.getInstance(context).registerReceiver(WxPayReceiver, filter);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // On Android 13 and later the receiver is registered as not exported, so only
            // broadcasts from this app reach it.
            context.registerReceiver(WxPayReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(WxPayReceiver, filter);
        }

        ZJLog.i(TAG, "webUrl is " + webUrl);
        initGooglePay();
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void initWebView(TextView tv) {
        WebSettings settings = cloud_webview.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setDomStorageEnabled(true);
        settings.setBuiltInZoomControls(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setAllowFileAccess(true);

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets the HTTPS page load some HTTP content.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        settings.setBlockNetworkImage(false);
        JSBridgeWebChromeClient mWebChromeClient = new JSBridgeWebChromeClient(this);
        if (tv != null) {
            mWebChromeClient.setTitleView(tv);
        }

        // Makes this object the shared bridge's callback, so calls from the page reach the methods
        // above.
        CloudJsBridge.getInstance().setCallback(this);
        cloud_webview.setSaveEnabled(false);
        cloud_webview.setWebChromeClient(mWebChromeClient);

        cloud_webview.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                // Message 10 or 11 carries the finished URL, chosen by the isFaild flag.
                if (isFaild) {

                    viewHandler.sendMessage(viewHandler.obtainMessage(10, url));
                } else {

                    viewHandler.sendMessage(viewHandler.obtainMessage(11, url));
                }
                // Start of the time spent on the loaded page.
                stayStartTime = System.currentTimeMillis();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                dismissProgressDialog();
                isFaild = false;
                // Message -1 tells the hosting screen that the page failed to load.
                viewHandler.sendEmptyMessage(-1);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                ZJLog.d("shouldOverrideUrlLoading", "url = " + url);
                if (!TextUtils.isEmpty(url)) {
                    // 微信、支付宝支付链接交给外部应用打开
                    if (url.startsWith("weixin://wap/pay?") || url.startsWith("alipays://platformapi/startApp")) {
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        Uri content_url = Uri.parse(url);
                        intent.setData(content_url);
                        try {
                            context.startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            ZJLog.d("shouldOverrideUrlLoading", "no app for url = " + url);
                        }
                        return true;
                    } else if (url.contains("wap/careProcloud/orderInfo.html") || url.contains("/wap/careProcloud/devIdList.html")) {
                        // Reaching the order-info or device-list page posts 8080, and the page
                        // still loads normally.
                        viewHandler.sendEmptyMessage(8080);
                    }
                }
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler,
                                           SslError error) {
                // Any certificate error cancels the load instead of proceeding.
                handler.cancel();
            }
        });

        cloud_webview.loadUrl(webUrl);
    }

    public void loadingGooglePlayPrice(String jsonInfo, String productType) {

        // Without JSON or a pay manager the method returns with no reply, so the page waits for
        // one that never comes.
        if (TextUtils.isEmpty(jsonInfo)) {
            return;
        }
        if (googlePayManager == null) {
            return;
        }

        getCuurentRequestList(jsonInfo);

        // Only in-app ids are queried; subscription ids in mMap are collected but not sent.
        List<String> skuList = mMap.get("inapp");
        googlePayManager.setQueryProductListener(new QueryProductListener() {
            @Override
            public void onProductsQueried(@NonNull ArrayList<GooglePlayInfo> productDetailsList) {
                if (productDetailsList != null && productDetailsList.size() > 0) {
                    // Results are posted to googlePayHandler's thread before replying; an empty
                    // result sends the list parsed from the page, so the page still receives
                    // products.
                    googlePayHandler.post(()-> pushProducts(productDetailsList));
                } else {
                    googlePayHandler.post(()-> pushCachedProducts());
                }
            }

            private void pushProducts(ArrayList<GooglePlayInfo> productDetailsList) {
                JsCallbackSender.getInstance().sendGooglePlayProducts(cloud_webview, productDetailsList, obtainPriceFunId);
            }

            private void pushCachedProducts() {
                JsCallbackSender.getInstance().sendGooglePlayProducts(cloud_webview, googlePlayInfoList, obtainPriceFunId);
            }
        });
        // JSON with no in-app ids starts no query, and the page gets no reply from here.
        if (skuList != null) {
            googlePayManager.queryProducts("inapp", skuList);
        }
    }

    /**
     * Redeems a cloud card for a device with the user's ids and language, then passes the server's
     * answer to the page as JSON and refreshes the device's charge packages.
     */
    public void buyCloudServiceByCloudCard(String coupon, String verifyCode, final String did) {

        showProgressDialog();
        PayforCardReq mPayforCardReq = new PayforCardReq();
        mPayforCardReq.setDid(did);
        mPayforCardReq.setUid(ZJViewerSdk.getInstance().getUserInstance()
                .getUserId());
        mPayforCardReq.setApp_id("YOUR_APP_ID");
        mPayforCardReq.setCompany_id("YOUR_COMPANY_ID");
        mPayforCardReq.setLanguage(String.valueOf(ZJUtil
                .getCurLanguage()));
        mPayforCardReq.setCoupon(coupon);
        mPayforCardReq.setVerifycode(verifyCode);

        com.torrelia.care.network.manager.RetrofitManager.getInstance().getApiService().payForCard(WebUrls.payForCardUrl, mPayforCardReq).enqueue(new Callback<PayforCardResp>() {
            @Override
            public void onResponse(Call<PayforCardResp> call, Response<PayforCardResp> response) {
                dismissProgressDialog();
                // An HTTP error or an empty body only closes the dialog; neither the page nor the
                // user is told.
                if (response.isSuccessful()) {
                    PayforCardResp mPayforCardResp = response.body();
                    if (mPayforCardResp == null) {
                        return;
                    }
                    JsCallbackSender.getInstance().sendBuyCloudByCloudCard(cloud_webview, JsonSerializer.toJson(mPayforCardResp), cardFunId);
                    ChargeManager.getInstance().queryDeviceChargePackages(did);
                }
            }

            @Override
            public void onFailure(Call<PayforCardResp> call, Throwable t) {
                dismissProgressDialog();
                showToast(R.string.warnning_request_failed);
            }
        });
    }

    /**
     * 启动支付宝支付
     *
     * @param orderString
     */
    public void startAliPay(final String orderString) {
        // The payer delivers its result to aliPayHandler as message 2.
        alipay.pay(orderString);
    }

    /**
     * A device can be paid for when it is online, when it can be woken, or when it is a picture
     * doorbell, even if offline.
     */
    private boolean canBuyIt(String did) {
        if (DeviceManager.getInstance().isDeviceOnline(did)) {
            return true;
        }

        if (DeviceManager.getInstance().canAwake(did)) {
            return true;
        }

        DeviceBean deviceBean = ZJViewerSdk.getInstance().newDeviceInstance(did).getDeviceInfo();
        return DeviceTypeEnum.PICTURE_DOORBELL == deviceBean.getDeviceType();
    }

    private int getErrorMsg(String resultStatus) {

        if (TextUtils.equals(resultStatus, "8000")) {
            // 订单处理中
            return R.string.alipay_code_in_progress;
        } else if (TextUtils.equals(resultStatus, "4000")) {
            // 订单支付失败
            return R.string.alipay_code_fail;
        } else if (TextUtils.equals(resultStatus, "6001")) {
            // 用户中途取消
            return R.string.alipay_code_user_canceled;
        } else if (TextUtils.equals(resultStatus, "6002")) {
            // 网络连接出错
            return R.string.alipay_code_net_error;
        }

        return 0;
    }

    /**
     * Connects Google purchase results to verifyOrder; errors are only logged, so a failed
     * purchase leaves the page waiting for a result.
     */
    private void initGooglePay() {
        googlePayManager = new GooglePayManager(context, new OnPurchaseCallBack() {
            @Override
            public void onPurchaseStarted() {
                ZJLog.d("mGooglePayViewModel1", "onUserCancel");
                // Reports the payment as failed on this callback.
                showOrderToast(false, 0);
            }

            @Override
            public void onPurchasesUpdated(@NotNull List<? extends Purchase> list) {
                // Every purchase in the update is verified against the same curOrderNo;
                // verifyOrder's duplicate check lets only the first through.
                for (Purchase purchase : list) {
                    confirmPurchase(purchase, "inapp");
                }
            }

            @Override
            public void onPurchaseError(int i) {
                ZJLog.d("mGooglePayViewModel1", "responseCode = " + i);
            }
        });
    }

    /**
     * Accepts one id or a comma-separated list; every id is checked, and one device that cannot
     * buy blocks the whole purchase. For "a,b" with "b" offline, not wakeable and not a picture
     * doorbell, the result is false and the offline tip is shown.
     */
    boolean checkDeviceState(String dids) {
        boolean canPurchase;
        if (dids.contains(",")) {
            String[] arr = dids.split(",");
            boolean isAllReady = true;
            for (String deviceId : arr) {
                if (!canBuyIt(deviceId)) {
                    isAllReady = false;
                }
            }
            canPurchase = isAllReady;
        } else {
            canPurchase = canBuyIt(dids);
        }

        if (!canPurchase) {
            showToast(R.string.purchase_cloudservice_tips_when_offline);
        }

        return canPurchase;
    }

    /**
     * Lets the host show and hide its own loading dialog; requestNewOrder, startPay and
     * verifyOrder drive it through showProgressDialog and dismissProgressDialog.
     */
    public static interface ProgressDialogCallback {

        void showProgress();

        void onDismissProgressDialog();
    }

    /**
     * Registers the launcher that opens the alarm settings from the page; it must run while the
     * activity is being created. Coming back reloads the page, so it shows the new alarm state.
     */
    public void initLauncher(ComponentActivity activity) {
        alarmSettingLauncher = activity.registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(), result -> {
                    // The web view exists only after setCloudBase, so a result that comes earlier
                    // is ignored.
                    if (cloud_webview != null) {
                        cloud_webview.reload();
                    }
                });
    }

    public void setGroupId(String groupId) {
        // Used only as the groupId extra when the alarm settings are opened from
        // checkMotionDetection.
        this.groupId = groupId;
    }

    /**
     * The WeChat Pay result kept by the pay entry activity: 0 verifies the current order with the
     * server, anything else ends the payment as failed. The kept result is then cleared.
     */
    public void wxPayResult(int resultCode) {
        // Reset before acting on the result, so a second read of the application field cannot
        // report the same payment again.
        HmBaseApplication.payResultCode = -10000;
        if (resultCode == 0 && orderInfo != null) {
            verifyOrder(curOrderNo, orderInfo.getNoncestr(), PAYPLATFORM_WEIXIN);
        } else {
            dismissProgressDialog();
            showOrderToast(false, 0);
        }
    }

    public void destory() {
        // Pairs with setCloudBase: it releases the pay manager, clears the PayPal hold,
        // unregisters the receiver with the same branch used to register it, and resets the shared
        // bridge.
        try {
            if (context == null) {
                return;
            }
            if (googlePayManager != null) {
                googlePayManager.release();
            }
            payPalFlag = false;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && (Build.MODEL.contains("V1818A")) && (Build.MODEL.contains("A3000")) && (Build.MODEL.contains("A6000"))) {
                LocalBroadcastManager.getInstance(context).unregisterReceiver(WxPayReceiver);
            } else {
                context.unregisterReceiver(WxPayReceiver);
            }
            CloudJsBridge.getInstance().reset();
        } catch (IllegalArgumentException e) {
            ZJLog.d("CloudBase", "destory exception = " + e.getMessage());
        }
    }

    public void setMsgNum(int msgNum) {
        this.msgNum = msgNum;
    }

    /**
     * Expects a timestamp in milliseconds; onPurchaseEvent measures the stay from it.
     */
    public void setStayDuration(long s) {
        this.stayDuration = s;
    }

    /**
     * Both setters set isFaild, which decides whether onPageFinished posts message 10 or 11.
     */
    public void setIsFild(boolean isFaild) {
        this.isFaild = isFaild;
    }

    public void setCallback() {
        // Points the shared bridge's callback at this object again, as initWebView does.
        CloudJsBridge.getInstance().setCallback(this);
    }

    public void setPayFlag() {
        payPalFlag = false;
    }

    public String getCurrency() {
        // Currency symbol from the last order's pay info, null until requestNewOrder has run.
        return currency;
    }

    public void reSetFaildFlag(boolean isFaild) {
        this.isFaild = isFaild;
    }

}
