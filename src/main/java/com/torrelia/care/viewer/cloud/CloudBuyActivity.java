/*
 * Hosts a WebView purchase page for a device's cloud or AI service and reacts to what the page and
 * its helper report back. onCreate reads the intent extras and calls loadUrl, which settles the
 * page address and hands the WebView, a CurrencyHandler and a progress-dialog callback to a new
 * CloudBase. Results arrive in handleMsg, keyed by msg.what, and in an EventBus subscriber. A
 * purchase success rewrites the device's motion alarm policy so its event outputs push GIFs, then
 * sets RESULT_OK and finishes. The flags loadFail, finsh_flag and buySucess decide whether back
 * walks the web history or closes the screen.
 */
package com.torrelia.care.viewer.cloud;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebBackForwardList;
import android.webkit.WebHistoryItem;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;

import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.bean.config.AlarmPolicyBean;
import com.evlevio.smarthome.viewer.bean.config.PolicyEventBean;
import com.evlevio.smarthome.viewer.bean.output.OutputBean;
import com.evlevio.smarthome.viewer.callback.IResultCallback;
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum;
import com.evlevio.smarthome.viewer.constant.DefaultPolicyIDEnum;
import com.evlevio.smarthome.viewer.constant.PushTypeEnum;
import com.evlevio.smarthome.viewer.util.ZJUtil;
import com.torrelia.care.ad.RewardedAdCallback;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.JsBridge.JsCallbackSender;
import com.torrelia.care.viewer.alibc.AliBcTradeManager;
import com.torrelia.care.viewer.alibc.AlibcInitializer;
import com.torrelia.care.viewer.main.BaseActivity;
import com.torrelia.care.viewer.setting.AlarmSettingActivity;
import com.torrelia.carepro.model.ImageTitleBean;
import com.torrelia.carepro.resourcesmodule.PhoneUtils;
import com.torrelia.framwork.base.BaseApplication;
import com.torrelia.framwork.base.CurrencyHandler;
import com.torrelia.framwork.base.JsBridgeChromeClient;
import com.torrelia.framwork.bean.ProductDetailsEntity;
import com.torrelia.framwork.bean.output.EventOutputParam;
import com.torrelia.framwork.bean.prop.MotionProp;
import com.torrelia.framwork.callback.WebViewLoadingCallback;
import com.torrelia.framwork.eventBus.BindEventBus;
import com.torrelia.framwork.manager.AdvertisingManager;
import com.torrelia.framwork.manager.DeviceManager;
import com.torrelia.framwork.manager.RewardedAdManager;
import com.torrelia.framwork.manager.UmengManager;
import com.torrelia.framwork.push.BasicNotificationManager;
import com.torrelia.framwork.tools.AppInstallHelper;

import holder.TypedValue2;
import json.JsonUtils;
import api.endpoints.WebUrls;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

@EActivity
@BindEventBus
public class CloudBuyActivity extends BaseActivity implements CurrencyHandler.HandleMsgListener, WebViewLoadingCallback {
    private final static String Tag = "CloudBuyActivity";
    /**
     * The page address; loadUrl leaves it as an empty string rather than null, so the
     * TextUtils.equals in webGoback and the replace in loadFailLayout always have a string to work
     * on.
     */
    private String cloudUrl;
    private String deviceId;
    private String pageType;
    private String sourcePage;
    private CurrencyHandler currencyHandler;
    WebView cloud_buy_webview;
    LinearLayout load_fail_layout;
    ProgressBar webview_pb;
    ImageView title_line;
    @Bean
    CloudBase cloudBase;
    private TextView right_text;
    private Group right_btn_group;
    /**
     * True when the intent's adType contains "launch_screen"; every exit path then calls
     * backToMainActivity before finish.
     */
    private boolean isBanner = false;
    /**
     * Set by messages -1 and 2 and cleared by loadFailLayout; while it is true, clickBack closes
     * the screen instead of walking the web history.
     */
    private boolean loadFail = false;
    /**
     * Cleared only by message -1 and set again by loadFailLayout; while it is false, progress and
     * message 10 leave the failure layout on screen.
     */
    private boolean finsh_flag = true;
    private boolean buySucess = false;
    private AliBcTradeManager mAlibc;
    private JsBridgeChromeClient mChromeClient;

    private View right_btn;
    private String mIsFirst;
    private ProgressDialog loadingDialog;
    /**
     * Wall-clock milliseconds at creation; clickBack reports the seconds since then.
     */
    private long stayStart;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 禁止全屏提醒
        BasicNotificationManager.fullScreenAlert = false;
        super.onCreate(savedInstanceState);
        setContentView(true, R.layout.cloud_buy_layout);
        // Must run before loadUrl, which reads right_btn_group and the views found here.
        initViews();
        stayStart = System.currentTimeMillis();
        deviceId = getIntent().getStringExtra("deviceId");
        sourcePage = getIntent().getStringExtra("source_page");
        pageType = getIntent().getStringExtra("purchase_page_type");
        loadingDialog = new ProgressDialog(this);
        loadingDialog.setCancelable(false);
        mIsFirst = AlibcInitializer.getInstance(this).isInitialized() ? "是" : "否";
        loadUrl();
        // loadUrl has already replaced cloudBase with a new instance, so the stay start recorded
        // here goes to that instance.
        if (cloudBase != null) {
            cloudBase.setStayDuration(System.currentTimeMillis());
        }
        // The extra is read again for contains; the null check keeps an intent without adType from
        // throwing.
        if (getIntent().getStringExtra("adType") != null) {
            isBanner = getIntent().getStringExtra("adType").contains("launch_screen");
        }
    }

    private void initViews() {
        cloud_buy_webview = (WebView) findViewById(com.torrelia.care.viewerpro.R.id.cloud_buy_webview);
        // Cache, history and form data are cleared so each visit starts the page fresh.
        cloud_buy_webview.clearCache(true);
        cloud_buy_webview.clearHistory();
        cloud_buy_webview.clearFormData();
        webview_pb = (ProgressBar) findViewById(com.torrelia.pay.R.id.webview_pb);
        load_fail_layout = (LinearLayout) findViewById(com.torrelia.pay.R.id.load_fail_layout);
        title_line = (ImageView) findViewById(com.torrelia.pay.R.id.title_line);
        right_text = (TextView) findViewById(R.id.right_text);
        right_btn_group = (Group) findViewById(R.id.right_btn_group);
        // The right button group starts hidden, and every later visibility change in this class
        // hides it again.
        right_btn_group.setVisibility(View.INVISIBLE);
        right_btn = findViewById(R.id.right_btn);
        findViewById(com.torrelia.pay.R.id.back_btn).setOnClickListener(this);
        right_btn.setOnClickListener(this);
        right_text.setText(R.string.cloud_service_list);
    }

    private void loadUrl() {
        cloud_buy_webview = (WebView) findViewById(com.torrelia.care.viewerpro.R.id.cloud_buy_webview);
        webview_pb = (ProgressBar) findViewById(com.torrelia.pay.R.id.webview_pb);
        load_fail_layout = (LinearLayout) findViewById(com.torrelia.pay.R.id.load_fail_layout);
        title_line = (ImageView) findViewById(com.torrelia.pay.R.id.title_line);
        findViewById(R.id.reset_loading).setOnClickListener(this);
        // An explicit "web_url" extra wins. Only when it is empty and a device id is present is
        // the address built from the user id, the device id and the device's SDK version in hex;
        // for example 255 gives "ff", and 0 gives "". With neither, cloudUrl stays "".
        String tempUrl = getIntent().getStringExtra("web_url");
        cloudUrl = TextUtils.isEmpty(tempUrl) ? "" : tempUrl;
        if (!TextUtils.isEmpty(deviceId)) {
            if (TextUtils.isEmpty(cloudUrl)) {
                int sdkVersion = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getDeviceInfo().getSdkVersion();
                String sdkVersionNum = sdkVersion == 0 ? "" : Integer.toHexString(sdkVersion);
                cloudUrl = TextUtils.isEmpty(tempUrl) ? WebUrls.getCloudPurchaseUrl3(ZJViewerSdk.getInstance().getUserInstance().getUserId(),
                        "2.8.7", deviceId, sdkVersionNum) : tempUrl;
            }
        }
        // The page type decides the title: both known types blank it, the AI type also hides the
        // title icon and uses black text, and any other type hides the right button group.
        if ("purchase_page_type_cloud".equals(pageType)) {
            getTitleContentView().setText("");
        } else if ("purchase_page_type_ai".equals(pageType)) {
            getTitleContentView().setText("");
            findViewById(R.id.title_iv).setVisibility(View.GONE);
            getTitleContentView().setTextColor(getResources().getColor(R.color.black));
        } else {
            right_btn_group.setVisibility(View.INVISIBLE);
        }
        // The WebView database files are deleted before the page is loaded.
        deleteDatabase("webview.db");
        deleteDatabase("webviewCache.db");
        // The helper and handler are created fresh. The handler's listener is this activity, so
        // every message the helper posts arrives in handleMsg.
        cloudBase = new CloudBase();
        currencyHandler = new CurrencyHandler();
        currencyHandler.setListener(this);
        cloudBase.setCloudBase(this, deviceId, currencyHandler, cloudUrl, 1000, cloud_buy_webview,
                new CloudBase.ProgressDialogCallback() {
                    @Override
                    public void showProgress() {
                        // showProgress may be called off the main thread, so the dialog is shown
                        // through runOnUiThread. The isFinishing check avoids showing it on a
                        // closing window.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (!isFinishing()) {
                                    loadingDialog.show();
                                }
                            }
                        });

                    }

                    @Override
                    public void onDismissProgressDialog() {
                        if (!isFinishing()) {
                            loadingDialog.dismiss();
                        }
                    }
                });
        // The helper receives the title TextView so the page can set the title text.
        cloudBase.initWebView((TextView) findViewById(com.torrelia.pay.R.id.title_content));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == com.torrelia.pay.R.id.back_btn) {
            clickBack();
        } else if (v.getId() == R.id.reset_loading) {
            loadFailLayout();
        } else if (v.getId() == R.id.right_btn) {
            // The right button opens the order list page in its own activity.
            Intent intent = new Intent(CloudBuyActivity.this, CloudServiceOrderActivity.class);
            intent.putExtra("web_url", WebUrls.getOrderListFullUrl());
            startActivity(intent);
        }
    }

    /**
     * The return value is always true and onClick ignores it.
     */
    private boolean clickBack() {
        // Stay time is reported only when no purchase is in progress and a device is known; for
        // example, 95,400 ms since stayStart is sent as "95".
        if (!cloudBase.getPurchasing()) {
            String duration = String.valueOf((System.currentTimeMillis() - stayStart) / 1000);
            if (!TextUtils.isEmpty(deviceId)) {
                UmengManager.reportStayDuration(CloudBuyActivity.this, sourcePage,
                        DeviceManager.getInstance().isDeviceOnline(deviceId), duration);
            }
        }
        // The helper is told about the purchase event on every back press, whatever branch
        // follows.
        cloudBase.onPurchaseEvent();
        // After a success or a load failure, back closes the screen, and only a success sets
        // RESULT_OK.
        if (buySucess || loadFail) {
            if(buySucess){
                setResult(Activity.RESULT_OK);
            }
            if (isBanner) {
                backToMainActivity();
            }
            finish();
        } else {
            // Otherwise the web history is tried first; setPayFlag runs only when a step back
            // really happened, and the screen closes when no step was possible.
            if (webGoback() && finsh_flag) {
                if (cloudBase != null) {
                    cloudBase.setPayFlag();
                }
            } else {
                if (isBanner) {
                    backToMainActivity();
                }
                finish();
            }
        }
        return true;
    }

    /**
     * Goes back only when the current page differs from the starting cloudUrl and history allows
     * it, so on the starting page it returns false and the caller closes the screen.
     */
    private boolean webGoback() {
        boolean equals = TextUtils.equals(cloudUrl, cloud_buy_webview.getUrl());
        // Any page under "/wap/careProcloud" hides the right button group before the step back.
        if (!TextUtils.isEmpty(cloud_buy_webview.getUrl()) && cloud_buy_webview.getUrl().contains("/wap/careProcloud")) {
            right_btn_group.setVisibility(View.INVISIBLE);
        }
        if (!equals && cloud_buy_webview != null && cloud_buy_webview.canGoBack()) {
            cloud_buy_webview.goBack();
            return true;
        }
        return false;
    }

    /**
     * Offers to turn on motion detection; OK opens AlarmSettingActivity for this device.
     */
    private void openMotionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.cloud_need_to_open_motion_title);
        builder.setMessage(R.string.cloud_need_to_open_motion_tips);
        builder.setNeutralButton(R.string.cancel_btn, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                builder.create().dismiss();
            }
        });
        builder.setPositiveButton(R.string.ok_btn, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                builder.create().dismiss();
                Intent intent = new Intent(CloudBuyActivity.this, AlarmSettingActivity.class);
                intent.putExtra("deviceId", deviceId);
                startActivity(intent);
            }
        });
        builder.show();
    }

    private void playRewardedAd(String functionId) {
        // The ad slot key depends on whether this is the store build; an empty list means no ad,
        // so only a toast is shown and no dialog.
        ArrayList<ImageTitleBean> imageTitleBeans = AdvertisingManager.Companion.getInstance().getImageTitleBeans(this, BaseApplication.isGooglePlayVersion() ? "pro_Android_en_jili" : "pro_Android_cn_jili");
        if (!imageTitleBeans.isEmpty()) {
            progressDialogs();
            // The dialog opened above is closed once the ad shows or fails. On success, functionId
            // goes back to the page so it can match the reward to its request.
            RewardedAdManager.getInstance().showRewardedAd(this, imageTitleBeans, new RewardedAdCallback() {
                @Override
                public void onSuccess() {
                    JsCallbackSender.getInstance().sendRewardVideo(cloud_buy_webview, functionId);
                }

                @Override
                public void onError() {
                    Toast.makeText(CloudBuyActivity.this, getString(R.string.heart_drill_task_ads_loading), Toast.LENGTH_SHORT).show();
                    dismissDialog();
                }

                @Override
                public void onAdShow() {
                    dismissDialog();
                }
            });
        } else {
            Toast.makeText(this, getString(R.string.heart_drill_task_ads_loading), Toast.LENGTH_SHORT).show();
        }
    }

    private void purchaseSuccess() {
        // Shared devices are left alone, so their alarm policy is never rewritten here.
        if (DeviceManager.getInstance().isSharedDevice(deviceId)) {
            return;
        }
        List<AlarmPolicyBean> alarmList = ZJViewerSdk.getInstance().newPolicyInstance(deviceId).getAlarmPolicyInfo();
        if (alarmList != null) {
            for (AlarmPolicyBean alarmBean : alarmList) {
                if (alarmBean.getPolicyId() == DefaultPolicyIDEnum.MOTION_ALARM.intValue()) {
                    MotionProp motionProp = JsonUtils.fromJson(alarmBean.getProp(), MotionProp.class);
                    if (motionProp != null) {
                        if (motionProp.getMotion() != null) {
                            motionProp.getMotion().getStatus();
                        }
                        if (motionProp.getHuman() != null) {
                            motionProp.getHuman().getStatus();
                        }
                    }
                }

            }
        }
        // The GIF push setting is applied whether or not a motion policy was found in the loop
        // above.
        setPushGif();
    }

    private void setPushGif() {
        // Finds the device's motion alarm policy by its default id and falls back to a freshly
        // created default policy when none exists and a device id is known.
        AlarmPolicyBean motionAlarmPolicy = null;
        List<AlarmPolicyBean> alarmList = ZJViewerSdk.getInstance().newPolicyInstance(deviceId).getAlarmPolicyInfo();
        if (alarmList != null) {
            for (AlarmPolicyBean alarmBean : alarmList) {
                if (alarmBean.getPolicyId() == DefaultPolicyIDEnum.MOTION_ALARM.intValue()) {
                    motionAlarmPolicy = alarmBean;
                    break;
                }
            }
        }
        if (motionAlarmPolicy == null && !TextUtils.isEmpty(deviceId)) {
            motionAlarmPolicy = ZJViewerSdk.getInstance().getPolicyFactoryInstance().createMotionAlarmPolicy(deviceId).getAlarmPolicyBean();
        }
        if (motionAlarmPolicy != null) {
            List<PolicyEventBean> policyEventBeanList = motionAlarmPolicy.getPolicyEventList();
            // An empty or missing event list is replaced by the default policy's list, so a new
            // purchase still gets event outputs to update.
            if ((policyEventBeanList == null || policyEventBeanList.size() == 0) && !TextUtils.isEmpty(deviceId)) {
                policyEventBeanList = ZJViewerSdk.getInstance().getPolicyFactoryInstance().createMotionAlarmPolicy(deviceId).getAlarmPolicyBean().getPolicyEventList();
            }
            if (policyEventBeanList != null && policyEventBeanList.size() > 0) {
                for (PolicyEventBean policyEventBean : policyEventBeanList) {
                    List<OutputBean> outputBeanList = policyEventBean.getOutputList();
                    if (outputBeanList != null && outputBeanList.size() > 0) {
                        for (OutputBean outputBean : outputBeanList) {
                            // Only EVENT outputs are changed: each param is parsed, its push flag
                            // set to GIF and written back as JSON. A param that does not parse
                            // stays as it was.
                            if (outputBean.getIoTType() == AIIoTTypeEnum.EVENT.intValue()) {
                                EventOutputParam eventOutputParam = JsonUtils.fromJson(outputBean.getParam(), EventOutputParam.class);
                                if (eventOutputParam != null) {
                                    eventOutputParam.setPushFlag(PushTypeEnum.PUSH_GIF.intValue());
                                    outputBean.setParam(JsonUtils.toJson(eventOutputParam));
                                }
                            }
                        }
                    }
                }
            }
            // The list is written back even when it is still null or empty.
            motionAlarmPolicy.setPolicyEventList(policyEventBeanList);
            if (!TextUtils.isEmpty(deviceId)) {
                // Both callbacks are empty, so the result of saving the policy is not reported.
                ZJViewerSdk.getInstance().newPolicyInstance(deviceId).setAlarmPolicy(motionAlarmPolicy, new IResultCallback() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onError(int code) {
                    }
                });
            }

        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (cloudBase != null) {
            // The helper is torn down before the final purchase event is sent.
            cloudBase.destory();
            cloudBase.onPurchaseEvent();
        }
        // 允许全屏提醒
        BasicNotificationManager.fullScreenAlert = true;
    }

    private void toStoreTaobao(ProductDetailsEntity productEntity) {
        // The trade manager and chrome client are built once and reused on later calls.
        if (mAlibc == null) {
            mChromeClient = new JsBridgeChromeClient(this);
            mAlibc = new AliBcTradeManager(this, cloud_buy_webview, mChromeClient);
        }
        // A download started by the page opens in a browser when the shopping app is missing. In
        // every case the chrome client is restored and the WebView steps back off the download
        // page.
        cloud_buy_webview.setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) -> {
            if (!AppInstallHelper.isAppInstalled("com.taobao.taobao")) {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                startActivity(intent);
            }
            cloud_buy_webview.setWebChromeClient(mChromeClient);
            cloud_buy_webview.goBack();
        });
        mAlibc.openTaobaoFirst(this, productEntity);
    }

    /**
     * Runs on the main thread and does the same as handleMsg's case 1032, but with no try, so an
     * exception in purchaseSuccess stops the finish.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBuyBackMain(TypedValue2 typedValue) {
        if (typedValue.getType() == 1032) {
            //购买成功回调
            purchaseSuccess();
            cloudBase.onPurchaseEvent();
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    @Override
    public void handleMsg(Message msg) {
        // Nothing is done once finishing. removeMessages drops queued messages with the same code,
        // so a burst of one code is handled once.
        if (!isFinishing()) {
            currencyHandler.removeMessages(msg.what);
            switch (msg.what) {
                case -1:
                    // A hard failure shows the failure layout and clears finsh_flag, so later
                    // progress or message 10 will not hide it until a retry.
                    loadFail = true;
                    finsh_flag = false;
                    load_fail_layout.setVisibility(View.VISIBLE);
                    break;
                case 0:
                    // arg1 carries the load progress, 0 to 100.
                    setWebLoadingProgress(msg.arg1);
                    break;
                case 1:
                    // The success is recorded but the screen stays open; the next back press
                    // closes it with RESULT_OK.
                    buySucess = true;
                    //购买成功回调
                    purchaseSuccess();
                    break;
                case 2:
                    // Marks the failure without showing the failure layout.
                    loadFail = true;
                    break;
                case 5:
                case 7:
                case 8:
                    break;
                case 10:
                    // The page loaded, so the failure layout is hidden, unless a hard failure is
                    // still standing.
                    if (finsh_flag) {
                        load_fail_layout.setVisibility(View.GONE);
                        title_line.setVisibility(View.VISIBLE);
                    }
                    break;
                case 11:
                    try {
                        // obj is a JSON string; any "icon" other than "1" hides the right buttons,
                        // so {"icon":"0"} hides them and {"icon":"1"} leaves them. A missing key
                        // throws and the message is ignored.
                        String operation = (String) msg.obj;
                        if (!TextUtils.isEmpty(operation)) {
                            JSONObject ob = new JSONObject(operation);
                            String iconObj = ob.getString("icon");
                            if (!TextUtils.isEmpty(iconObj) && !"1".equals(iconObj)) {
                                right_btn_group.setVisibility(View.INVISIBLE);
                            }
                        }
                    } catch (Exception e) {
                    }
                    break;
                case 1032:
                    try {
                        purchaseSuccess();
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        cloudBase.onPurchaseEvent();
                        setResult(Activity.RESULT_OK);
                        finish();
                    }
                    break;
                case 2075:
                    // 播放激励视频广告
                    playRewardedAd(msg.getData().getString("functionId"));
                    break;
                case 2076:
                    commodityDataParsing(msg.getData().getString("functionId"), msg.getData().getString("data"));
                    break;
            }
        }
    }

    /**
     * Resets both flags so the retry can hide the failure layout again. Each "%s" in cloudUrl is
     * replaced with the current language. Other % sequences are left as they are.
     */
    public void loadFailLayout() {
        finsh_flag = true;
        loadFail = false;
        // The bar is reset and shown so the retry shows its progress from zero.
        webview_pb.setProgress(0);
        webview_pb.setVisibility(View.VISIBLE);
        cloud_buy_webview.loadUrl(cloudUrl.replace("%s", String.valueOf(ZJUtil.getCurLanguage())));
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (cloudBase != null) {
            // The helper's callback is set again on each start.
            cloudBase.setCallback();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The page name is opened here and closed in onPause, so each visible span is counted
        // once.
        UmengManager.onPageStart("云服务");
        UmengManager.resumeSession(this);
        cloudBase.showToast(0);
    }


    @Override
    protected void onStop() {
        super.onStop();
        // The loading dialog is closed so it is not left open while the activity is hidden.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @AfterViews
    void setViewProperty() {
        if (cloud_buy_webview != null) {
            cloud_buy_webview.setHorizontalScrollBarEnabled(false);
            cloud_buy_webview.setVerticalScrollBarEnabled(false);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, @NotNull KeyEvent event) {
        // The hardware back key only walks web history and does not go through clickBack. It
        // reports no stay duration and sets no result.
        // goBack is asynchronous, so the page gone back to is read from the history before it.
        WebBackForwardList history = cloud_buy_webview.copyBackForwardList();
        WebHistoryItem target = history.getItemAtIndex(history.getCurrentIndex() - 1);
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webGoback()) {
            // Other keys go straight to super, because webGoback is evaluated only for the back
            // key. When no step back is possible, super handles back as usual.
            if (target == null || !target.getOriginalUrl().contains("wap/careProcloud/index.html")) {
                right_btn_group.setVisibility(View.INVISIBLE);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        UmengManager.onPageEnd("云服务");
        UmengManager.pauseSession(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results that carry data are passed to the helper for order checking.
        if (data != null) {
            cloudBase.verifyGooglePayOrder(requestCode, resultCode, data);
        }
    }

    @Override
    public void onLoadingProgress(int progress) {
        setWebLoadingProgress(progress);
    }

    private void setWebLoadingProgress(int progress) {
        webview_pb.setProgress(progress);
        // At 100 the bar is hidden; the failure layout is hidden too only while finsh_flag holds,
        // so progress 100 after message -1 leaves it visible.
        if (progress >= 100) {
            webview_pb.setVisibility(View.GONE);
            if (finsh_flag) {
                load_fail_layout.setVisibility(View.GONE);
            }
        } else {
            webview_pb.setVisibility(View.VISIBLE);
        }
    }

    private void commodityDataParsing(String functionId, String data) {
        // 淘宝和天猫都未安装时跳转应用市场下载淘宝
        if (PhoneUtils.getInstance().isHuaweiOrHonor()) {
            if (!AppInstallHelper.isAppInstalled("com.taobao.taobao") && !AppInstallHelper.isAppInstalled("com.tmall.wireless")) {
                // 应用下载
                AppInstallHelper.openOrDownloadApp(BaseApplication.getInstance(), "com.taobao.taobao", "com.huawei.appmarket");
                return;
            }
        }
        // When data is not a product entity in JSON, a fixed default entity is built that carries
        // the raw data.
        ProductDetailsEntity productEntity = JsonUtils.fromJson(data,ProductDetailsEntity.class);
        if (productEntity == null) {
            productEntity = new ProductDetailsEntity("", "", "29186401", "mm_379110183_1453050117_110208850198", "110208850198", 0, data, "");
        }
        toStoreTaobao(productEntity);
    }

    /**
     * Nothing from this bridge callback is handled here.
     */
    @Override
    public void distribute(@NotNull String functionId, @NotNull String s1, @NotNull String s2) {

    }

    @Override
    public void appBackgroudFinish() {
        // The screen closes as soon as the app reports going to the background.
        finish();
    }
}
