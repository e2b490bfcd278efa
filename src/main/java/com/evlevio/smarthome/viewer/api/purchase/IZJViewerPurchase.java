/*
 * Declares the paid-service API. After init receives a Context and an app id, callers can query
 * free packages and package names, create orders for free or paid packages, and verify orders.
 * They can also read the remaining free quota and redeem codes for a device. Every request reports
 * its result through its own callback interface instead of a return value.
 */
package com.evlevio.smarthome.viewer.api.purchase;

import android.content.Context;

import com.evlevio.smarthome.viewer.api.purchase.bean.PayInfoBean;
import com.evlevio.smarthome.viewer.api.purchase.callback.IGetFreePackageCallback;
import com.evlevio.smarthome.viewer.api.purchase.callback.IGetPackageNameCallback;
import com.evlevio.smarthome.viewer.api.purchase.callback.IGetPurchaseFreeCountCallback;
import com.evlevio.smarthome.viewer.api.purchase.callback.IPurchaseFreePackageCallback;
import com.evlevio.smarthome.viewer.api.purchase.callback.IRedeemCodeCallback;
import com.evlevio.smarthome.viewer.api.purchase.callback.ISubOrderCallback;
import com.evlevio.smarthome.viewer.api.purchase.callback.IVerifyOrderCallback;

/**
 * 付费接口
 */
public interface IZJViewerPurchase {
    /**
     * Supplies the Context and app id, which none of the requests below take as parameters.
     */
    void init(Context context, String appId);

    /**
     * 查询可用的 FreePackage 套餐包列表
     */
    void getFreePackage(String lang, IGetFreePackageCallback listener);

    /**
     * 获取套餐名称
     */
    void getPackageName(int[] poid, IGetPackageNameCallback bean);

    /**
     * 生成购买 FreePackage 订单
     */
    void purchaseFreePackage(String deviceId, IPurchaseFreePackageCallback listener);

    /**
     * 验证订单
     */
    void verifyOrder(String orderId, IVerifyOrderCallback listener);

    /**
     * 获取用户购买可用 FreePackage 剩余配额
     */
    void purchaseFreePackageCount(IGetPurchaseFreeCountCallback listener);

    /**
     * 兑换码兑换服务
     */
    void redeemServiceByCode(String code, String deviceId, IRedeemCodeCallback listener);

    /**
     * 生成购买收费套餐订单
     */
    void subNewOrder(PayInfoBean data, ISubOrderCallback listener);

}
