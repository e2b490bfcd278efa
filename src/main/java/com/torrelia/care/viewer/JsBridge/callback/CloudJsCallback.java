/*
 * Declares the handlers that the cloud-service page's bridge requests are routed to. Most take a
 * function id, which identifies the page callback to answer, plus a JSON text parameter. A few
 * take only the id, and canGoBack takes just an int code. Implementations would answer through
 * JsCallbackSender, passing the same id back as functionId.
 */
package com.torrelia.care.viewer.JsBridge.callback;

public interface CloudJsCallback {

    /**
     * 购买云服务回调
     * @param funcId    回调标识
     */
    void onBuyCloudServiceWebscr(String funcId, String param);

    void onBuySMSServiceByMoney(String funcId, String param);

    void checkMotionDetection(String funcId, String param);

    /**
     * The only handler with no function id; it receives just an int code.
     */
    void canGoBack(int code);

    void backCloud(String funcId, String param);

    void onBuyCloudServiceByMoney(String functionId, String jsonInfo);

    void onBuyCloudServiceByCloudCard(String functionId, String jsonInfo);

    /**
     * 通过订单号购买服务
     */
    void buyCloudServiceByOrderNo(String functionId, String jsonInfo);

    void buyCloudServiceByMoney(String functionId, String jsonInfo);

    void clickSuccess(String functionId);

    void onBuyBackMain(String functionId);

    void onGetUserLoginInfo(String functionId);

    void onGetSMSNum(String functionId);

    void onFirstPurchase(String functionId);

    void get4GDeviceListInfo(String functionId, String jsonInfo);

    void onGetDeviceInfo(String functionId, String jsonInfo);

    void getDeviceList(String functionId, String jsonInfo);

    void getCurrentDeviceInfo(String functionId, String jsonInfo);

    void getChannelInfo(String functionId, String jsonInfo);

    void toFlowDetails(String functionId, String jsonInfo);

    void onNoticePaypalStatus(String functionId, String jsonInfo);

    void sendProduct(String functionId, String jsonInfo);

    void onObtainAppStorePrice(String functionId, String jsonInfo);


    /**
     * 激励视频
     */
    void rewardVideoAdvert(String functionId, String jsonInfo);

    /**
     * 额外参数
     */
    void extraParam(String functionId, String jsonInfo);

    /**
     * 跳转到其他页面
     */
    void skipToOhterPages(String functionId, String jsonInfo);

}
