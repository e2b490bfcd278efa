/*
 * Holds the settings of a root dialog, such as texts, colors, gravity, icon, background and cancel
 * behavior, plus an optional click callback. All accessors just read or write fields, and
 * notifyClick is the only method with logic. Unset fields keep Java defaults: null strings and
 * callback, 0 for the int resources, color and gravity, and false for the flags.
 */
package com.torrelia.framwork;

import android.view.View;

import com.torrelia.framwork.callback.RootDialogCallBack;

public class RootDialogConfig {
    private String cancelText;
    private RootDialogCallBack callBack;
    private boolean cancelable;
    private int gravity;
    private String message;
    private boolean outsideCancelable;
    private int textColor;
    private String title;
    private int backgroundRes;
    private String confirmText;
    private int iconResId;
    private boolean showClose;

    /**
     * Forwards the clicked view to the callback and does nothing when none is set, so it may be
     * called before setCallBack.
     */
    public void notifyClick(View v) {
        RootDialogCallBack cb = this.callBack;
        if (cb != null) {
            cb.onClick(v);
        }
    }

    public String getTitle() {
        return this.title;
    }

    public int getBackgroundRes() {
        return this.backgroundRes;
    }

    public String getConfirmText() {
        return this.confirmText;
    }

    public int getIconResId() {
        return this.iconResId;
    }

    /**
     * isShowClose and getShowClose read the same field, as do isOutsideCancelable and
     * getOutsideCancelable, so either name may be used and both always agree.
     */
    public boolean isShowClose() {
        return this.showClose;
    }

    public int getTextColor() {
        return this.textColor;
    }

    public String getCancelText() {
        return this.cancelText;
    }

    public int getGravity() {
        return this.gravity;
    }

    public String getMessage() {
        return this.message;
    }

    public boolean isOutsideCancelable() {
        return this.outsideCancelable;
    }

    public boolean isCancelable() {
        return this.cancelable;
    }

    public RootDialogCallBack getCallBack() {
        return this.callBack;
    }

    public boolean getShowClose() {
        return this.showClose;
    }

    public boolean getOutsideCancelable() {
        return this.outsideCancelable;
    }

    /**
     * Passing null removes the callback, after which notifyClick ignores clicks.
     */
    public void setCallBack(RootDialogCallBack cb) {
        this.callBack = cb;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setBackgroundRes(int backgroundRes) {
        this.backgroundRes = backgroundRes;
    }

    public void setConfirmText(String confirmText) {
        this.confirmText = confirmText;
    }

    public void setIconResId(int iconResId) {
        this.iconResId = iconResId;
    }

    public void setShowClose(boolean showClose) {
        this.showClose = showClose;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setCancelText(String cancelText) {
        this.cancelText = cancelText;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public void setOutsideCancelable(boolean outsideCancelable) {
        this.outsideCancelable = outsideCancelable;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * cancelable and outsideCancelable are separate flags; setting one leaves the other unchanged,
     * and both start false.
     */
    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }
}
