/*
 * Runs the app's main screen: five bottom tab entries switch between five fragments that all live
 * in one content container. onCreate first finds the views and reads the page configuration, then
 * adds the fragments, registers a system broadcast receiver and an EventBus subscriber, and hands
 * SDK, ad and notification setup to a worker thread. onDestroy undoes both registrations. Each tab
 * change goes through showFragment, which opens a new transaction in the shared transaction field,
 * lets hideOtherFragment add hide steps to it, updates the tab icons and then commits. EventBus
 * events carrying integer type codes are routed to the message, device-list and service tabs, to a
 * re-login, and to an app-version check that can show an update dialog, which onResume also runs.
 */
package com.torrelia.care.viewer.main;

import android.app.ActivityManager;
import com.evlevio.smarthome.viewer.constant.EventTypeID;
import com.torrelia.hubiotmodule.camera_device.mainList.DeviceListFragment;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Process;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bumptech.glide.Glide;
import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.bean.config.AdNoticeBean;
import com.evlevio.smarthome.viewer.bean.config.EventBean;
import com.evlevio.smarthome.viewer.bean.config.UserVCardBean;
import com.evlevio.smarthome.viewer.callback.IAdNoticeListener;
import com.evlevio.smarthome.viewer.callback.IRefreshVcardCallback;
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum;
import com.evlevio.smarthome.viewer.constant.DeviceTypeEnum;
import com.evlevio.smarthome.viewer.constant.ErrorEnum;
import com.eightbitlab.rxbus.Bus;
import com.torrelia.care.modelBean.AppVersionNotice;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.alibc.AliBcTradeManager;
import com.torrelia.care.viewer.alibc.NoticeManager;
import com.torrelia.care.viewer.feedback.FeedbackManager;
import com.torrelia.care.viewer.message.CloudFileManager;
import com.torrelia.care.viewer.message.MessageDetailsActivity;
import com.torrelia.care.viewer.message.MessageFragment;
import com.torrelia.care.viewer.push.manager.NotifacationClickManager;
import com.torrelia.care.viewer.push.mediapush.MediaPushBean;
import com.torrelia.care.viewer.push.mediapush.NotificationManager;
import com.torrelia.care.viewer.push.mediapush.PushHandler;
import com.torrelia.carepro.resourcesmodule.PhoneUtils;
import com.torrelia.carepro.resourcesmodule.ThreadPoolManager;
import com.torrelia.carepro.tools.DateUtils;
import com.torrelia.custommodule.model.PageFunctionModel;
import com.torrelia.framwork.base.BaseApplication;
import com.torrelia.framwork.manager.AdvertisingManager;
import com.torrelia.framwork.manager.UmengManager;
import com.torrelia.framwork.push.BasicNotificationManager;
import com.torrelia.framwork.utiles.EasySP;
import com.torrelia.framwork.utiles.FileUtil;
import com.torrelia.framwork.utiles.NetWorkUtil;
import com.torrelia.framwork.utiles.StatusBarHelper;
import com.torrelia.framwork.utiles.StringUtils;
import com.torrelia.hubiotmodule.alarmStrongReminder.AlarmStrongReminderActivity;
import com.torrelia.hubiotmodule.nvrDevice.storage.NVRLocalStorageActivity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import holder.TypedValue2;
import bean.EventListRefreshEvent;
import account.AccountInfoProvider;
import v2.PageFunctionProvider;

/**
 * Acts as the single click listener for all five tab layouts. Tab indexes mean the same thing in
 * showFragment, hideOtherFragment and changeImageView: 0 device list, 1 messages, 2 intelligent
 * service, 3 store, 4 user.
 */
public class CareMainActivity extends BaseActivity implements View.OnClickListener {
    private final String TAG = CareMainActivity.class.getSimpleName();
    private DeviceListFragment deviceListFragment;
    private UserFragment userFragment;
    private StoreFragment storeFragment;
    private MessageFragment messageFragment;

    private IntelligentServiceFragment serviceFragment;

    private PageFunctionModel pageFunctionModel;

    /**
     * This field is shared state. hideOtherFragment only adds steps to whatever transaction is
     * stored here, so a caller must begin a new transaction and assign it to this field first.
     */
    FragmentTransaction transaction;

    // 底部按钮

    private ImageView device_iv, user_img, message_img, intelligent_service_img, store_img;
    private TextView device_tv, user_txt, message_txt, intelligent_service_txt, store_txt;
    private RelativeLayout user_layout, intelligent_service, device_layout, message_layout, store_layout;

    /**
     * Set to true once setup in onCreate gets this far, and cleared at the end of the first
     * onResume. This class does not read it anywhere else.
     */
    private boolean mIsCreate = false;

    /**
     * Holds the index of the last tab requested, from 0 to 4. initFragment and showFragment write
     * it; nothing in this class reads it.
     */
    private int mCurrentTab = 0;
    /**
     * Set to true in onStart and not reset anywhere in this class.
     */
    private boolean isOnStart = false;

    /**
     * This is a static field, so it belongs to the class rather than to one activity instance. It
     * becomes true as soon as onCreate gets past super.onCreate.
     */
    public static boolean isRequestMessage = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Any exception during setup finishes the activity instead of crashing. Steps after the
        // failing one do not run, so the activity can be left partly registered, for example with
        // the receiver registered but without the EventBus subscription.
        try {
            // Android requires window features to be requested before content is set, which is why
            // this call comes before setContentView.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            super.onCreate(savedInstanceState);
            isRequestMessage = true;
            setContentView(true, R.layout.main_layout);
            AppInitializer.init(CareViewerApplication.getInstance());
            mIsCreate = true;
            // The page configuration has to be loaded before initView, which reads its tab-bar
            // flags to decide which tabs are visible. The worker thread below also reads its ad
            // flag.
            pageFunctionModel = PageFunctionProvider.getPageFunctionModel(this);
            StatusBarHelper.create(this).apply();
            setAlarmMarginTop(true);
            // initView must run before initFragment, because initFragment calls changeImageView,
            // which uses the image and text views that initView finds.
            initView();
            initFragment();
            // The filter includes screen on and off, but onReceive only acts on connectivity
            // changes and user-present broadcasts, so screen events are received and ignored.
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_SCREEN_ON);
            filter.addAction(Intent.ACTION_SCREEN_OFF);
            filter.addAction(Intent.ACTION_USER_PRESENT);
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            filter.setPriority(1000);
            // The same device test is repeated in onDestroy so that the receiver is unregistered
            // from the same place it was registered. If you change one of the two conditions,
            // change the other to match.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && Build.MODEL.contains("V1818A") && Build.MODEL.contains("A3000") &&Build.MODEL.contains("A6000")) {
                LocalBroadcastManager.getInstance(this).registerReceiver(broadReceiver, filter);
            } else {
                registerReceiver(broadReceiver, filter);
            }

            PushHandler.getInstance().selectPushPlatform(this);
            // Registering makes both @Subscribe methods live. Because onUserTokenInvalid is
            // sticky, it also receives any sticky TypedValue2 event posted before this call.
            EventBus.getDefault().register(this);

            // Everything in this block runs on the pool executor, off the main thread and in
            // parallel with the rest of onCreate, so the fragments and views may not be ready yet
            // when it starts.
            ThreadPoolManager.Companion.getInstance().getExecutor().execute(() -> {
                // The debuggable flag of the application info is computed here only to be logged.
                boolean isDebug = (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
                ZJLog.d("lskjdflkdsjfk", "isDebug : " + isDebug + "   equals : true");

                Application application = CareMainActivity.this.getApplication();
                AliBcTradeManager.Companion.init(application);//阿里百川mall
                FeedbackManager.getInstance().initFeedback(application);
                FileUtil.createNoMediaFile();//在根目录创建缓存文件夹
                // Reads getIntent() from the worker thread. It only does anything when the launch
                // intent marks a third-party login.
                uploadThirdNickname();

                // The ad listener and the direct ad request are only set up when the page
                // configuration enables ads.
                if (pageFunctionModel.getAd().isShowAd()) {
                    // 注册图片广告展示回调
                    ZJViewerSdk.getInstance().registerAdNoticeListener(new IAdNoticeListener() {
                        @Override
                        public void onAdNotice(List<AdNoticeBean> msg) {
                            // A null or empty notice list is ignored, and only the first notice's
                            // URL is used.
                            if (msg == null || msg.size() == 0) {
                                return;
                            }
                            AdNoticeBean adNoticeBean = msg.get(0);
                            ZJLog.i("AdvertisementCallback", "url = " + adNoticeBean.getUrl());
                            // Today's date is stored under advertisTest so that the direct request
                            // below is skipped for the rest of that day.
                            EasySP.getInstance(getApplicationContext()).putString("advertisTest", DateUtils.getCurrentDate());

                            AdvertisingManager.getInstance().requestAd(CareMainActivity.this, adNoticeBean.getUrl(), getAdCode(), "YOUR_AD_APP_KEY", "YOUR_AD_CHANNEL_ID");
                        }

                    });
                    // 获取配置信息
                    if (!EasySP.getInstance(getApplicationContext()).getString("advertisTest").equals(DateUtils.getCurrentDate())) {
                        // Reached only when the date stored under advertisTest differs from
                        // today's date. Unlike the listener's request, this one passes an empty
                        // URL, with the same ad codes from getAdCode.
                        AdvertisingManager.getInstance().requestAd(CareMainActivity.this, "", getAdCode(), "YOUR_AD_APP_KEY", "YOUR_AD_CHANNEL_ID");
                    }
                }
                if (BasicNotificationManager.Companion.getInstance().isNotificationEnabled(CareMainActivity.this)) {
                    if (!PhoneUtils.getInstance().isHuaweiOrHonor() && !PhoneUtils.getInstance().isXiaomi() && !PhoneUtils.getInstance().isVivo()) {
                        PhoneUtils.getInstance().isOppo();
                    }
                    // This order check only runs when notifications are enabled for the app.
                    VerifyOrderTaskService.onHandleIntent();
                }
            });

            // A deep-link URI with a non-empty message query parameter is passed to the push click
            // handler. A missing URI or an empty parameter skips this step.
            Uri uri = getIntent().getData();
            if (uri != null) {
                String message = uri.getQueryParameter("message");
                if (!TextUtils.isEmpty(message)) {
                    NotifacationClickManager.getInstance().handlePushContent(message, "", "");
                }
            }

            // The same handler runs from onNewIntent, so both a fresh launch and a relaunch of
            // this activity with a doorbell extra open the reminder.
            startDoorbellRnminder(getIntent());

        } catch (Exception e) {
            finish();
        }

    }

    /**
     * 初始化fragment
     */
    private void initFragment() {
        // All five fragments are added to R.id.content once, here. From then on tabs only show and
        // hide them, so each fragment keeps its view and state between switches.
        transaction = getSupportFragmentManager().beginTransaction();
        deviceListFragment = new DeviceListFragment();
        transaction.add(R.id.content, deviceListFragment);
        messageFragment = new MessageFragment();
        transaction.add(R.id.content, messageFragment);
        userFragment = new UserFragment();
        storeFragment = new StoreFragment();
        serviceFragment = new IntelligentServiceFragment();
        // 当有新的fragment添加时
        transaction.add(R.id.content, userFragment);
        transaction.add(R.id.content, storeFragment);
        transaction.add(R.id.content, serviceFragment);
        // hideOtherFragment(0) hides the other four fragments and caps them at STARTED, so only
        // the device list reaches the resumed state.
        hideOtherFragment(0);
        transaction.show(deviceListFragment);
        transaction.commit();
        // Sets the starting tab to index 0 and highlights its icon, matching the fragment shown in
        // this transaction.
        mCurrentTab = 0;
        changeImageView(0);
    }

    /**
     * 初始化控件
     */
    private void initView() {
        // Finds each tab's layout, icon and label, and makes this activity the click listener for
        // all five layouts.
        device_layout = (RelativeLayout) findViewById(R.id.device_layout);
        device_iv = (ImageView) findViewById(R.id.device_iv);
        device_tv = (TextView) findViewById(R.id.device_tv);
        device_layout.setOnClickListener(this);
        user_layout = (RelativeLayout) findViewById(R.id.user_layout);
        user_img = (ImageView) findViewById(R.id.profile_photo_iv);
        user_txt = (TextView) findViewById(R.id.user_txt);
        user_layout.setOnClickListener(this);
        intelligent_service = (RelativeLayout) findViewById(R.id.intelligent_service);
        intelligent_service_img = (ImageView) findViewById(R.id.intelligent_service_img);
        intelligent_service_txt = (TextView) findViewById(R.id.intelligent_service_txt);
        intelligent_service.setOnClickListener(this);
        message_layout = (RelativeLayout) findViewById(R.id.message_layout);
        message_img = (ImageView) findViewById(R.id.message_img);
        message_txt = (TextView) findViewById(R.id.message_txt);
        message_layout.setOnClickListener(this);
        store_layout = (RelativeLayout) findViewById(R.id.store_layout);
        store_img = (ImageView) findViewById(R.id.store_img);
        store_txt = (TextView) findViewById(R.id.store_txt);
        store_layout.setOnClickListener(this);
        // A test account hides every tab entry. Otherwise each tab's visibility follows its own
        // flag in the page configuration.
        if (CareViewerApplication.getInstance().isTestAccount()) {
            device_layout.setVisibility(View.GONE);
            message_layout.setVisibility(View.GONE);
            store_layout.setVisibility(View.GONE);
            user_layout.setVisibility(View.GONE);
            intelligent_service.setVisibility(View.GONE);
        } else {
            device_layout.setVisibility(pageFunctionModel.getTabbar().isHome() ? View.VISIBLE : View.GONE);
            message_layout.setVisibility(pageFunctionModel.getTabbar().isEvents() ? View.VISIBLE : View.GONE);
            store_layout.setVisibility(pageFunctionModel.getTabbar().isDiscover() ? View.VISIBLE : View.GONE);
            user_layout.setVisibility(pageFunctionModel.getTabbar().isMe() ? View.VISIBLE : View.GONE);
            intelligent_service.setVisibility(pageFunctionModel.getTabbar().isIntelligentService() ? View.VISIBLE : View.GONE);
        }
        // Gives the store tab its unselected look, since the store icon and label are only set
        // through setMallUI.
        setMallUI(false);
    }


    /**
     * 隐藏其他fragment
     */
    private void hideOtherFragment(int position) {
        // For the chosen position, hides the four other fragments and caps them at STARTED, so
        // they pause but keep their views. It does not show or resume the chosen fragment; the
        // caller does that. For example, position 1 hides the device list, store, service and user
        // fragments and leaves the message fragment alone. A position outside 0 to 4 adds nothing.
        switch (position) {
            case 0:
                transaction.hide(messageFragment);
                transaction.setMaxLifecycle(messageFragment, Lifecycle.State.STARTED);
                transaction.hide(storeFragment);
                transaction.setMaxLifecycle(storeFragment, Lifecycle.State.STARTED);
                transaction.hide(serviceFragment);
                transaction.setMaxLifecycle(serviceFragment, Lifecycle.State.STARTED);
                transaction.hide(userFragment);
                transaction.setMaxLifecycle(userFragment, Lifecycle.State.STARTED);
                break;
            case 1:
                transaction.hide(deviceListFragment);
                transaction.setMaxLifecycle(deviceListFragment, Lifecycle.State.STARTED);
                transaction.hide(storeFragment);
                transaction.setMaxLifecycle(storeFragment, Lifecycle.State.STARTED);
                transaction.hide(serviceFragment);
                transaction.setMaxLifecycle(serviceFragment, Lifecycle.State.STARTED);
                transaction.hide(userFragment);
                transaction.setMaxLifecycle(userFragment, Lifecycle.State.STARTED);
                break;
            case 2:
                transaction.hide(deviceListFragment);
                transaction.setMaxLifecycle(deviceListFragment, Lifecycle.State.STARTED);
                transaction.hide(storeFragment);
                transaction.setMaxLifecycle(storeFragment, Lifecycle.State.STARTED);
                transaction.hide(messageFragment);
                transaction.setMaxLifecycle(messageFragment, Lifecycle.State.STARTED);
                transaction.hide(userFragment);
                transaction.setMaxLifecycle(userFragment, Lifecycle.State.STARTED);
                break;
            case 3:
                transaction.hide(deviceListFragment);
                transaction.setMaxLifecycle(deviceListFragment, Lifecycle.State.STARTED);
                transaction.hide(messageFragment);
                transaction.setMaxLifecycle(messageFragment, Lifecycle.State.STARTED);
                transaction.hide(serviceFragment);
                transaction.setMaxLifecycle(serviceFragment, Lifecycle.State.STARTED);
                transaction.hide(userFragment);
                transaction.setMaxLifecycle(userFragment, Lifecycle.State.STARTED);
                break;
            case 4:
                transaction.hide(deviceListFragment);
                transaction.setMaxLifecycle(deviceListFragment, Lifecycle.State.STARTED);
                transaction.hide(messageFragment);
                transaction.setMaxLifecycle(messageFragment, Lifecycle.State.STARTED);
                transaction.hide(serviceFragment);
                transaction.setMaxLifecycle(serviceFragment, Lifecycle.State.STARTED);
                transaction.hide(storeFragment);
                transaction.setMaxLifecycle(storeFragment, Lifecycle.State.STARTED);
                break;
            default:
                break;
        }
    }

    /**
     * 更换底部按钮的图片
     *
     * @param i 点击的tab角标
     */
    private void changeImageView(int i) {
        // Each branch sets the four fixed tabs and calls setMallUI for the store tab, so only the
        // selected tab gets the pressed icon and theme color. For example, i = 3 sets all four
        // fixed tabs to normal and calls setMallUI(true). A value outside 0 to 4 changes nothing.
        if (i == 0) {
            device_iv.setImageResource(R.drawable.main_camera_pressed);
            message_img.setImageResource(R.drawable.main_message);
            intelligent_service_img.setImageResource(R.drawable.tab_ic_service_n);
            user_img.setImageResource(R.drawable.main_user);
            setMallUI(false);
            device_tv.setTextColor(getResources().getColor(R.color.theme_color));
            message_txt.setTextColor(getResources().getColor(R.color.main_bottom_text_color));
            user_txt.setTextColor(getResources().getColor(R.color.main_bottom_text_color));
            intelligent_service_txt.setTextColor(getResources().getColor(R.color.main_bottom_text_color));

        } else if (i == 1) {
            device_iv.setImageResource(R.drawable.main_camera);
            message_img.setImageResource(R.drawable.main_message_pressed);
            intelligent_service_img.setImageResource(R.drawable.tab_ic_service_n);
            user_img.setImageResource(R.drawable.main_user);
            setMallUI(false);
            device_tv.setTextColor(getResources().getColor(R.color.main_bottom_text_color));
            message_txt.setTextColor(getResources().getColor(R.color.theme_color));
            user_txt.setTextColor(getResources().getColor(R.color.main_bottom_text_color));
            intelligent_service_txt.setTextColor(getResources().getColor(R.color.main_bottom_text_color));

        } else if (i == 2) {
            intelligent_service_img.setImageResource(R.drawable.tab_ic_service_h);
            device_iv.setImageResource(R.drawable.main_camera);
            message_img.setImageResource(R.drawable.main_message);
            user_img.setImageResource(R.drawable.main_user);
            setMallUI(false);
            device_tv.setTextColor(getResources().getColor(R.color.main_bottom_text_color));
            message_txt.setTextColor(getResources().getColor(R.color.main_bottom_text_color));
            user_txt.setTextColor(getResources().getColor(R.color.main_bottom_text_color));
            intelligent_service_txt.setTextColor(getResources().getColor(R.color.theme_color));
        } else if (i == 3) {
            device_iv.setImageResource(R.drawable.main_camera);
            message_img.setImageResource(R.drawable.main_message);
            intelligent_service_img.setImageResource(R.drawable.tab_ic_service_n);
            user_img.setImageResource(R.drawable.main_user);
            setMallUI(true);
            device_tv.setTextColor(getResources().getColor(R.color.main_bottom_text_color));
            message_txt.setTextColor(getResources().getColor(R.color.main_bottom_text_color));
            user_txt.setTextColor(getResources().getColor(R.color.main_bottom_text_color));
            intelligent_service_txt.setTextColor(getResources().getColor(R.color.main_bottom_text_color));

        } else if (i == 4) {
            device_iv.setImageResource(R.drawable.main_camera);
            message_img.setImageResource(R.drawable.main_message);
            intelligent_service_img.setImageResource(R.drawable.tab_ic_service_n);
            user_img.setImageResource(R.drawable.main_user_pressed);
            setMallUI(false);
            device_tv.setTextColor(getResources().getColor(R.color.main_bottom_text_color));
            message_txt.setTextColor(getResources().getColor(R.color.main_bottom_text_color));
            user_txt.setTextColor(getResources().getColor(R.color.theme_color));
            intelligent_service_txt.setTextColor(getResources().getColor(R.color.main_bottom_text_color));

        }
    }

    /**
     * isChoose picks the pressed or the normal store icon and the label color. When
     * isGooglePlayVersion is true, a separate icon pair is used and the label text is also set.
     * Otherwise the label keeps whatever text the layout gives it.
     */
    private void setMallUI(boolean isChoose) {
        if (isChoose) {
            if (BaseApplication.isGooglePlayVersion()) {
                store_img.setImageResource(R.drawable.main_google_store_pressed);
                store_txt.setText(R.string.tabbar_store_tips);
            } else {
                store_img.setImageResource(R.drawable.main_find_pressed);
            }
            store_txt.setTextColor(getResources().getColor(R.color.theme_color));

        } else {
            if (BaseApplication.isGooglePlayVersion()) {
                store_img.setImageResource(R.drawable.main_google_store);
                store_txt.setText(R.string.tabbar_store_tips);
            } else {
                store_img.setImageResource(R.drawable.main_find);
            }
            store_txt.setTextColor(getResources().getColor(R.color.main_bottom_text_color));
        }
    }

    /**
     * 显示fragment
     */
    private void showFragment(int position) {
        // Starts a new transaction and stores it in the shared field, so the hideOtherFragment
        // call below adds its steps to this transaction.
        transaction = getSupportFragmentManager().beginTransaction();
        // Cleared on every switch, before the target tab is handled, including when switching to
        // the user tab.
        if (userFragment != null) {
            userFragment.isShow = false;
        }

        // The store tab gets a translucent status bar, the device list gets the F7F7F7 color after
        // the default setup, and every other tab gets only the default StatusBarHelper setup.
        if (position == 3) {
            StatusBarHelper.setStatusBarTranslucent(this, true);
        } else {
            if (position == 0) {
                StatusBarHelper.create(this).apply();
                StatusBarHelper.setStatusBarColor(this, R.color.color_F7F7F7);
            } else {
                StatusBarHelper.create(this).apply();
            }
        }
        switch (position) {
            //摄像机
            case 0:
                hideOtherFragment(position);
                transaction.show(deviceListFragment);
                transaction.setMaxLifecycle(deviceListFragment, Lifecycle.State.RESUMED);
                break;
            //消息
            case 1:
                hideOtherFragment(position);
                transaction.show(messageFragment);
                transaction.setMaxLifecycle(messageFragment, Lifecycle.State.RESUMED);
                break;
            //智能服务
            case 2:
                hideOtherFragment(position);
                transaction.show(serviceFragment);
                transaction.setMaxLifecycle(serviceFragment, Lifecycle.State.RESUMED);
                // isHidden is checked before this transaction is committed, so it reports the
                // state from before the switch. It is true when arriving from another tab and
                // false when the service tab is tapped again.
                if (serviceFragment.isHidden()) {
                    serviceFragment.showStoreFragment();
                }
                break;
            //商城
            case 3:
                hideOtherFragment(position);
                transaction.show(storeFragment);
                transaction.setMaxLifecycle(storeFragment, Lifecycle.State.RESUMED);
                if (storeFragment.isHidden()) {
                    storeFragment.showStoreFragment();
                }
                break;
            //我
            case 4:
                hideOtherFragment(position);
                // Likewise, when the user tab is reached from another tab, showUserFragment and
                // onStart are called directly on the fragment before it is shown.
                if (userFragment.isHidden()) {
                    userFragment.showUserFragment();
                    userFragment.onStart();
                }
                transaction.show(userFragment);
                transaction.setMaxLifecycle(userFragment, Lifecycle.State.RESUMED);
                break;
            default:
                break;
        }

        // Recorded even for a position outside 0 to 4, although in that case no fragment is shown
        // and the icons stay unchanged.
        mCurrentTab = position;
        changeImageView(position);
        // Allowing state loss means a switch triggered after the activity's state was saved, for
        // example by an EventBus event, does not throw. The change may be lost if the activity is
        // recreated.
        transaction.commitAllowingStateLoss();
    }

    /**
     * A commit is only scheduled, so the two fragment calls after showFragment run before the
     * transaction has actually been executed. An empty deviceId, as passed from onClick, is handed
     * to the fragment as is.
     */
    public void jumpToMessage(String deviceId) {
        showFragment(1);
        messageFragment.showSelectedDeviceEvent(deviceId);
        messageFragment.clearNewEventCount();
    }

    public void jumpToIntelligentService() {
        showFragment(2);
    }

    @Override
    public void onClick(View view) {
        // Dispatches on the view id. Each branch switches the tab and then logs an analytics event
        // labelled with the tab's name.
        int id = view.getId();
        if (id == R.id.device_layout) {
            showFragment(0);
            UmengManager.onEvent(this, "摄像机");
        } else if (id == R.id.message_layout) {
            jumpToMessage("");
            UmengManager.onEvent(this, "消息");
        } else if (id == R.id.intelligent_service) {
            showFragment(2);
            UmengManager.onEvent(this, "智能服务");
        } else if (id == R.id.store_layout) {
            showFragment(3);
            UmengManager.onEvent(this, "商城");
        } else if (id == R.id.user_layout) {
            showFragment(4);
            UmengManager.onEvent(this, "我");
        }
    }

    /**
     * 退出应用
     */
    private void exitApp() {
        // Called when the update dialog is cancelled. It finishes this activity, destroys the SDK
        // and then ends the whole process, not only this screen.
        finish();
        ZJViewerSdk.getInstance().destroy();
        Process.killProcess(Process.myPid());
        System.exit(0);
    }


    // 广播接收者
    private final BroadcastReceiver broadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts that arrive after the activity has started finishing are dropped.
            if (isFinishing()) return;
            String action = intent.getAction();
            if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
                // 如果监听到网络连接改变的action,向UI发送广播
                boolean isNetworkConnectes = NetWorkUtil.isNetworkConnected();
                Bus.INSTANCE.send(new TypedValue2<>(1034));
                if (isNetworkConnectes) {
                    EventBus.getDefault().post(new TypedValue2<>(1034));
                } else {
                    EventBus.getDefault().post(new TypedValue2<>(1034));
                }

            } else if (Intent.ACTION_USER_PRESENT.equals(action)) {
                // A user-present broadcast, which the system sends after the device is unlocked,
                // is passed on as an EventBus event with its own type code.
                EventBus.getDefault().post(new TypedValue2<>(2021));
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops EventBus from delivering events to this destroyed instance.
        EventBus.getDefault().unregister(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && Build.MODEL.contains("V1818A") && Build.MODEL.contains("A3000") &&Build.MODEL.contains("A6000")) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(broadReceiver);
        } else {
            unregisterReceiver(broadReceiver);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key calls startLauncher and is consumed by returning true, so it does not
        // finish this activity. Other keys go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) { // 判断按键是否用户点的"返回键"
            startLauncher();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }


    @Override
    public boolean isSettingStatusBar() {
        // Returns false. This activity sets its status bar itself through StatusBarHelper in
        // onCreate and showFragment.
        return false;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // setIntent is not called, so getIntent() keeps returning the launch intent for the
        // deep-link and nickname code. Only the doorbell handler sees the new intent.
        super.onNewIntent(intent);
        startDoorbellRnminder(intent);
    }

    private void startDoorbellRnminder(Intent intent) {
        // Does nothing when the intent has no intent_launch_content extra. Otherwise it copies the
        // push fields into an EventBean.
        MediaPushBean.MediaInfoBean content = (MediaPushBean.MediaInfoBean) intent.getSerializableExtra("intent_launch_content");
        if (content != null) {
            ZJLog.d("startDoorbellRnminder", "content:" + content);
            EventBean eventBean = new EventBean();
            eventBean.setDeviceId(content.getDID());
            eventBean.setIoTId(content.getAIIoTID());
            eventBean.setIoTType(content.getAIIoTType());
            eventBean.setCreateTime(content.getTime());
            eventBean.setEventId(content.getEventID());
            String createTime = content.getTime();
            // The device type reported by the SDK chooses the branch. NVR devices open local
            // storage only for the insufficient-disk event id. Other devices open the reminder
            // only for the three IoT types listed.
            if (ZJViewerSdk.getInstance().newDeviceInstance(content.getDID()).getDeviceInfo().getDeviceType() == DeviceTypeEnum.NVR) {
                if (eventBean.getEventId() == EventTypeID.INSUFFICIENT_DISK) {
                    Intent nvrIntent = new Intent(this, NVRLocalStorageActivity.class);
                    nvrIntent.putExtra("deviceId", content.getDID());
                    startActivity(nvrIntent);
                }
            } else {
                if (eventBean.getIoTType() == AIIoTTypeEnum.INNER_DOORBELL.intValue() || eventBean.getIoTType() == AIIoTTypeEnum.SIGNLANGUAGE.intValue() || eventBean.getIoTType() == AIIoTTypeEnum.TOUCHCALL.intValue()) {
                    // The image path is looked up by device id and by the event time taken from
                    // the push.
                    String imageFilePath = CloudFileManager.getInstance(CareViewerApplication.getInstance().getContext()).getImageFilePath(content.getDID(), createTime);
                    Intent aiIntent = new Intent(this, MessageDetailsActivity.class);
                    // setClass replaces the target given to the constructor, so the activity that
                    // actually starts is AlarmStrongReminderActivity.
                    aiIntent.setClass(this, AlarmStrongReminderActivity.class);
                    // Saves a load record for this device dated with today's date before the
                    // reminder is opened.
                    CloudFileManager.getInstance(this).saveLoadRecord(eventBean.getDeviceId(), 44444444, DateUtils.getCurrentDate());
                    aiIntent.putExtra("deviceId", eventBean.getDeviceId());
                    aiIntent.putExtra("eventType", eventBean.getEventType());
                    aiIntent.putExtra("intent_event_bean", eventBean);
                    aiIntent.putExtra("intent_event_bean", eventBean);
                    aiIntent.putExtra("image_time", createTime);
                    aiIntent.putExtra("image_name", imageFilePath);
                    startActivity(aiIntent);
                }
            }
        }
    }

    private void uploadThirdNickname() {
        // Only runs when the launch intent has from_third_login set to true.
        if (!getIntent().getBooleanExtra("from_third_login", false)) {
            return;
        }
        // The stored nickname and icon default to empty strings when missing.
        String nickname = EasySP.getInstance(this).getString("nickname", "");
        String userIcon = EasySP.getInstance(this).getString("userIcon", "");
        // Fetches the cloud card of the current user and compares its nickname in the callback.
        ZJViewerSdk.getInstance().getUserInstance().refreshUserVCardInfo(ZJViewerSdk.getInstance().getUserInstance().getUserId(), new IRefreshVcardCallback() {
            @Override
            public void onGetUserVcardInfo(UserVCardBean userVCardBean) {
                // 云端昵称与第三方登录昵称不一致时更新本地名片
                if (userVCardBean != null && !nickname.equals(userVCardBean.getNickName())) {
                    // Runs only when a card came back and its nickname differs from the stored
                    // one; an empty stored nickname also counts as different from a non-empty
                    // cloud nickname. In that case the local owner card gets the stored nickname
                    // and icon.
                    UserVCardBean ownerVCardInfo = ZJViewerSdk.getInstance().getUserInstance().getOwnerVCardInfo();
                    ownerVCardInfo.setNickName(nickname);
                    ownerVCardInfo.setPhotoProfile(userIcon);
                    ZJViewerSdk.getInstance().getUserInstance().setOwnerVCardInfo(ownerVCardInfo);
                }
            }

            // Errors are ignored, and the local card is left as it was.
            @Override
            public void onError(int errorCode) {
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showStoreEvent(TypedValue2 typedValue2) {
        // Routes by the event's integer type code. Codes not listed here are ignored, and every
        // branch that touches a fragment first checks that the fragment exists.
        if (typedValue2.getType() == 1051) {
            jumpToIntelligentService();
        } else if (typedValue2.getType() == 1058) {
            checkAppVersion();
        } else if (typedValue2.getType() == 1014 || typedValue2.getType() == 1042) {
            if (messageFragment != null) {
                // Removes the event if it was posted as sticky, so that subscribers registering
                // later do not receive it again.
                EventBus.getDefault().removeStickyEvent(typedValue2);
                messageFragment.onGetEventCalendar(typedValue2.getType());
            }
        } else if (typedValue2.getType() == 1015 || typedValue2.getType() == 1049 || typedValue2.getType() == 1041 || typedValue2.getType() == 1046) {
            if (messageFragment != null) {
                EventBus.getDefault().removeStickyEvent(typedValue2);
                messageFragment.onGetEventList(typedValue2.getType());
                // Besides updating the message fragment, this sends a list-refresh signal on
                // RxBus.
                Bus.INSTANCE.send(new EventListRefreshEvent());
            }
        } else if (typedValue2.getType() == 1072) {
            if (messageFragment != null) {
                messageFragment.onGetImageList(typedValue2.getType());
            }
        } else if (typedValue2.getType() == 1066) {
            if (deviceListFragment != null) {
                deviceListFragment.shareDeviceToGroup();
            }
        }
    }


    private void checkAppVersion() {
        // Does nothing when no version notice is available.
        AppVersionNotice appVersionNotice = NoticeManager.getInstance().getAppVersionNotice();
        if (appVersionNotice == null) {
            return;
        }
        final String version = appVersionNotice.getVersion();
        // A flag of 1 marks a forced upgrade. A forced dialog skips the once-a-day check, so it
        // appears on every onResume and on every version event.
        boolean forceUpgrade = appVersionNotice.getFlag() == 1;
        if (forceUpgrade) {
            openAppUpdateDialog(version, appVersionNotice.getContent().getBrief(), true);
        } else {
            // A non-forced notice is shown at most once per calendar day. The day is saved only
            // when a dialog is actually shown, so if no newer version is found, the check runs
            // again next time.
            String showTime = EasySP.getInstance(this).getString("show_app_update_time");
            String currentTime = DateUtils.formatCurrentTime("yyyy-MM-dd");
            // 同一天只提示一次
            if (showTime.equals(currentTime)) {
                return;
            }

            // The dialog is shown only when StringUtils.isNewVersion returns true for the notice's
            // version.
            boolean isNewVersion = StringUtils.isNewVersion(this, version);
            if (isNewVersion) {
                EasySP.getInstance(this).putString("show_app_update_time", currentTime);
                openAppUpdateDialog(version, appVersionNotice.getContent().getBrief(), false);
            }
        }
    }

    public void openAppUpdateDialog(final String version, String content, boolean forceUpgrade) {
        // The dialog cannot be cancelled by touch or back. If it does get cancelled, the listener
        // ends the whole app.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.check_new_version_label));
        builder.setMessage(version + "\n" + content);
        builder.setCancelable(false);
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                exitApp();
            }

        });
        // The cancel button is only added for non-forced upgrades.
        if (!forceUpgrade) {
            builder.setNegativeButton(R.string.cancel_btn, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    builder.create().dismiss();
                }
            });
        }

        // Opens the market details URI for this package. If no app can handle it, the click is
        // ignored.
        builder.setPositiveButton(R.string.upgrade_label, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                builder.create().dismiss();
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // no app can open the store page
                }
                // For a forced upgrade, the dialog is rebuilt after the click, so it stays up
                // until the app is updated or closed.
                if (forceUpgrade) {
                    openAppUpdateDialog(version, content, true);
                }
            }
        });
        // Skips showing the dialog while the activity is finishing, because attaching a dialog to
        // a finishing activity can fail.
        if (!this.isFinishing()) {
            builder.show();
        }
    }

    /**
     * Returns true when any of up to 100 running tasks has the given package as its top or base
     * activity. It returns false for a null or empty list.
     */
    public boolean isRun(Context context) {
        boolean isAppRunning = false;
        String MY_PKG_NAME = "com.ad";
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(100);
        if (list != null && list.size() > 0) {
            for (ActivityManager.RunningTaskInfo info : list) {
                if (info.topActivity.getPackageName().equals(MY_PKG_NAME) || info.baseActivity.getPackageName().equals(MY_PKG_NAME)) {
                    isAppRunning = true;
                    new StringBuilder().append(info.topActivity.getPackageName()).append(" info.baseActivity.getPackageName()=").append(info.baseActivity.getPackageName());
                    break;
                }
            }
        }

        new StringBuilder().append(MY_PKG_NAME).append(" 程序   ...isAppRunning......").append(isAppRunning);
        return isAppRunning;
    }

    /**
     * Because this subscriber is sticky, a token-invalid event posted before registration is
     * handled as soon as this activity registers.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onUserTokenInvalid(TypedValue2 typedValue2) {
        // Acts only on type 1016 whose extra equals the token-not-exist error code. Any other
        // TypedValue2 passes through untouched.
        if (typedValue2.getType() == 1016
                && typedValue2.getExtra() == ErrorEnum.UTOKEN_NOT_EXIST.intValue()) {
            ZJLog.e("BasicActivity", "onTokenInvalid");
            ReLogin();
            // After removing this event, the sticky event for the whole TypedValue2 class is
            // cleared too, so any other pending sticky TypedValue2 is dropped as well.
            EventBus.getDefault().removeStickyEvent(typedValue2);
            EventBus.getDefault().removeStickyEvent(TypedValue2.class);
        }
    }

    private long mExitTime;

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only this activity's own request (code 1, as BasicActivity's requestPermission asks) opens
        // the add-device menu; the fragments' requests come back here too.
        if (requestCode == 1 && grantResults != null && grantResults.length > 0) {
            // Only the first entry of grantResults is checked, so for a request with several
            // permissions the add-device flow starts as soon as the first one is granted.
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                deviceListFragment.startAddDevice();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        UmengManager.onPageStart("启动页");
        UmengManager.onResume(this);
        // Saves the current account name on every resume.
        EasySP.getInstance(this).putString("account", AccountInfoProvider.getInstance(this).getAccount());


        // Runs on every resume. The once-a-day rule for non-forced notices lives inside
        // checkAppVersion.
        checkAppVersion();

        mIsCreate = false;
    }

    /**
     * Lower-cases the manufacturer name and returns true when it contains one of four fixed
     * manufacturer substrings.
     */
    public static boolean isStartForegroundService() {
        String manufacturer = Build.MANUFACTURER;
        return manufacturer.toLowerCase().contains("xiaomi") || manufacturer.toLowerCase().contains("huawei") || manufacturer.toLowerCase().contains("vivo") || manufacturer.toLowerCase().contains("oppo");

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Re-enables strong notices and full-screen alerts each time the activity becomes visible.
        isOnStart = true;
        NotificationManager.getInstance().setWeakNotice(false);
        BasicNotificationManager.fullScreenAlert = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Ends the analytics page session that onResume started.
        UmengManager.onPageEnd("启动页");
        UmengManager.onPause(this);
    }

    /**
     * Returns a comma-separated list of ad slot codes, which is passed to both ad requests in
     * onCreate.
     */
    private String getAdCode() {
        return "pro_Android_cn_list_banner,pro_Android_cn_list_bottom_banner,pro_Android_cn_jiguang,pro_Android_cn_qiandao,pro_Android_cn_Me,pro_Android_cn_jili,pro_Android_cn_Native1,pro_Android_cn_Native2,pro_Android_cn_launch_screen3,pro_Android_cn_Me_banner4";
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pauses image loads tied to this activity while it is not visible.
        Glide.with(this).pauseRequests();
    }


}
