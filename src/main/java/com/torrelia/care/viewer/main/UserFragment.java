/*
 * Builds and runs the user page. onCreateView inflates the layout, routes most rows' clicks to
 * onClick, and shows or hides each row from the PageFunctionModel flags. onActivityCreated and
 * onResume refresh the SMS count, the local cache size, the nickname and avatar, the points
 * balance fetched over Retrofit, and, when the mine-banner flag is on, the banner ads. onClick
 * dispatches by view id to activities, dialogs or logout; logout wipes local tables, SDK state,
 * caches and the stored profile, opens the login screen and finishes the host activity. The
 * EventBus registration in onAttach and the unregistration in onDestroy bracket the nickname
 * subscriber. Click handlers and logout read userId, mDisplayWidth and loadingDialog, which
 * onActivityCreated sets.
 */
package com.torrelia.care.viewer.main;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import api.endpoints.ExtraKeys;
import api.endpoints.WebUrls;
import config.AppWebUrls;

import analytics.AnalyticsManager;
import app.devicecache.DeviceConfigCache;
import holder.TypedValue2;
import account.AccountInfoProvider;
import v2.PageFunctionProvider;

import com.bumptech.glide.Glide;
import com.evlevio.smarthome.viewer.api.IZJViewerUser;
import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.bean.config.UserVCardBean;
import com.evlevio.smarthome.viewer.callback.ICacheSizeCallback;
import com.evlevio.smarthome.viewer.callback.IGetSMSPackageCallback;
import com.evlevio.smarthome.viewer.callback.IRefreshVcardCallback;
import com.evlevio.smarthome.viewer.callback.IResultCallback;
import com.evlevio.smarthome.viewer.util.ZJUtil;
import com.torrelia.care.ad.LoadADCallback;
import com.torrelia.care.ad.qqAD.MyUnifiedBannerView;
import com.torrelia.care.ad.topOnAD.TopOnAdLoader;
import com.torrelia.care.login.OtherLoginHandler;
import com.torrelia.care.umeng.UMManager;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.adapter.DevicesListAdapter;
import com.torrelia.care.viewer.add.ap.ApAddSelectWiFiActivity;
import com.torrelia.care.viewer.alibc.AdViewManager;
import com.torrelia.care.viewer.cloud.CloudBuyActivity;
import com.torrelia.care.viewer.cloud.CloudServiceOrderActivity;
import com.torrelia.care.viewer.databinding.BindPhoneNumberDialogBinding;
import com.torrelia.care.viewer.login.BindPhoneNumberActivity;
import com.torrelia.care.viewer.prologin.MainLoginActivity;
import com.torrelia.care.viewer.push.mediapush.PushHandler;
import com.torrelia.care.viewer.user.AboutActivity;
import com.torrelia.care.viewer.user.HelpActivity;
import com.torrelia.care.viewer.user.LocalAlbumActivity;
import com.torrelia.care.viewer.user.SMSBuyActivity;
import com.torrelia.care.viewer.user.UserInfoActivity;
import com.torrelia.care.viewer.webview.GPRSWebViewActivity;
import com.torrelia.care.viewer.webview.WebViewActivity;
import com.torrelia.carepro.model.ImageTitleBean;
import com.torrelia.custommodule.model.PageFunctionModel;
import com.torrelia.framwork.base.BaseApplication;
import com.torrelia.framwork.callback.AdVertisingCallback;
import com.torrelia.framwork.callback.DialogUtilCallBack;
import com.torrelia.framwork.manager.AdvertisingManager;
import com.torrelia.framwork.manager.DeviceManager;
import com.torrelia.framwork.manager.UmengManager;
import com.torrelia.framwork.network.ApiUrl;
import com.torrelia.framwork.network.model.Imglist;
import com.torrelia.framwork.network.model.ListBean;
import com.torrelia.framwork.network.model.UserPointsQueryReq;
import com.torrelia.framwork.network.model.UserPointsQueryResp;
import com.torrelia.framwork.utiles.EasySP;
import com.torrelia.framwork.utiles.KdToast;
import com.torrelia.framwork.utiles.WindowUtils;
import com.torrelia.framwork.utiles.LoadingDialog;
import com.torrelia.framwork.view.RoundImageView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.Nullable;
import org.litepal.LitePal;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 功能描述：用戶信息
 *
 */
public class UserFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Row whose visibility follows the getMyPoints flag; clicking it opens the advert page in
     * CloudBuyActivity.
     */
    private RelativeLayout other_ad_layout;
    /**
     * Container that refreshAdView fills with banner ads. It starts from the isShowMineBanner
     * flag, then ad callbacks show or hide it.
     */
    private RelativeLayout other_ad_layout2;
    private View user_cloud_layout;
    private View sms_buy_layout;
    private View top_layout;
    private View user_ai_cloud_layout;
    private RoundImageView user_img;
    private View logout_btn;
    private View loacal_album_layout;
    private View user_store_ll;
    private View about_layout;
    private View clear_cache_rl;
    /**
     * Filled by getCacheSize: either a fixed "0 KB" or a size formatted from bytes.
     */
    private TextView cache_size_tv;
    /**
     * Set in onActivityCreated and used to build the cloud purchase URL. Other code re-reads the
     * user id from the SDK at the point of use.
     */
    private String userId;
    /**
     * Host activity captured in onAttach. logoutSuccess casts it back to Activity to unregister
     * push and to finish it.
     */
    private Context context;
    private TextView nickname_tv;
    /**
     * Bind-phone dialog created by notBindPhonNumber. The cancel and to_binding click branches
     * dismiss it, so they rely on that dialog having been shown first.
     */
    private AlertDialog mBuilder;
    private boolean mIsGotoSign;
    public static String TAG = "UserFragment";
    /**
     * Screen width in pixels, measured in onActivityCreated. The bind-phone dialog takes three
     * quarters of it, for example 810 px on a 1080 px screen.
     */
    private int mDisplayWidth;
    public boolean isShow = true;
    /**
     * Latest SMS count from getMsgNum, passed to SMSBuyActivity as "sms_num". It stays 0 until the
     * first successful query, and errors leave the old value in place.
     */
    private int mSmsNum;
    private View intelligent_service;
    /**
     * Retries left for the points query. Each failure lowers it by one, and it goes back to 3
     * after any response or once retries run out. It is one counter shared by every getUserPoints
     * call.
     */
    private int requestCount = 3;
    /**
     * Feature flags loaded in onCreateView. onResume reads isShowMineBanner from it, which relies
     * on the view having been created before resume.
     */
    private PageFunctionModel pageFunctionModel;
    private AppCompatTextView sign_integral_tv;
    private LoadingDialog loadingDialog;


    /**
     * Keeps the activity as context and registers for EventBus here, so onChangeNickName can
     * receive events before the view exists.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        context = activity;
        EventBus.getDefault().register(this);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.user, container, false);
        // The flags are fetched before any visibility decision below uses them.
        pageFunctionModel = PageFunctionProvider.getPageFunction(getContext());
        nickname_tv = view.findViewById(R.id.nickname_tv);
        logout_btn = view.findViewById(R.id.logout_btn);
        sign_integral_tv = view.findViewById(R.id.sign_integral_tv);
        // Shows a zero balance by substituting "0" for the placeholder until getUserPoints gets a
        // response.
        sign_integral_tv.setText(getString(R.string.heart_drill_list).replace("%1$s", "0"));
        //显示积分
        getUserPoints();
        logout_btn.setOnClickListener(this);
        View data_recharge_layout = view.findViewById(R.id.data_recharge_layout);
        synchronized (UserFragment.class) {
            data_recharge_layout.setOnClickListener(this);
            view.findViewById(R.id.help_layout).setOnClickListener(this);
            sms_buy_layout = view.findViewById(R.id.sms_buy_layout);
            sms_buy_layout.setOnClickListener(this);
            top_layout = view.findViewById(R.id.top_layout);
            view.findViewById(R.id.user_setting_iv).setOnClickListener(this);
            user_img = view.findViewById(R.id.profile_photo_iv);
            user_img.setOnClickListener(this);
            intelligent_service = view.findViewById(R.id.intelligent_service);
            intelligent_service.setOnClickListener(this);
            user_cloud_layout = view.findViewById(R.id.user_cloud_layout);
            user_cloud_layout.setOnClickListener(this);
            other_ad_layout = view.findViewById(R.id.other_ad_layout);
            other_ad_layout.setOnClickListener(this);
            other_ad_layout2 = view.findViewById(R.id.other_ad_layout2);
            about_layout = view.findViewById(R.id.about_layout);
            about_layout.setOnClickListener(this);
            clear_cache_rl = view.findViewById(R.id.clear_cache_rl);
            cache_size_tv = view.findViewById(R.id.cache_size_tv);
            clear_cache_rl.setOnClickListener(this);
            loacal_album_layout = view.findViewById(R.id.loacal_album_layout);
            loacal_album_layout.setOnClickListener(this);
            user_store_ll = view.findViewById(R.id.user_store_ll);
            user_store_ll.setOnClickListener(this);
            // Rows whose flag is off become GONE and free their space. The SMS and data rows
            // instead become INVISIBLE, so they keep their slots in the layout.
            other_ad_layout2.setVisibility(pageFunctionModel.getAd().isShowMineBanner() ? View.VISIBLE : View.GONE);
            loacal_album_layout.setVisibility(pageFunctionModel.getMe().isAlbum() ? View.VISIBLE : View.GONE);
            intelligent_service.setVisibility(pageFunctionModel.getMe().isIntelligentService() ? View.VISIBLE : View.GONE);
            user_store_ll.setVisibility(pageFunctionModel.getMe().isDiscover() ? View.VISIBLE : View.GONE);
            other_ad_layout.setVisibility(pageFunctionModel.getMe().getMyPoints() ? View.VISIBLE : View.GONE);
            about_layout.setVisibility(pageFunctionModel.getMe().getAbout().isShow() ? View.VISIBLE : View.GONE);
            view.findViewById(R.id.help_layout).setVisibility(pageFunctionModel.getMe().getHelp().isShow() ? View.VISIBLE : View.GONE);
            user_cloud_layout.setVisibility(pageFunctionModel.getMe().isCloudStorage() ? View.VISIBLE : View.GONE);
            sms_buy_layout.setVisibility(pageFunctionModel.getMe().isSubSMS() ? View.VISIBLE : View.INVISIBLE);
            data_recharge_layout.setVisibility(pageFunctionModel.getMe().isDataUsage() ? View.VISIBLE : View.INVISIBLE);
            // True only when cloud storage, SMS, data usage and intelligent service are all off;
            // the value-added section is then GONE. If any one flag is on, the variable is false
            // and the section shows.
            boolean isShowValueAddedService = !pageFunctionModel.getMe().isCloudStorage() && !pageFunctionModel.getMe().isSubSMS() &&
                    !pageFunctionModel.getMe().isDataUsage() && !pageFunctionModel.getMe().isIntelligentService();
            view.findViewById(R.id.value_added_services_layout).setVisibility(isShowValueAddedService ? View.GONE : View.VISIBLE);
            View main_layout = view.findViewById(R.id.main_layout);
            // A boolean resource chooses the page background: a plain colour or the login
            // background image.
            if (getResources().getBoolean(com.torrelia.care.viewer.R.bool.personal_use_bgColor)) {
                main_layout.setBackgroundResource(R.color.personal_bg_color);
            } else {
                main_layout.setBackgroundResource(R.mipmap.login_bg);
            }
        }
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs only while the fragment is attached, because getActivity() is dereferenced for the
        // display metrics.
        if (isAdded()) {
            getCacheSize();
            getMsgNum();
            userId = ZJViewerSdk.getInstance().getUserInstance().getUserId();
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            mDisplayWidth = dm.widthPixels;
        }

        // Taken outside the isAdded guard. The logout confirm shows it and logoutSuccess dismisses
        // it.
        loadingDialog = LoadingDialog.getInstance();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause under the same page label, so the analytics page time
        // covers the visible period.
        UmengManager.onPageStart("我");
        getMsgNum();
        getCacheSize();
        getUserInfo();
        // Requests two ad lists, choosing their codes by isGooglePlayVersion. Each refreshAdView
        // call clears the container before adding its own view. So when both lists produce a view,
        // the Native2 ad is the one left showing.
        if (pageFunctionModel.getAd().isShowMineBanner()) {
            AdvertisingManager.Companion companion = AdvertisingManager.Companion;
            refreshAdView(companion.getInstance().getImageTitleBeans(requireActivity(), BaseApplication.isGooglePlayVersion() ? "pro_Android_en_Me" : "pro_Android_cn_Me"));
            refreshAdView(companion.getInstance().getImageTitleBeans(requireActivity(), BaseApplication.isGooglePlayVersion() ? "pro_Android_en_Native2" : "pro_Android_cn_Native2"));
        }

        //显示积分
        getUserPoints();
        // Runs after getUserInfo, so it only patches the stored vCard and does not change the text
        // already shown.
        setThirdNickName();
    }

    /**
     * Asks the SDK for the SMS package and keeps only msgNum. onActivityResult calls it again
     * after the purchase screen returns.
     */
    private void getMsgNum() {
        ZJViewerSdk.getInstance().getChargeInstance().getSMSPackage(new IGetSMSPackageCallback() {
            @Override
            public void onError(int errorCode) {

            }

            @Override
            public void onSuccess(int msgPackage, int msgNum) {
                mSmsNum = msgNum;
            }
        });
    }

    private void getCacheSize() {

        // The SDK reports size in KB. 2048, for example, becomes 2,097,152 bytes before
        // formatting. The 1024L keeps that multiplication in long, so large sizes do not overflow
        // int.
        ZJViewerSdk.getInstance().getUserInstance().getLocalCacheSize(new ICacheSizeCallback() {
            @Override
            public void onError(int errorCode) {

            }

            @Override
            public void onGetDiskCacheSize(int size) {
                if (size == 0) {
                    cache_size_tv.setText("0 KB");
                } else {
                    // size 以KB为单位
                    cache_size_tv.setText(Formatter.formatFileSize(context, size * 1024L));
                }
                // Makes the row clickable again once a size has arrived.
                clear_cache_rl.setClickable(true);
            }
        });

    }


    public void showUserFragment() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Does nothing if the activity is gone or finishing, since the bottom dialog needs a live
     * activity.
     */
    private void clearCache() {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        View clearCacheView = LayoutInflater.from(getContext()).inflate(R.layout.clear_catch_layout, null, false);
        // The dialog shown for clearCacheView is cast to LoadingDialog so each button can dismiss
        // it.
        final LoadingDialog dialog = (LoadingDialog) LoadingDialog.getInstance().showBottomDialog(requireActivity(),clearCacheView);
        View clearThreeDayCatch = clearCacheView.findViewById(R.id.clear_three_day_catch);
        View clearAllCatch = clearCacheView.findViewById(R.id.clear_all_catch);
        View cancelBtn = clearCacheView.findViewById(R.id.cancel_btn);
        // The clear_three_day_catch button passes 3 and the clear_all_catch button below passes 0.
        // Either way, success or error, the size is re-read and the dialog closes.
        clearThreeDayCatch.setOnClickListener(v -> ZJViewerSdk.getInstance().getUserInstance().cleanLocalCache(3, new IResultCallback() {
            @Override
            public void onError(int errorCode) {
                getCacheSize();
                dialog.dismiss();
            }

            @Override
            public void onSuccess() {
                getCacheSize();
                dialog.dismiss();
            }
        }));
        clearAllCatch.setOnClickListener(v -> ZJViewerSdk.getInstance().getUserInstance().cleanLocalCache(0, new IResultCallback() {
            @Override
            public void onError(int errorCode) {
                getCacheSize();
                dialog.dismiss();
            }

            @Override
            public void onSuccess() {
                getCacheSize();
                dialog.dismiss();
            }
        }));
        // Cancel only closes the sheet; no cache call is made.
        cancelBtn.setOnClickListener(v -> dialog.dismiss());
    }

    /**
     * Reads the nickname from AccountInfoProvider. The avatar comes from EasySP "userIcon" for
     * third-party logins, otherwise from the owner vCard photo.
     */
    private void getUserInfo() {
        nickname_tv.setText(AccountInfoProvider.getInstance(context).getNickName());
        String userIcon = "";
        boolean isByThird = EasySP.getInstance(context).getBoolean("isLoginByThird", false);
        if (isByThird) {
            userIcon = EasySP.getInstance(context).getString("userIcon", "");
        } else {
            UserVCardBean bean = ZJViewerSdk.getInstance().getUserInstance().getOwnerVCardInfo();
            if (bean != null) {
                userIcon = bean.getPhotoProfile();
            }
        }

        // With no icon the method returns and leaves whatever image user_img already shows.
        if (TextUtils.isEmpty(userIcon))
            return;
        if (userIcon.contains("http:")) {
            userIcon = userIcon.replace("http:", "https:");
        }
        Glide.with(this).load(userIcon).into(user_img);
    }

    /**
     * Builds the bind-phone dialog. Its binding receives this fragment, and its cancel and
     * to_binding ids are handled in onClick.
     */
    private void notBindPhonNumber() {
        View notBindPhoneNumber = LayoutInflater.from(getContext()).inflate(R.layout.bind_phone_number_dialog, null);
        mBuilder = new AlertDialog.Builder(getContext(), R.style.dialogNoBg).create();
        BindPhoneNumberDialogBinding bindPhoneNumberDialogBinding = DataBindingUtil.bind(notBindPhoneNumber);
        bindPhoneNumberDialogBinding.setUserFragment(this);
        // show() runs before the window is used: the content view and the 3/4-width attributes are
        // applied to the window of the shown dialog.
        mBuilder.show();
        Window window = mBuilder.getWindow();
        window.setContentView(bindPhoneNumberDialogBinding.getRoot());
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = mDisplayWidth * 3 / 4;
        window.setAttributes(lp);
    }

    /**
     * True when the owner account has a non-empty mobile number. The SMS branch checks it before
     * opening the purchase screen.
     */
    private boolean isPhoneNumber() {
        return !TextUtils.isEmpty(ZJViewerSdk.getInstance().getUserInstance().getOwnerAccountInfo().getMobile());
    }

    @Override
    public void onPause() {
        super.onPause();
        UmengManager.onPageEnd("我");
    }

    /**
     * Every branch runs only while the fragment is attached, since most of them call getString or
     * start activities.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (isAdded()) {
            if (id == R.id.logout_btn) {
                //退出登录
                LoadingDialog dialog = LoadingDialog.getInstance();
                dialog.show(requireActivity(), new DialogUtilCallBack() {
                    @Override
                    public void onConfirm() {
                        // Deletes all rows of these two LitePal tables before logging out.
                        LitePal.deleteAll(ListBean.class);
                        LitePal.deleteAll(Imglist.class);
                        WindowUtils.INSTANCE.release();
                        String umengAlias = EasySP.getInstance(context).getString(ExtraKeys.UMENG_ALIAS);
                        UMManager.deleteAlias2(getContext(), umengAlias);
                        dialog.dismiss();
                        // Resets the shared group id held by ApAddSelectWiFiActivity.
                        ApAddSelectWiFiActivity.mGroupId = "";
                        if (getActivity() != null && !getActivity().isFinishing()) {
                            // Shows the loading dialog only if the activity can still host it;
                            // logoutSuccess dismisses it.
                            loadingDialog.showLoading(getActivity());
                        }
                        // Order: SDK logout, clear the device ids, run logoutSuccess (which starts
                        // login and finishes the host), then post event type 1005.
                        ZJViewerSdk.getInstance().getUserInstance().logout();
                        DeviceManager.getInstance().clearEventDeviceIds();
                        logoutSuccess();
                        EventBus.getDefault().post(new TypedValue2<>(1005));
                    }

                    @Override
                    public void onCancel() {
                        dialog.dismiss();
                    }
                });
                // These settings are applied to the dialog after show() was called with the
                // callbacks.
                dialog.setCancelable(false);
                dialog.setMessage(getString(R.string.is_out_login));
                dialog.setCancelText(getString(R.string.cancel_btn));
                dialog.setConfirmText(getString(R.string.ok_btn));
                dialog.setCancelTextColor(R.color.theme_color);
                dialog.setConfirmTextColor(R.color.theme_color);
            } else if (id == R.id.data_recharge_layout) {//GPRS充值
                Intent intent = new Intent(getContext(), GPRSWebViewActivity.class);
                intent.putExtra("web_url", WebUrls.getUserCharge4GUrl3());
                intent.putExtra("title", getResources().getString(R.string.camera_data_recharge));
                intent.putExtra("phone_number", "1364165454654449885");
                intent.putExtra("deviceId", "");
                startActivity(intent);
            }
            else if (id == R.id.follow_weixin_layout) {
                UmengManager.onEvent(getContext(), "关注微信");
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("web_url", WebUrls.getAttentionWechatUrl());
                intent.putExtra("title", getResources().getString(R.string.attention_weixin));
                startActivity(intent);
            }
            else if (id == R.id.loacal_album_layout) {
                UmengManager.onEvent(getContext(), "相册");
                Intent intent = new Intent(context, LocalAlbumActivity.class);
                startActivity(intent);
            }
            else if (id == R.id.user_cloud_layout) {
                Intent intent = new Intent(requireContext(), CloudBuyActivity.class);
                intent.putExtra("source_page", "云录制");
                intent.putExtra("web_url", WebUrls.getUserCloudPurchaseUrl3(userId, "2.8.7"));
                intent.putExtra("purchase_page_type", "purchase_page_type_cloud");
                startActivity(intent);
            } else if (id == R.id.user_store_ll) {
                Intent intent = new Intent(requireActivity(), CloudServiceOrderActivity.class);
                intent.putExtra("web_url", WebUrls.getOrderListFullUrl());
                startActivity(intent);
            } else if (id == R.id.user_setting_iv || id == R.id.profile_photo_iv) {
                UmengManager.onEvent(getContext(), "个人资料");
                Intent intent = new Intent(context, UserInfoActivity.class);
                startActivity(intent);
            } else if (id == R.id.sms_buy_layout) {
                UmengManager.onEvent(getContext(), "短信报警");
                // Without a bound phone the bind dialog opens. Otherwise the purchase screen
                // starts with request 8007, and onActivityResult answers that code by re-reading
                // the SMS count.
                if (!isPhoneNumber()) {
                    notBindPhonNumber();
                } else {
                    Intent intent = new Intent(context, SMSBuyActivity.class);
                    intent.putExtra("sms_num", mSmsNum);
                    startActivityForResult(intent, 8007);
                }
            } else if (id == R.id.other_ad_layout) {
                mIsGotoSign = true;
                Intent intent = new Intent(context, CloudBuyActivity.class);
                intent.putExtra("title", "广告跳转");
                // %1$d takes the current language code and %2$s the user id. Language 1 and uid
                // "u1", for example, give base + "/wap/advert/index.html?language=1&uid=u1".
                intent.putExtra("web_url",
                        String.format(WebUrls.getBaseDomain() + "/wap/advert/index.html?language=%1$d&uid=%2$s", ZJUtil.getCurLanguage(),
                                ZJViewerSdk.getInstance().getUserInstance().getUserId()));
                startActivity(intent);
            } else if (id == R.id.help_layout) {
                UmengManager.onEvent(getContext(), "帮助");
                startActivity(new Intent(context, HelpActivity.class));
            } else if (id == R.id.clear_cache_rl) {
                UmengManager.onEvent(getContext(), "清理缓存");
                clearCache();
            } else if (id == R.id.about_layout) {
                UmengManager.onEvent(getContext(), "关于");
                startActivity(new Intent(context, AboutActivity.class));
            } else if (id == R.id.cancel) {
                // Reached from the bind-phone dialog's cancel button.
                mBuilder.dismiss();
            } else if (id == R.id.to_binding) {
                // Opens the binding screen, then closes the dialog.
                startActivity(new Intent(getContext(), BindPhoneNumberActivity.class));
                mBuilder.dismiss();
            } else if (id == R.id.intelligent_service) {
                // Only a CareMainActivity host can open the intelligent service page; any other
                // host ignores the click.
                if (getActivity() instanceof CareMainActivity) {
                    ((CareMainActivity) getActivity()).jumpToIntelligentService();
                }
            }

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 10 shows a success toast only on RESULT_OK. Request 8007 refreshes the SMS count
        // whatever the result.
        if (requestCode == 10) {
            if (resultCode == Activity.RESULT_OK) {
                KdToast.showToast(R.string.cloudservice_transfer_success_alert, R.mipmap.success_icon);
            }
        } else if (requestCode == 8007) {
            getMsgNum();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Clears device caches, the third-party login, account info, push and the device list, then
     * starts MainLoginActivity. It removes all activities and blanks the stored icon and nickname
     * before finishing the host.
     */
    private void logoutSuccess() {
        loadingDialog.dismiss();
        DeviceConfigCache.getInstance().clearDeviceConfigs();
        DeviceConfigCache.getInstance().clearDeviceStates();

        OtherLoginHandler.getInstance().logout();
        AccountInfoProvider.getInstance(context).clear();

        // Assumes the context captured in onAttach is still the activity.
        PushHandler.getInstance().unregisterPush((Activity) context);
        DevicesListAdapter.getDeviceList().clear();
        Intent intent = new Intent();
        intent.setClass(context, MainLoginActivity.class);
        ZJLog.d("Login", "logoutSuccess");
        startActivity(intent);

        // Runs after startActivity, so the login screen's launch is already requested when the
        // other activities are removed.
        BaseApplication.getInstance().removeAllActivity();
        EasySP.getInstance(context).putString("userIcon", "");
        clearNickName();
        ((Activity) context).finish();
    }

    /**
     * Blanks the nickname and photo in the cached vCard and in the stored "nickname" entry. A
     * missing owner vCard is skipped.
     */
    private void clearNickName() {
        IZJViewerUser iZJViewerUser = ZJViewerSdk.getInstance().getUserInstance();
        UserVCardBean userVCardBean = iZJViewerUser.getOwnerVCardInfo();
        if (userVCardBean != null) {
            userVCardBean.setNickName("");
            userVCardBean.setPhotoProfile("");
            iZJViewerUser.setOwnerVCardInfo(userVCardBean);
        }
        EasySP.getInstance(requireContext()).putString("nickname", "");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeNickName(TypedValue2 messageEvent) {
        int type = messageEvent.getType();
        // 昵称变更消息
        if (type == 1045 || type == 1070) {
            String nickName = (String) messageEvent.getData();
            if (nickname_tv != null) {
                nickname_tv.setText(nickName);
            }
        }

    }

    /**
     * Builds a request whose SEQID is the current time in milliseconds and whose body holds the
     * user id. A new Retrofit client is built for each call and posts to pointsQueryUrl.
     */
    private void getUserPoints() {
        String uid = ZJViewerSdk.getInstance().getUserInstance().getUserId();
        UserPointsQueryReq userPointsQueryReq = new UserPointsQueryReq();
        userPointsQueryReq.setSEQID(String.valueOf(System.currentTimeMillis()));
        UserPointsQueryReq.Body body = userPointsQueryReq.new Body();
        body.setUid(uid);
        userPointsQueryReq.setBODY(body);

        new Retrofit.Builder().baseUrl(AppWebUrls.getBaseUrl()).addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create()).build().create(ApiUrl.class)
                .postUserPoints(WebUrls.pointsQueryUrl, userPointsQueryReq).enqueue(new Callback<UserPointsQueryResp>() {
            @Override
            public void onFailure(Call<UserPointsQueryResp> call, Throwable t) {
                ZJLog.d("UsePoints/PointsQuery", t.toString());

                // A failed call cannot be re-enqueued, so a clone is enqueued with the same
                // callback. Starting from 3, failures take the counter to 2, 1 and 0; the fourth
                // failure resets it to 3 and stops. That makes four requests at most.
                if (requestCount > 0) {
                    Call<UserPointsQueryResp> call2 = call.clone();
                    call2.enqueue(this);
                    requestCount--;
                } else {
                    requestCount = 3;
                }
            }

            @Override
            public void onResponse(Call<UserPointsQueryResp> call, Response<UserPointsQueryResp> response) {
                requestCount = 3;
                // Updates the text only while attached with a successful, non-null body; a missing
                // BODY shows 0 points.
                if (isAdded() && response.isSuccessful() && null != response.body()) {
                    int points = 0;
                    if (null != response.body() && null != response.body().getBODY()) {
                        points = response.body().getBODY().getPoints();
                    }
                    sign_integral_tv.setText(String.format(getString(R.string.heart_drill_list), String.valueOf(points)));
                }
            }
        });
    }

    /**
     * 刷新广告
     *
     * @param advertisingList
     */
    private void refreshAdView(ArrayList<ImageTitleBean> advertisingList) {
        // An empty list changes nothing. Otherwise the first item's ad source chooses how the
        // banner is built.
        ZJLog.d("UserFragment", "advertising = " + advertisingList);
        if (!advertisingList.isEmpty()) {
            ImageTitleBean bannerInfoFirst = advertisingList.get(0);
            // For Topon the container is cleared and its start margin is passed as padding. The
            // container shows only when the ad loads successfully.
            if ("Topon".equals(bannerInfoFirst.getAdsource())) {
                other_ad_layout2.removeAllViews();
                int startPadding = ((ConstraintLayout.LayoutParams) other_ad_layout2.getLayoutParams()).getMarginStart();
                TopOnAdLoader.INSTANCE.showAd(requireActivity(), other_ad_layout2, startPadding,
                        bannerInfoFirst, new LoadADCallback() {
                            @Override
                            public void onAdShow() {
                            }

                            @Override
                            public void onLoadAdSuccess() {
                                other_ad_layout2.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onLoadAdError(String errormsg) {

                            }

                            @Override
                            public void onAdClose() {

                            }
                        });
            } else {
                // The first item's ad code is kept so onADClosed can tell which kind of banner
                // closed.
                String adcode = bannerInfoFirst.getAdcode();
                View advertisingView = new AdViewManager().createAdView(requireActivity(), advertisingList, new AdVertisingCallback() {
                    @Override
                    public void onError(int errorCode) {

                    }

                    @Override
                    public void onADClick(int position, @Nullable ImageTitleBean advertisingInfo) {

                        // Items whose click value is 0 ignore clicks.
                        if (advertisingInfo.getClick() == 0) {
                            return;
                        }
                        try {
                            // Only banners with the Me codes record a click event.
                            if ("pro_Android_cn_Me".equals(advertisingInfo.getAdcode()) || "pro_Android_en_Me".equals(advertisingInfo.getAdcode())) {
                                AnalyticsManager.obtain(requireContext()).trackEvent(requireContext(),
                                        "diamond_me_banner", "ad_clicks", "点击次数");
                            }
                            // 调起系统浏览器
                            if ("1".equals(advertisingInfo.getJumpType())) {
                                Uri adapkUrl = Uri.parse(advertisingInfo.getClickUrl());
                                Intent intent = new Intent(Intent.ACTION_VIEW, adapkUrl);
                                startActivity(intent);

                            } else if (!TextUtils.isEmpty(advertisingInfo.getClickUrl())) {

                                Intent intent = new Intent(context, CloudBuyActivity.class);
                                intent.putExtra("title", "广告跳转");
                                intent.putExtra("web_url",
                                        advertisingInfo.getClickUrl() + String.format("?language=%1$d&uid=%2$s", ZJUtil.getCurLanguage(),
                                                ZJViewerSdk.getInstance().getUserInstance().getUserId()));
                                startActivity(intent);
                            }
                        } catch (Exception e) {
                            // Any exception from parsing or starting the activity is logged, and
                            // the click is otherwise dropped.
                            ZJLog.d("imageSlideshow", "image to actvitiy failed " + " e = " + e);
                        }

                    }

                    @Override
                    public void onADExposure() {
                    }

                    @Override
                    public void onADClosed() {
                        //一级Banner广告不支持关闭
                        if (!("pro_Android_cn_Me".equals(adcode) || "pro_Android_en_Me".equals(adcode))) {
                            other_ad_layout2.setVisibility(View.GONE);
                        }

                    }
                });
                // A MyUnifiedBannerView does not show anything until loadAD is called on it.
                if (advertisingView instanceof MyUnifiedBannerView) {
                    ((MyUnifiedBannerView) advertisingView).loadAD();
                }
                //一级Banner广告不支持关闭
                if (advertisingView != null) {
                    // Replaces any earlier ad, shows the container and tags it with the first
                    // item. A null view leaves the container as it was.
                    if (other_ad_layout2.getChildCount() > 0) {
                        other_ad_layout2.removeAllViews();
                    }

                    other_ad_layout2.setVisibility(View.VISIBLE);
                    other_ad_layout2.addView(advertisingView);
                    other_ad_layout2.setTag(bannerInfoFirst);
                }
            }
        }
    }

    private void setThirdNickName() {
        UserVCardBean bean = ZJViewerSdk.getInstance().getUserInstance().getOwnerVCardInfo();
        // Refreshes the vCard when no mobile is stored, or when a vCard exists with an empty
        // nickname. A missing vCard with a mobile present skips the refresh.
        if (TextUtils.isEmpty(AccountInfoProvider.getInstance(getContext()).getMobile()) ||
                (bean != null && TextUtils.isEmpty(bean.getNickName()))) {
            String userId = ZJViewerSdk.getInstance().getUserInstance().getUserId();
            ZJViewerSdk.getInstance().getUserInstance().refreshUserVCardInfo(userId, new IRefreshVcardCallback() {
                @Override
                public void onError(int errorCode) {
                    ZJLog.d("refreshUserVCardInfo", "refreshUserVCardInfo fiald error code = " + errorCode);
                }

                @Override
                public void onGetUserVcardInfo(UserVCardBean userVCardBean) {
                    // Only an empty server nickname is filled from AccountInfoProvider and saved
                    // back as the owner vCard.
                    if (TextUtils.isEmpty(userVCardBean.getNickName())) {
                        userVCardBean.setNickName(AccountInfoProvider.getInstance(getContext()).getNickName());
                        ZJViewerSdk.getInstance().getUserInstance().setOwnerVCardInfo(userVCardBean);
                    }
                }
            });
        }
    }

}
