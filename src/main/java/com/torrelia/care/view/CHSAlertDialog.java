package com.torrelia.care.view;

import android.app.AlertDialog;
import android.content.Context;

/**
 * The app's plain alert: a title, a message and buttons, built with CHSAlertDialog.Builder like
 * any AlertDialog.
 */
public class CHSAlertDialog extends AlertDialog {

    protected CHSAlertDialog(Context context) {
        super(context);
    }

    public static class Builder extends AlertDialog.Builder {

        public Builder(Context context) {
            super(context);
        }
    }
}
