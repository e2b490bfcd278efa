/*
 * Wraps an Android Dialog that each instance builds and keeps in one field: every build path
 * (alert, custom view, bottom sheet or loading spinner) goes through newDialog, which closes the
 * instance's previous dialog before replacing it, and then showNow puts it on screen. The alert
 * keeps its view binding so the text and colour setters can reach its views, and the custom view
 * and loading paths clear that binding, which turns those setters into no-ops. The cancelable flag
 * is read when a dialog is built, so it must be set before building. Alert buttons and the
 * left_btn/right_btn of a confirm view lead to the same two click handlers, which call whichever
 * callback was bound last.
 */
package com.torrelia.framwork.utiles;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import com.torrelia.framwork.R;
import com.torrelia.framwork.callback.DialogUtilCallBack;
import com.torrelia.framwork.databinding.DialogUtilLayoutBinding;
import com.torrelia.framwork.databinding.LoadingDialogLayoutBinding;

import callback.DialogActionCallback;

/**
 * One dialog per instance: a two-button alert (title, message, cancel and confirm), a loading
 * spinner, or a caller's own view (centred or at the bottom). The alert is shown as soon as its
 * callback is bound, and every setter updates the shown dialog; setters return this for
 * chaining. Confirm and cancel dismiss the alert, then reach the callback.
 */
public class DialogUtil {

    /**
     * The dialog built last; null until a build method runs. show(), isShowing and dismiss all act
     * on it.
     */
    private Dialog dialog;
    /**
     * The alert's views, set only by buildAlert and cleared by the custom view and loading paths.
     * Every alert setter checks it for null first.
     */
    private DialogUtilLayoutBinding alert;
    private View contentView;
    /**
     * Read by newDialog at build time, so changing it affects the next dialog built; setCancelable
     * also applies it to the current one.
     */
    private boolean cancelable = true;
    /**
     * At most one of the two callbacks is set at a time: each binding path nulls the other, so a
     * reused instance never notifies a listener from an earlier alert.
     */
    private DialogActionCallback actionCallback;
    private DialogUtilCallBack utilCallBack;

    /**
     * All of these factories return a new, independent instance; nothing is shared between
     * instances.
     */
    public static DialogUtil getInstance() {
        return new DialogUtil();
    }

    public static DialogUtil newInstance() {
        return new DialogUtil();
    }

    public static DialogUtil create() {
        return new DialogUtil();
    }

    public static DialogUtil getDialog() {
        return new DialogUtil();
    }

    /** The builder names some screens use for the same dialog. */
    public static class CommonDialogBuilder {
        public static DialogUtil create() {
            return new DialogUtil();
        }

        public static DialogUtil getInstance() {
            return new DialogUtil();
        }
    }

    // ---- building ----

    private Dialog newDialog(Context context, View view, boolean bottom, boolean fullWidth) {
        // Closes this instance's previous dialog so that replacing the field does not leave a
        // window open that can no longer be reached.
        dismiss();
        Dialog d = new Dialog(context, R.style.dialogNoBg);
        d.setContentView(view);
        d.setCancelable(cancelable);
        d.setCanceledOnTouchOutside(cancelable);
        Window window = d.getWindow();
        if (window != null) {
            WindowManager.LayoutParams attr = window.getAttributes();
            int screen = context.getResources().getDisplayMetrics().widthPixels;
            // The non-full-width case leaves a 30dp margin on each side. For example, on a
            // 1080-pixel-wide screen where 30dp comes to 90 pixels, the dialog is 1080 - 180 = 900
            // pixels wide.
            attr.width = fullWidth ? ViewGroup.LayoutParams.MATCH_PARENT
                    : screen - 2 * DensityUtils.dp2px(context, 30f);
            attr.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            attr.gravity = bottom ? Gravity.BOTTOM : Gravity.CENTER;
            window.setAttributes(attr);
        }
        dialog = d;
        contentView = view;
        return d;
    }

    private void showNow() {
        // Makes repeated calls to show() harmless, and does nothing before anything has been
        // built.
        if (dialog == null || dialog.isShowing()) {
            return;
        }
        Context context = dialog.getContext();
        // Looks for the activity in the dialog's context, and also one ContextWrapper level down.
        // Any other context, for example the application, goes straight to show().
        Activity activity = context instanceof Activity ? (Activity) context : null;
        if (activity == null && context instanceof android.content.ContextWrapper) {
            Context base = ((android.content.ContextWrapper) context).getBaseContext();
            activity = base instanceof Activity ? (Activity) base : null;
        }
        // A window cannot be shown for an activity that is finishing or destroyed, so the dialog
        // is skipped silently instead.
        if (activity != null && (activity.isFinishing() || activity.isDestroyed())) {
            return;
        }
        dialog.show();
    }

    /** Builds the alert for context; it is shown later by show(). */
    private DialogUtil buildAlert(Context context) {
        alert = DialogUtilLayoutBinding.inflate(LayoutInflater.from(context));
        // The listeners are attached before newDialog, so the dialog never appears without its
        // buttons wired.
        alert.leftButton.setOnClickListener(v -> onCancelClick());
        alert.rightButton.setOnClickListener(v -> onConfirmClick());
        newDialog(context, alert.getRoot(), false, false);
        return this;
    }

    private void onConfirmClick() {
        // Dismissing comes before the callback, so the callback sees the dialog already closed and
        // can build a new one on this instance.
        dismiss();
        if (actionCallback != null) {
            actionCallback.onConfirm();
        }
        if (utilCallBack != null) {
            utilCallBack.onConfirm();
        }
    }

    private void onCancelClick() {
        dismiss();
        if (actionCallback != null) {
            actionCallback.onCancel();
        }
        if (utilCallBack != null) {
            utilCallBack.onCancel();
        }
    }

    /**
     * The callback is bound before the alert is built and shown, so a click can never find a stale
     * or missing callback.
     */
    private DialogUtil alertWith(Context context, DialogActionCallback callback) {
        actionCallback = callback;
        utilCallBack = null;
        buildAlert(context);
        showNow();
        return this;
    }

    private DialogUtil alertWith(Context context, DialogUtilCallBack callback) {
        utilCallBack = callback;
        actionCallback = null;
        buildAlert(context);
        showNow();
        return this;
    }

    // ---- alert: bind the callback and show ----

    public DialogUtil createDialog(Activity activity, DialogActionCallback callback) {
        return alertWith(activity, callback);
    }

    public DialogUtil createDialog(Activity activity, DialogUtilCallBack callback) {
        return alertWith(activity, callback);
    }

    public DialogUtil create(Activity activity, DialogActionCallback callback) {
        return alertWith(activity, callback);
    }

    public DialogUtil setActionCallback(Activity activity, DialogActionCallback callback) {
        return alertWith(activity, callback);
    }

    public DialogUtil setCallback(Activity activity, DialogActionCallback callback) {
        return alertWith(activity, callback);
    }

    public DialogUtil attachTo(Activity activity, DialogActionCallback callback) {
        return alertWith(activity, callback);
    }

    public DialogUtil showDialog(Context context, DialogActionCallback callback) {
        return alertWith(context, callback);
    }

    public DialogUtil showWithCallback(Activity activity, DialogActionCallback callback) {
        return alertWith(activity, callback);
    }

    public DialogUtil show(Activity activity, DialogActionCallback callback) {
        return alertWith(activity, callback);
    }

    public DialogUtil showDialog(Context context, DialogUtilCallBack callback) {
        return alertWith(context, callback);
    }

    public DialogUtil show(Activity activity, DialogUtilCallBack callback) {
        return alertWith(activity, callback);
    }

    public DialogUtil initDialog(Activity activity, DialogUtilCallBack callback) {
        return alertWith(activity, callback);
    }

    /**
     * Only changes the current dialog and leaves the cancelable field alone, so the next dialog
     * this instance builds goes back to that field. It does nothing before a build.
     */
    public DialogUtil setCanceledOnTouchOutside(boolean cancel) {
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(cancel);
        }
        return this;
    }

    /** Builds the alert without showing it; show() shows it. */
    public DialogUtil initAlertDialog(Activity activity, DialogActionCallback callback) {
        // The same binding as alertWith, but without showNow: the caller sets texts on the hidden
        // alert and then calls show().
        actionCallback = callback;
        utilCallBack = null;
        return buildAlert(activity);
    }

    /** A notice with confirm and cancel buttons; onConfirm runs after the dialog closes. */
    public DialogUtil showConfirm(Activity activity, String message, boolean cancelable, Runnable onConfirm) {
        // Stored before alertWith so that newDialog applies it. It also stays in effect for any
        // later dialogs built by this instance.
        this.cancelable = cancelable;
        // Cancel needs nothing here, because onCancelClick has already dismissed the dialog by the
        // time this runs.
        alertWith(activity, new DialogActionCallback() {
            @Override
            public void onConfirm() {
                if (onConfirm != null) {
                    onConfirm.run();
                }
            }

            @Override
            public void onCancel() {
            }
        });
        // These run after the alert is already on screen, so the title disappears and the texts
        // change in the visible dialog.
        setShowTitle(false);
        setMessage(message);
        setConfirmText(R.string.ok_btn);
        return this;
    }

    public DialogUtil showPermissionTip(Activity activity, String message, boolean cancelable, Runnable onConfirm) {
        return showConfirm(activity, message, cancelable, onConfirm);
    }

    // ---- alert texts and colours ----

    private static String text(View v, int resId) {
        // Resolves the string through the view's own context, which is the context the dialog was
        // built with.
        return v.getContext().getString(resId);
    }

    private int color(int colorRes) {
        // The dialog is never null here: every caller first checks alert, and buildAlert sets
        // alert and dialog together.
        return ContextCompat.getColor(dialog.getContext(), colorRes);
    }

    public DialogUtil setTitle(String title) {
        if (alert != null) {
            alert.dialogTitle.setText(title);
            // A null or empty title hides the title view rather than leaving an empty row.
            alert.dialogTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        }
        return this;
    }

    public DialogUtil setTitle(int titleRes) {
        // The null check comes first because text() needs the alert's root view.
        return alert == null ? this : setTitle(text(alert.getRoot(), titleRes));
    }

    public DialogUtil setTitleText(String title) {
        return setTitle(title);
    }

    public DialogUtil setTitleText(int titleRes) {
        return setTitle(titleRes);
    }

    public DialogUtil setTitleRes(int titleRes) {
        return setTitle(titleRes);
    }

    public DialogUtil setDialogTitle(int titleRes) {
        return setTitle(titleRes);
    }

    public DialogUtil setMessage(CharSequence message) {
        if (alert != null) {
            alert.dialogContent.setText(message);
        }
        return this;
    }

    public DialogUtil setMessage(int messageRes) {
        return alert == null ? this : setMessage(text(alert.getRoot(), messageRes));
    }

    public DialogUtil setContent(CharSequence content) {
        return setMessage(content);
    }

    public DialogUtil setContent(int contentRes) {
        return setMessage(contentRes);
    }

    public DialogUtil setContentText(CharSequence content) {
        return setMessage(content);
    }

    public DialogUtil setContentText(int contentRes) {
        return setMessage(contentRes);
    }

    public DialogUtil setContentRes(int contentRes) {
        return setMessage(contentRes);
    }

    public DialogUtil setDialogContent(int contentRes) {
        return setMessage(contentRes);
    }

    public DialogUtil setCheckTextRes(int contentRes) {
        return setMessage(contentRes);
    }

    public DialogUtil setConfirmText(String confirm) {
        if (alert != null) {
            alert.rightButton.setText(confirm);
        }
        return this;
    }

    public DialogUtil setConfirmText(int confirmRes) {
        return alert == null ? this : setConfirmText(text(alert.getRoot(), confirmRes));
    }

    public DialogUtil setConfirmTextRes(int confirmRes) {
        return setConfirmText(confirmRes);
    }

    public DialogUtil setPositiveText(String confirm) {
        return setConfirmText(confirm);
    }

    public DialogUtil setPositiveButton(String confirm) {
        return setConfirmText(confirm);
    }

    public DialogUtil setCancelText(String cancel) {
        if (alert != null) {
            alert.leftButton.setText(cancel);
        }
        return this;
    }

    public DialogUtil setCancelText(int cancelRes) {
        return alert == null ? this : setCancelText(text(alert.getRoot(), cancelRes));
    }

    public DialogUtil setNegativeText(String cancel) {
        return setCancelText(cancel);
    }

    /** Colours take a colour resource id. */
    public DialogUtil setConfirmTextColor(int colorRes) {
        if (alert != null) {
            alert.rightButton.setTextColor(color(colorRes));
        }
        return this;
    }

    public DialogUtil setConfirmColor(int colorRes) {
        return setConfirmTextColor(colorRes);
    }

    public DialogUtil setConfirmColorRes(int colorRes) {
        return setConfirmTextColor(colorRes);
    }

    public DialogUtil setPositiveColor(int colorRes) {
        return setConfirmTextColor(colorRes);
    }

    public DialogUtil setCancelTextColor(int colorRes) {
        if (alert != null) {
            alert.leftButton.setTextColor(color(colorRes));
        }
        return this;
    }

    public DialogUtil setCancelColor(int colorRes) {
        return setCancelTextColor(colorRes);
    }

    public DialogUtil setNegativeColor(int colorRes) {
        return setCancelTextColor(colorRes);
    }

    public DialogUtil setCancelBackgroundColor(int colorRes) {
        if (alert != null) {
            alert.leftButton.setBackgroundColor(color(colorRes));
        }
        return this;
    }

    public DialogUtil setConfirmBackgroundColor(int colorRes) {
        if (alert != null) {
            alert.rightButton.setBackgroundColor(color(colorRes));
        }
        return this;
    }

    public DialogUtil setTitleColor(int colorRes) {
        if (alert != null) {
            alert.dialogTitle.setTextColor(color(colorRes));
        }
        return this;
    }

    public DialogUtil setContentColor(int colorRes) {
        if (alert != null) {
            alert.dialogContent.setTextColor(color(colorRes));
        }
        return this;
    }

    /** Hides or shows the cancel button and the line beside it. */
    public DialogUtil setShowCancel(boolean show) {
        if (alert != null) {
            int v = show ? View.VISIBLE : View.GONE;
            alert.leftButton.setVisibility(v);
            // The divider is hidden together with the button, so a lone confirm button shows no
            // dangling line.
            alert.centerLine.setVisibility(v);
        }
        return this;
    }

    public DialogUtil showCancelButton(boolean show) {
        return setShowCancel(show);
    }

    public DialogUtil setCancelBtnVisible(boolean show) {
        return setShowCancel(show);
    }

    public DialogUtil setShowTitle(boolean show) {
        if (alert != null) {
            alert.dialogTitle.setVisibility(show ? View.VISIBLE : View.GONE);
        }
        return this;
    }

    public DialogUtil setCancelable(boolean cancelable) {
        // Stored for dialogs built later and also applied at once to the current one, both for the
        // back button and for touches outside.
        this.cancelable = cancelable;
        if (dialog != null) {
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(cancelable);
        }
        return this;
    }

    // ---- the caller's own view ----

    /** Shows view in a centred dialog. */
    public DialogUtil show(Activity activity, View view) {
        // Clearing the binding turns the alert setters into no-ops, so they cannot write into
        // views of an old alert that is no longer shown.
        alert = null;
        newDialog(activity, view, false, false);
        showNow();
        return this;
    }

    public DialogUtil showDialog(Context context, View view) {
        alert = null;
        newDialog(context, view, false, false);
        showNow();
        return this;
    }

    public DialogUtil build(Activity activity, View view) {
        return show(activity, view);
    }

    public DialogUtil setCustomView(Activity activity, View view) {
        return show(activity, view);
    }

    /** Builds a dialog around view without showing it; show() shows it. */
    public DialogUtil createDialog(Activity activity, View view) {
        // Builds without showing; show(), showDialog() or refresh() puts it on screen later.
        alert = null;
        newDialog(activity, view, false, false);
        return this;
    }

    /** Shows view in a new dialog; its callers reopen it later with show(). */
    public DialogUtil setContentView(Activity activity, View view) {
        createDialog(activity, view);
        showNow();
        return this;
    }

    /**
     * The root of whatever was built last: a caller's view, the alert layout or the loading
     * layout.
     */
    public View getContentView() {
        return contentView;
    }

    public DialogUtil showCustomDialog(Activity activity, View view, boolean cancelable) {
        // Set before show so that newDialog reads it when building.
        this.cancelable = cancelable;
        return show(activity, view);
    }

    /** view in a centred dialog; onDismiss runs when it closes by any means. */
    public DialogUtil showCustomView(Activity activity, View view, Runnable onDismiss) {
        show(activity, view);
        if (dialog != null && onDismiss != null) {
            // The listener is attached after showing, but it is still called for every later
            // close: button, back key, touch outside or dismiss(). A later build on this instance
            // replaces the dialog, and the new one gets no listener.
            dialog.setOnDismissListener(d -> onDismiss.run());
        }
        return this;
    }

    /** view in a centred dialog; its left_btn and right_btn act as cancel and confirm. */
    public DialogUtil showConfirmDialog(Activity activity, View view, DialogActionCallback callback) {
        actionCallback = callback;
        utilCallBack = null;
        // The caller's layout provides the buttons under these ids. If either id is missing, that
        // button gets no handler and the callback never hears from it.
        View left = view.findViewById(R.id.left_btn);
        View right = view.findViewById(R.id.right_btn);
        if (left != null) {
            left.setOnClickListener(v -> onCancelClick());
        }
        if (right != null) {
            right.setOnClickListener(v -> onConfirmClick());
        }
        return show(activity, view);
    }

    /** view across the bottom of the screen. */
    public DialogUtil showBottomDialog(Activity activity, View view) {
        alert = null;
        // Full width with bottom gravity, so the view spans the screen's bottom edge.
        newDialog(activity, view, true, true);
        showNow();
        return this;
    }

    // ---- loading ----

    public DialogUtil showLoading(Activity activity) {
        return loading(activity);
    }

    private DialogUtil loading(Context context) {
        // A null context returns the instance unchanged, and any previous dialog stays as it was.
        if (context == null) {
            return this;
        }
        alert = null;
        LoadingDialogLayoutBinding loading = LoadingDialogLayoutBinding.inflate(LayoutInflater.from(context));
        Dialog d = newDialog(context, loading.getRoot(), false, false);
        Window window = d.getWindow();
        if (window != null) {
            WindowManager.LayoutParams attr = window.getAttributes();
            // Overrides the margin-based width that newDialog just set, so the spinner is only as
            // wide as its layout.
            attr.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(attr);
        }
        // Also stores false in the cancelable field, so later dialogs from this instance cannot be
        // cancelled either until setCancelable or showConfirm changes it.
        setCancelable(false);
        showNow();
        return this;
    }

    public DialogUtil show(Activity activity) {
        return loading(activity);
    }

    public DialogUtil showLoadingDialog(Context context) {
        return loading(context);
    }

    // ---- state ----

    /** Shows the built dialog again if it is not on screen. */
    public DialogUtil show() {
        // Shows the dialog already built, keeping its texts and callbacks; nothing is rebuilt.
        showNow();
        return this;
    }

    public DialogUtil showDialog() {
        return show();
    }

    public DialogUtil refresh() {
        return show();
    }

    public boolean isShowing() {
        // False both before any build and after dismissal.
        return dialog != null && dialog.isShowing();
    }

    /** The window of the dialog this instance built last; null before any. */
    public Dialog getWindowDialog() {
        return dialog;
    }

    public void dismiss() {
        // Only a dialog that is showing is dismissed, so calling this twice or before any build
        // does nothing.
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (IllegalArgumentException e) {
                // the window is already gone with its activity
            }
        }
    }

    public void dismissDialog() {
        dismiss();
    }

    /**
     * Only closes the dialog; unlike a button click, it does not call the bound callback.
     */
    public void handleConfirm() {
        dismiss();
    }

    public void handleExit() {
        dismiss();
    }
}
