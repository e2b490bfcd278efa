/*
 * Builds a rounded white dialog in code from a DialogContentBean and reports button presses to an
 * OnDialogCallBack. Each show call first dismisses the dialog from the previous call, so one
 * instance holds at most one window. It keeps the new window in dialog, and the content line in
 * contentView so that setContentVisible can change it later. Back presses and outside touches do
 * not close it; only dismiss does.
 */
package com.torrelia.framwork.utiles;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.torrelia.framwork.bean.DialogContentBean;
import com.torrelia.framwork.callback.OnDialogCallBack;

/**
 * A prompt described by a DialogContentBean: title, content, an optional name field (rename),
 * and a left (cancel) and right (confirm) button. Confirm hands back the typed name when the
 * field is shown, else the bean's file name, else the right button's text; cancel hands back
 * the left button's text. The dialog stays open until the caller dismisses it.
 */
public class PromptDialog {

    /**
     * Fallback context for show, and the source of the display density that dp uses even when show
     * is given another context.
     */
    private final Context context;
    private Dialog dialog;
    private TextView contentView;
    private ProgressBar loading;

    public PromptDialog(Context context) {
        this.context = context;
    }

    /**
     * Converts dp to pixels, rounding to the nearest pixel. For example, at density 2.75, dp(12)
     * gives 12 * 2.75 + 0.5 = 33.5, which the cast cuts to 33.
     */
    private int dp(float v) {
        return (int) (v * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * A centred TextView with its size in sp; the title, the content and both buttons are built
     * with it.
     */
    private TextView text(Context ctx, String value, float sp, int color) {
        TextView tv = new TextView(ctx);
        tv.setText(value);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        tv.setTextColor(color);
        tv.setGravity(Gravity.CENTER);
        return tv;
    }

    public void show(Context ctx, DialogContentBean bean, OnDialogCallBack callBack) {
        Context c = ctx != null ? ctx : context;
        // A finishing or destroyed activity cannot host a new window, so the call returns here.
        // The dialog from an earlier show, if any, is left as it is.
        if (c instanceof Activity && (((Activity) c).isFinishing() || ((Activity) c).isDestroyed())) {
            return;
        }
        // Closes the earlier dialog before the fields are overwritten, so they only ever refer to
        // the new one.
        dismiss();
        LinearLayout root = new LinearLayout(c);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(dp(20), dp(20), dp(20), dp(8));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(12));
        root.setBackground(bg);

        if (!TextUtils.isEmpty(bean.getTitle())) {
            // A title colour of 0 counts as unset and falls back to the default dark colour; both
            // buttons follow the same rule.
            TextView title = text(c, bean.getTitle(), 17, bean.getTitleTextColor() != 0 ? bean.getTitleTextColor() : Color.parseColor("#030303"));
            title.setTypeface(Typeface.DEFAULT_BOLD);
            root.addView(title);
        }
        contentView = text(c, bean.getContent(), 15, Color.parseColor("#333333"));
        contentView.setPadding(0, dp(12), 0, dp(12));
        // The line shows when the bean asks for it or when there is content text. It is added to
        // the layout even when hidden, so setContentVisible can bring it back.
        contentView.setVisibility(bean.isContentTextVisible() || !TextUtils.isEmpty(bean.getContent()) ? View.VISIBLE : View.GONE);
        root.addView(contentView);

        loading = new ProgressBar(c);
        loading.setVisibility(bean.isLoadingVisible() ? View.VISIBLE : View.GONE);
        // The progress bar is always added as a fixed 32dp square, hidden unless the bean asks for
        // it.
        root.addView(loading, new LinearLayout.LayoutParams(dp(32), dp(32)));

        final EditText edit;
        // Either flag shows the single-line field. A file name, when present, is filled in with
        // the cursor placed at its end.
        if (bean.isRenameEditVisible() || bean.isEditTextVisible()) {
            edit = new EditText(c);
            edit.setSingleLine(true);
            edit.setHint(bean.getEditTextHint());
            if (bean.getFileName() != null) {
                edit.setText(bean.getFileName());
                edit.setSelection(edit.getText().length());
            }
            root.addView(edit, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        } else {
            // The confirm handler checks edit for null to choose between the typed text and the
            // bean's values.
            edit = null;
        }

        LinearLayout buttons = new LinearLayout(c);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        buttons.setPadding(0, dp(12), 0, 0);
        // A button appears only when its text is not empty. Each has zero width and weight 1, so
        // two buttons split the row evenly and a single one fills it.
        if (!TextUtils.isEmpty(bean.getLeftBtnText())) {
            TextView left = text(c, bean.getLeftBtnText(), 16, bean.getLeftBtnTextColor() != 0 ? bean.getLeftBtnTextColor() : Color.parseColor("#999999"));
            left.setPadding(0, dp(10), 0, dp(10));
            left.setOnClickListener(v -> {
                if (callBack != null) {
                    // The text is read from the bean at click time, not when the dialog was built.
                    callBack.onCancel(bean.getLeftBtnText());
                }
            });
            buttons.addView(left, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        if (!TextUtils.isEmpty(bean.getRightBtnText())) {
            TextView right = text(c, bean.getRightBtnText(), 16, bean.getRightBtnTextColor() != 0 ? bean.getRightBtnTextColor() : Color.parseColor("#1677FF"));
            right.setPadding(0, dp(10), 0, dp(10));
            right.setOnClickListener(v -> {
                if (callBack == null) {
                    return;
                }
                String value;
                if (edit != null) {
                    // The typed text is trimmed, so a name of only spaces arrives as an empty
                    // string; nothing else is checked here.
                    value = edit.getText().toString().trim();
                } else if (bean.getFileName() != null) {
                    value = bean.getFileName();
                } else {
                    value = bean.getRightBtnText();
                }
                callBack.onConfirm(value);
            });
            buttons.addView(right, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        root.addView(buttons);

        Dialog d = new Dialog(c);
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        d.setContentView(root);
        d.setCancelable(false);
        Window window = d.getWindow();
        if (window != null) {
            // The window's own background is made transparent so that only the root's rounded
            // white shape is visible.
            window.setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams attr = window.getAttributes();
            // Width is the screen width minus 30dp on each side; for example, 1080px at density 3
            // gives 1080 - 180 = 900px.
            attr.width = c.getResources().getDisplayMetrics().widthPixels - 2 * dp(30);
            window.setAttributes(attr);
        }
        dialog = d;
        d.show();
    }

    /** Shows or hides the content line (used while a request started from the dialog runs). */
    public void setContentVisible(boolean visible) {
        if (contentView != null) {
            contentView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public boolean isShowing() {
        // Returns false after dismiss, because dismiss clears the field.
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (IllegalArgumentException e) {
                // the window went with its activity
            }
        }
        // The field is cleared even when the dialog was already hidden, so a later dismiss or
        // isShowing call finds nothing.
        dialog = null;
    }
}
