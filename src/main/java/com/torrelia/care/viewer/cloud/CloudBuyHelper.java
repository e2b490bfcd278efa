/*
 * Overrides the cloud purchase base so each call runs on the thread it needs. Dialogs, toasts and
 * the two payment start methods are posted to the main thread through UiThreadExecutor, while
 * requestNewOrder and verifyOrder run on BackgroundExecutor. Each override only wraps the matching
 * superclass method in a task, so the order and payment logic stays in the base class. Instances
 * come from the two static factories, which store the context and an optional extra and then call
 * init.
 */
package com.torrelia.care.viewer.cloud;

import android.content.Context;

import com.torrelia.care.network.bean.PayInfoBean;
import com.torrelia.care.pay.model.SuborderRespData;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;

public final class CloudBuyHelper
    extends CloudBase
{

    private Context context;
    /**
     * Set only by the two-argument constructor; the activity passes null.
     */
    private Object extra;

    private CloudBuyHelper(Context context) {
        this.context = context;
        init();
    }

    /**
     * Replaces the context after construction and runs init again, as both constructors do.
     */
    public void setContext(Context context) {
        this.context = context;
        init();
    }

    private CloudBuyHelper(Context context, Object extra) {
        this.context = context;
        this.extra = extra;
        init();
    }

    public static CloudBuyHelper newInstance(Context context) {
        return new CloudBuyHelper(context);
    }

    public static CloudBuyHelper newInstanceWithExtra(Context context, Object extra) {
        return new CloudBuyHelper(context, extra);
    }

    private void init() {
    }

    @Override
    void dismissProgressDialog() {
        // Empty task id and zero delay; the superclass call runs on the main thread.
        UiThreadExecutor.runTask("", new Runnable() {


            public void run() {
                CloudBuyHelper.super.dismissProgressDialog();
            }

        }
, 0);
    }

    @Override
    void requestNewOrder(final PayInfoBean payInfo, final boolean isEX) {
        // Task with empty id, zero delay and empty serial, so the order request runs off the main
        // thread.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            public void execute() {
                try {
                    CloudBuyHelper.super.requestNewOrder(payInfo, isEX);
                } catch (Throwable exception) {
                    // Any throwable goes to the process-wide default handler instead of being
                    // dropped inside the executor task.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), exception);
                }
            }

        }
);
    }

    @Override
    void showOrderToast(final boolean buySuccess, final int msg) {
        UiThreadExecutor.runTask("", new Runnable() {


            public void run() {
                CloudBuyHelper.super.showOrderToast(buySuccess, msg);
            }

        }
, 0);
    }

    @Override
    public void showToast(final int resId) {
        UiThreadExecutor.runTask("", new Runnable() {


            public void run() {
                CloudBuyHelper.super.showToast(resId);
            }

        }
, 0);
    }

    @Override
    public void showToast(final String msg) {
        UiThreadExecutor.runTask("", new Runnable() {


            public void run() {
                CloudBuyHelper.super.showToast(msg);
            }

        }
, 0);
    }

    @Override
    void showProgressDialog() {
        UiThreadExecutor.runTask("", new Runnable() {


            public void run() {
                CloudBuyHelper.super.showProgressDialog();
            }

        }
, 0);
    }

    @Override
    void startPayPal(final SuborderRespData orderModel, final String productId) {
        // Payment start is posted to the main thread like the dialogs and toasts.
        UiThreadExecutor.runTask("", new Runnable() {


            public void run() {
                CloudBuyHelper.super.startPayPal(orderModel, productId);
            }

        }
, 0);
    }

    @Override
    void startWeiXinPay(final SuborderRespData orderModel) {
        UiThreadExecutor.runTask("", new Runnable() {


            public void run() {
                CloudBuyHelper.super.startWeiXinPay(orderModel);
            }

        }
, 0);
    }

    @Override
    void verifyOrder(final String code, final String orderNo, final String Token) {
        // Same background pattern as requestNewOrder; failures go to the default uncaught handler.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            public void execute() {
                try {
                    CloudBuyHelper.super.verifyOrder(code, orderNo, Token);
                } catch (Throwable exception) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), exception);
                }
            }

        }
);
    }

}
