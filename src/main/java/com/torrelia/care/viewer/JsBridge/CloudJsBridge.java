package com.torrelia.care.viewer.JsBridge;

import com.evlevio.smarthome.viewer.api.ZJLog;
import com.torrelia.care.viewer.JsBridge.callback.CloudJsCallback;

import java.util.Locale;

/**
 * Hands the page's calls to the screen showing it. A call names a method of CloudJsCallback, with
 * or without its "on" prefix ("buyCloudServiceWebscr" and "onBuyCloudServiceWebscr" are one call,
 * except buyCloudServiceByMoney and onBuyCloudServiceByMoney, which are two),
 * the function id the answer must carry and the call's JSON. Calls while no screen is set, and
 * unknown methods, are logged and dropped.
 */
public class CloudJsBridge {

    private static final String TAG = "CloudJsBridge";
    private static final CloudJsBridge INSTANCE = new CloudJsBridge();

    private CloudJsCallback callback;

    public static CloudJsBridge getInstance() {
        return INSTANCE;
    }

    public synchronized void setCallback(CloudJsCallback callback) {
        this.callback = callback;
    }

    /**
     * Forgets the screen, when it goes away.
     */
    public synchronized void reset() {
        callback = null;
    }

    public void dispatch(String method, String functionId, String json) {
        CloudJsCallback cb;
        synchronized (this) {
            cb = callback;
        }
        if (cb == null || method == null) {
            ZJLog.i(TAG, "dropped call " + method);
            return;
        }
        String name = method.toLowerCase(Locale.US);
        // Both forms exist as separate calls here, so this one keeps its exact name.
        if (name.equals("buycloudservicebymoney")) {
            cb.buyCloudServiceByMoney(functionId, json);
            return;
        }
        if (name.startsWith("on")) {
            name = name.substring(2);
        }
        switch (name) {
            case "buycloudservicewebscr": cb.onBuyCloudServiceWebscr(functionId, json); break;
            case "buysmsservicebymoney": cb.onBuySMSServiceByMoney(functionId, json); break;
            case "checkmotiondetection": cb.checkMotionDetection(functionId, json); break;
            case "cangoback": cb.canGoBack(parseCode(json)); break;
            case "backcloud": cb.backCloud(functionId, json); break;
            case "buycloudservicebymoney": cb.onBuyCloudServiceByMoney(functionId, json); break; // "onBuyCloudServiceByMoney"
            case "buycloudservicebycloudcard": cb.onBuyCloudServiceByCloudCard(functionId, json); break;
            case "buycloudservicebyorderno": cb.buyCloudServiceByOrderNo(functionId, json); break;
            case "clicksuccess": cb.clickSuccess(functionId); break;
            case "buybackmain": cb.onBuyBackMain(functionId); break;
            case "getuserlogininfo": cb.onGetUserLoginInfo(functionId); break;
            case "getsmsnum": cb.onGetSMSNum(functionId); break;
            case "firstpurchase": cb.onFirstPurchase(functionId); break;
            case "get4gdevicelistinfo": cb.get4GDeviceListInfo(functionId, json); break;
            case "getdeviceinfo": cb.onGetDeviceInfo(functionId, json); break;
            case "getdevicelist": cb.getDeviceList(functionId, json); break;
            case "getcurrentdeviceinfo": cb.getCurrentDeviceInfo(functionId, json); break;
            case "getchannelinfo": cb.getChannelInfo(functionId, json); break;
            case "toflowdetails": cb.toFlowDetails(functionId, json); break;
            case "noticepaypalstatus": cb.onNoticePaypalStatus(functionId, json); break;
            case "sendproduct": cb.sendProduct(functionId, json); break;
            case "obtainappstoreprice": cb.onObtainAppStorePrice(functionId, json); break;
            case "rewardvideoadvert": cb.rewardVideoAdvert(functionId, json); break;
            case "extraparam": cb.extraParam(functionId, json); break;
            case "skiptoohterpages": cb.skipToOhterPages(functionId, json); break;
            default: ZJLog.i(TAG, "unknown call " + method); break;
        }
    }

    /**
     * canGoBack carries a number, plain or as {"code":n}; anything else counts as 0.
     */
    private static int parseCode(String json) {
        if (json == null) {
            return 0;
        }
        String digits = json.replaceAll("[^0-9-]", "");
        try {
            return digits.isEmpty() ? 0 : Integer.parseInt(digits);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
