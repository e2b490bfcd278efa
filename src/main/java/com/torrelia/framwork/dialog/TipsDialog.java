package com.torrelia.framwork.dialog;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * A plain notice: a title, a message and one button that closes it.
 */
public class TipsDialog {
    private static final TipsDialog INSTANCE = new TipsDialog();

    private TipsDialog() {
    }

    public static TipsDialog getInstance() {
        return INSTANCE;
    }

    public void showMessage(Activity activity, int titleRes, String message) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle(titleRes)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
