/*
 * Forwards analytics calls to UMManager through static methods and keeps no state of its own. Many
 * alias names lead into a few forwarders: the session aliases reach onResume or onPause, and the
 * login and register aliases reach onLogin or onRegisterResult. The Context page variants name the
 * page after the context's simple class name.
 */
package com.torrelia.framwork.manager;

import android.content.Context;

import com.torrelia.care.umeng.UMManager;

/**
 * The framework's name for the analytics calls. Every call is handed to {@link UMManager}, which
 * reports through the analytics SDK; the names here are the ones the screens use.
 */
public class UmengManager {

    public static void init(Context context, String appKey) {
        UMManager.init(context, 0);
    }

    /**
     * Reads UMManager's field directly, so the value is whatever UMManager holds at the time of
     * the call.
     */
    public static String getAppKey() {
        return UMManager.appKey;
    }

    public static void setLogEnabled(boolean enabled) {
        UMManager.setLogEnabled(enabled);
    }

    // Session time of a screen: each resume is paired with a pause of the same screen.
    public static void onResume(Context context) {
        UMManager.onResume(context);
    }

    public static void onPause(Context context) {
        UMManager.onPause(context);
    }

    /**
     * resumeSession, onResumeStat, onPageResume and recordPageStart all reach UMManager.onResume
     * through onResume, so recordPageStart starts a session, not a named page.
     */
    public static void resumeSession(Context context) {
        onResume(context);
    }

    /**
     * pauseSession, onPauseStat and recordPageEnd reach UMManager.onPause through onPause in the
     * same way.
     */
    public static void pauseSession(Context context) {
        onPause(context);
    }

    public static void onResumeStat(Context context) {
        onResume(context);
    }

    public static void onPauseStat(Context context) {
        onPause(context);
    }

    public static void onPageResume(Context context) {
        onResume(context);
    }

    public static void recordPageStart(Context context) {
        onResume(context);
    }

    public static void recordPageEnd(Context context) {
        onPause(context);
    }

    // Named pages: each start is paired with an end of the same name.
    public static void onPageStart(String pageName) {
        UMManager.onPageStart(pageName);
    }

    public static void onPageEnd(String pageName) {
        UMManager.onPageEnd(pageName);
    }

    /** A page named after the screen's class. */
    public static void onPageStart(Context context) {
        // An activity of class LoginActivity is reported as the page "LoginActivity", so the
        // matching onPageEnd needs a context of the same class for the two names to pair.
        UMManager.onPageStart(context.getClass().getSimpleName());
    }

    public static void onPageEnd(Context context) {
        UMManager.onPageEnd(context.getClass().getSimpleName());
    }

    /**
     * pageStart and pageEnd are the String forms under other names.
     */
    public static void pageStart(String pageName) {
        onPageStart(pageName);
    }

    public static void pageEnd(String pageName) {
        onPageEnd(pageName);
    }

    // Events.
    public static void onEvent(Context context, String eventId) {
        // Without a label the event goes to UMManager.onEvent; the three-argument form goes to
        // onEventLabel instead.
        UMManager.onEvent(context, eventId);
    }

    public static void onEvent(Context context, String eventId, String label) {
        UMManager.onEventLabel(context, eventId, label);
    }

    /** A switch event: name gets 开 or 关 under the event key. */
    public static void onEvent(Context context, String key, String name, boolean state) {
        UMManager.onSwitchChanged(context, key, name, state);
    }

    /**
     * Makes the same UMManager call with the same arguments as the four-argument onEvent.
     */
    public static void reportSwitchEvent(Context context, String key, String name, boolean state) {
        UMManager.onSwitchChanged(context, key, name, state);
    }

    /**
     * Passes the name as the event id of the two-argument onEvent.
     */
    public static void reportEvent(Context context, String name) {
        onEvent(context, name);
    }

    public static void onAddDeviceEvent(Context context, String addMode, String addResult) {
        UMManager.onAddDevice(context, addMode, addResult);
    }

    /**
     * Reports a device share to UMManager.onDeviceShare: result, failure reason and share method,
     * in that order.
     */
    public static void recordEvent(Context context, String result, String failedReason, String shareMethod) {
        UMManager.onDeviceShare(context, result, failedReason, shareMethod);
    }

    public static void reportHubSupport(Context context, String support) {
        UMManager.onAlarmModeAssistant(context, support);
    }

    // Login and register.
    public static void onLogin(Context context, String accountType, boolean success) {
        UMManager.onAccountLogin(context, accountType, success);
    }

    /**
     * Each login alias calls onLogin with unchanged arguments, so each one sends a single
     * UMManager.onAccountLogin.
     */
    public static void onLoginResult(Context context, String accountType, boolean success) {
        onLogin(context, accountType, success);
    }

    public static void reportLoginResult(Context context, String accountType, boolean success) {
        onLogin(context, accountType, success);
    }

    public static void recordLogin(Context context, String accountType, boolean success) {
        onLogin(context, accountType, success);
    }

    public static void trackLoginResult(Context context, String accountType, boolean success) {
        onLogin(context, accountType, success);
    }

    public static void sendLoginEvent(Context context, String accountType, boolean success) {
        onLogin(context, accountType, success);
    }

    /**
     * resultCode goes before registerType, and both alias methods keep that order.
     */
    public static void onRegisterResult(Context context, String resultCode, String registerType) {
        UMManager.onRegister(context, resultCode, registerType);
    }

    public static void reportRegisterResult(Context context, String resultCode, String registerType) {
        onRegisterResult(context, resultCode, registerType);
    }

    public static void trackRegisterResult(Context context, String resultCode, String registerType) {
        onRegisterResult(context, resultCode, registerType);
    }

    // Live video, cloud page and payment.
    public static void reportLiveVideoEvent(Context context, String enterMode, String loadingTime, String cameraName,
                                            String vipLevel, String enterTime, String exitTime, boolean localNet,
                                            boolean wifi, boolean p2p) {
        // All ten values reach UMManager.onSeeLivevideo in the order received; the times and the
        // loading time travel as strings.
        UMManager.onSeeLivevideo(context, enterMode, loadingTime, cameraName, vipLevel, enterTime, exitTime, localNet, wifi, p2p);
    }

    public static void reportStayDuration(Context context, String source, boolean deviceOnline, String duration) {
        UMManager.onEnterCloudpage(context, source, deviceOnline, duration);
    }

    /**
     * The method and the result of a payment are separate reports: this one sends the method, and
     * onPayResultEvent sends the result.
     */
    public static void onPayPlatformEvent(Context context, String payMethod) {
        UMManager.onCloudPayMethod(context, payMethod);
    }

    public static void onPayResultEvent(Context context, String result, String firstPurchase, String currency) {
        UMManager.onCloudPay(context, result, firstPurchase, currency);
    }

    public static void onPurchaseEvent(Context context, String tier, String slot, String stay, String platform,
                                       boolean payResult, boolean firstPurchase, boolean over5th) {
        // firstPurchase is a boolean here but a string in onPayResultEvent.
        UMManager.onCloudBuy(context, tier, slot, stay, platform, payResult, firstPurchase, over5th);
    }
}
