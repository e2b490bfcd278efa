/*
 * Confirms a QR-code login for another session: the button sends the current user's id and token
 * from ZJViewerSdk to the URL given in the launching intent as qr_login_url. A successful response
 * whose error field is empty shows a toast and closes the screen. An HTTP error or a body carrying
 * an error only closes the progress dialog, while a transport failure also shows a generic error
 * toast.
 */
package com.torrelia.care.viewer.login;

import android.os.Bundle;
import android.text.TextUtils;

import com.evlevio.smarthome.viewer.api.IZJViewerUser;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.torrelia.care.network.bean.QRLoginReq;
import com.torrelia.care.network.bean.QRLoginResp;
import com.torrelia.care.network.manager.RetrofitManager;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.main.BaseActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class QRLoginActivity extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(false, R.layout.qr_login_main);
        setTitleContent(R.string.login_windows_label);
        findViewById(R.id.button).setOnClickListener(view -> login());
    }

    public void login() {
        progressDialogs();
        String url = getIntent().getStringExtra("qr_login_url");
        IZJViewerUser userInstance = ZJViewerSdk.getInstance().getUserInstance();
        String userToken = userInstance.getUserToken();
        String userID = userInstance.getUserId();
        // enqueue runs asynchronously, and on Android Retrofit delivers these callbacks on the
        // main thread, so the toast and finish can be called directly.
        RetrofitManager.getInstance().getApi().qrLogin(url, new QRLoginReq(userID, userToken)).enqueue(new Callback<QRLoginResp>() {
            @Override
            public void onResponse(Call<QRLoginResp> call, Response<QRLoginResp> response) {
                dismissDialog();
                if (response.isSuccessful()) {
                    QRLoginResp body = response.body();
                    if (body != null && TextUtils.isEmpty(body.getError())) {
                        showToast(R.string.login_success_tips);
                        finish();
                    }
                }
            }

            @Override
            public void onFailure(Call<QRLoginResp> call, Throwable t) {
                dismissDialog();
                showToast(R.string.warnning_request_failed);
            }
        });


    }


}
