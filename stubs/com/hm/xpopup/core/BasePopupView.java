/* Stand-in for XPopup (the maker's repackaging under com.hm.xpopup; not served by any registry): custom popups shown in a plain translucent dialog. */
package com.hm.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

/**
 * A popup whose content is inflated from getImplLayoutId() the first time it is shown, after
 * which onCreate() runs so subclasses can find their views. It is shown in a full-screen
 * translucent dialog over a dimmed background; a tap on the background dismisses it.
 */
public abstract class BasePopupView extends FrameLayout {
    private Dialog dialog;
    private boolean created;
    private boolean dismissOnTouchOutside = true;
    private boolean dismissOnBackPressed = true;

    public BasePopupView(Context context) {
        super(context);
    }

    /** The content layout. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Runs once, after the content is inflated. */
    protected void onCreate() {
    }

    /** Runs after the popup is dismissed. */
    protected void onDismiss() {
    }

    /** Where the content sits in the screen. */
    protected int getPopupGravity() {
        return Gravity.CENTER;
    }

    /** Set by XPopup.Builder before the popup is shown. */
    public void applyOptions(boolean dismissOnTouchOutside, boolean dismissOnBackPressed) {
        this.dismissOnTouchOutside = dismissOnTouchOutside;
        this.dismissOnBackPressed = dismissOnBackPressed;
    }

    public BasePopupView show() {
        if (!created) {
            created = true;
            int layoutId = getImplLayoutId();
            if (layoutId != 0) {
                LayoutInflater.from(getContext()).inflate(layoutId, this, true);
            }
            onCreate();
        }
        if (dialog == null) {
            FrameLayout shade = new FrameLayout(getContext());
            shade.setBackgroundColor(0x7F000000);
            shade.setOnClickListener(v -> {
                if (dismissOnTouchOutside) {
                    dismiss();
                }
            });
            setClickable(true);
            LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, getPopupGravity());
            if (getParent() instanceof ViewGroup) {
                ((ViewGroup) getParent()).removeView(this);
            }
            shade.addView(this, lp);
            dialog = new Dialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
            dialog.setContentView(shade);
            dialog.setCancelable(dismissOnBackPressed);
            dialog.setOnDismissListener(d -> onDismiss());
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
        }
        dialog.show();
        return this;
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public boolean isShow() {
        return dialog != null && dialog.isShowing();
    }
}
