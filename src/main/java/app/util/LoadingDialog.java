package app.util;

import android.app.Activity;

/**
 * A loading indicator for views that create their own: a new instance per use, shown on an
 * activity, built on the framework's loading dialog.
 */
public class LoadingDialog {

    private final com.torrelia.framwork.utiles.LoadingDialog dialog =
            com.torrelia.framwork.utiles.LoadingDialog.create();
    private boolean cancelable = true;

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        dialog.setCancelableAll(cancelable);
    }

    public void show(Activity activity) {
        dialog.showLoading(activity);
        dialog.setCancelableAll(cancelable);
    }

    public void dismiss() {
        dialog.dismissAll();
    }

    public void dismissLoading() {
        dismiss();
    }
}
