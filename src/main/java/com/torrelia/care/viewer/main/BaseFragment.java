package com.torrelia.care.viewer.main;

import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.torrelia.framwork.base.BasicActivity;

/**
 * Base of the app's tab and login fragments: the toasts, the progress dialog and the EventBus
 * registration of the framework fragment, plus the integer toast and the loading dialog of the
 * hosting screen, so a fragment and its activity share one dialog.
 */
public class BaseFragment extends com.torrelia.framwork.baseflow.BaseFragment {

    public void showToast(int strId) {
        Toast.makeText(context, strId, Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows the host screen's loading dialog; a host that is not a BasicActivity gets the
     * fragment's own progress dialog.
     */
    public void progressDialogs() {
        FragmentActivity activity = getActivity();
        if (activity instanceof BasicActivity) {
            ((BasicActivity) activity).progressDialogs();
        } else if (activity != null && !activity.isFinishing()) {
            showLoading();
        }
    }

    public void dismissDialog() {
        FragmentActivity activity = getActivity();
        if (activity instanceof BasicActivity) {
            ((BasicActivity) activity).dismissDialog();
        } else if (activity != null) {
            dismissProgress();
        }
    }
}
