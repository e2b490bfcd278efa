/*
 * Carries out an ownership change from a scanned QR link. onCreate checks for a network, binds the
 * views, asks ZJViewerSdk to create a new group, rewrites the link in initView and starts the
 * waiting animation. When the group is created, refreshQRCode sends the group id and user token to
 * the rewritten link. The result is shown in the state text, and the confirm button is enabled
 * once any outcome has been handled. The group callback reads codeUrl, so it must arrive after
 * initView has set it. Confirming returns to the main activity and posts a TypedValue2 event with
 * 1063.
 */
package com.torrelia.care.viewer.main;

import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.bean.config.GroupDeviceBean;
import com.evlevio.smarthome.viewer.callback.ICreateGroupCallback;
import com.torrelia.care.network.bean.HumanOwnerChangeReq;
import com.torrelia.care.network.bean.HumanOwnerChangeResp;
import com.torrelia.care.network.manager.RetrofitManager;
import com.torrelia.care.viewer.R;
import com.torrelia.framwork.base.BaseApplication;
import com.torrelia.framwork.utiles.NetWorkUtil;

import holder.TypedValue2;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HumanOwnerChangeActivity extends BaseActivity {

    private ImageView human_owner_change_on;
    private ImageView human_owner_change_failed;
    private TextView human_owner_change_state;
    private Button human_owner_change_confirm;
    private AnimationDrawable animation;
    private String codeUrl;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(false, R.layout.activity_human_owner_change);
        setTitleContent(R.string.device_owner_qrcode_title_tips);
        //当前无网络
        if (NetWorkUtil.getNetworkType(this) == -1) {
            showToast(getString(R.string.warnning_request_failed));
            return;
        }
        human_owner_change_on = findViewById(R.id.human_owner_change_on);
        human_owner_change_failed = findViewById(R.id.human_owner_change_failed);
        human_owner_change_state = findViewById(R.id.human_owner_change_state);
        human_owner_change_confirm = findViewById(R.id.human_owner_change_confirm);
        // The layout must give this view an AnimationDrawable background, or this cast fails.
        animation = (AnimationDrawable) human_owner_change_on.getBackground();
        createNewGroup();
        initView();
        initEvnet();
        startAnimation();
    }

    private void createNewGroup() {
        progressDialogs();
        // Creates a group with an empty name and a null second argument. Its gid is the target
        // that the owner change is checked against later.
        ZJViewerSdk.getInstance().getGroupManagerInstance().createGroup("", null, new ICreateGroupCallback() {
            @Override
            public void onSuccess(String gid, String groupName) {
                refreshQRCode(gid, ZJViewerSdk.getInstance().getUserInstance().getUserToken());
            }

            @Override
            public void onError(int nErrCode) {
                dismissDialog();
                ZJLog.e(TAG, "create group fail:" + nErrCode);
                stopAnimation();
                human_owner_change_on.setVisibility(View.GONE);
                human_owner_change_failed.setVisibility(View.VISIBLE);
                human_owner_change_state.setText(R.string.device_owner_change_failed);
                human_owner_change_state.setTextColor(getResources().getColor(R.color.color_dc5564));
                human_owner_change_confirm.setEnabled(true);
                human_owner_change_confirm.setAlpha(1.0f);
            }
        });
    }

    private void deviceHumanSuccess() {
        human_owner_change_state.setText(R.string.device_owner_change_successful);
        human_owner_change_state.setTextColor(getResources().getColor(R.color.color_666666));
    }

    private void initView() {
        codeUrl = getIntent().getStringExtra("qr_human_owner_change_url");
        // Cuts off everything from "flag=" on, plus the one character before it. For example,
        // "a?id=5&flag=1" gives "a?id=5&" after the split, and dropping the last character leaves
        // "a?id=5". If nothing comes before "flag=", the result is empty.
        if(codeUrl.contains("flag=")){
            codeUrl = codeUrl.split("flag=")[0].substring(0, !TextUtils.isEmpty(codeUrl.split("flag=")[0]) ? codeUrl.split("flag=")[0].length() - 1 : 0);
        }
        Uri uri = Uri.parse(codeUrl);
        // Only http and https links are rewritten. They are forced to https with a fixed authority
        // chosen by isGooglePlayVersion. buildUpon copies the query, and the path is set back to
        // the original, so only the scheme and the host change.
        if (uri != null && (TextUtils.equals(uri.getScheme(), "http") || TextUtils.equals(uri.getScheme(), "https"))) {
            Uri.Builder uriBuilder = uri.buildUpon();
            uriBuilder.scheme("https");
            if (BaseApplication.isGooglePlayVersion()) {
                uriBuilder.authority("intl-web.vendor.example");
            }else {
                uriBuilder.authority("web.vendor.example");
            }
            uriBuilder.path(uri.getPath());
            uri = uriBuilder.build();
            codeUrl = uri.toString();
        }
        human_owner_change_state.setText(R.string.device_owner_change_on);
        human_owner_change_state.setTextColor(getResources().getColor(R.color.color_666666));
        // The confirm button stays disabled until a response or a failure is handled.
        human_owner_change_confirm.setEnabled(false);
        human_owner_change_confirm.setAlpha(0.5f);
    }

    private void initEvnet() {
        human_owner_change_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backToMainActivity();
                EventBus.getDefault().post(new TypedValue2<Integer>(1063));
            }
        });
    }

    /**
     * Treats any device in the new group as proof that the transfer happened. A null or empty
     * device list counts as not transferred.
     */
    private boolean isOwnerChange(String gId) {
        List<GroupDeviceBean> deviceList = ZJViewerSdk.getInstance().newGroupInstance(gId).getGroupBean().getDeviceList();
        return deviceList != null && deviceList.size() > 0;
    }

    private void refreshQRCode(final String groupId, String userToken) {
        HumanOwnerChangeReq humanOwnerChangeReq = new HumanOwnerChangeReq();
        humanOwnerChangeReq.setGid(groupId);
        humanOwnerChangeReq.setUtoken(userToken);
        // codeUrl is passed as the request target together with the group id and token, and the
        // callbacks then update the views.
        RetrofitManager.getInstance().getService().changeOwner(codeUrl, humanOwnerChangeReq).enqueue(new Callback<HumanOwnerChangeResp>() {
            @Override
            public void onResponse(Call<HumanOwnerChangeResp> call, Response<HumanOwnerChangeResp> response) {
                dismissDialog();
                HumanOwnerChangeResp humanOwnerChangeResp = response.body();
                stopAnimation();
                if (humanOwnerChangeResp != null) {
                    // 1000 is success. The listed codes each map to their own message, and any
                    // other code is shown as the raw code followed by its description.
                    if (1000 == humanOwnerChangeResp.getCode()) {
                        deviceHumanSuccess();
                    } else {
                        String errorText = null;
                        if (2201 == humanOwnerChangeResp.getCode()) {
                            errorText = getString(R.string.device_share_failure);
                        } else if (2202 == humanOwnerChangeResp.getCode()) {
                            errorText = getString(R.string.qr_code_failure);
                        } else if (2203 == humanOwnerChangeResp.getCode()) {
                            errorText = getString(R.string.owner_transfer_failed);
                        } else if (4002 == humanOwnerChangeResp.getCode()) {
                            errorText = getString(R.string.owner_transfer_failed_txt);
                        } else if (1121 == humanOwnerChangeResp.getCode()) {
                            errorText = getString(R.string.device_does_not_exist);
                        } else {
                            errorText = humanOwnerChangeResp.getCode() + "; ErrMsg:" + humanOwnerChangeResp.getDesc();
                        }
                        human_owner_change_on.setVisibility(View.GONE);
                        human_owner_change_failed.setVisibility(View.VISIBLE);
                        human_owner_change_state.setText(errorText);
                        human_owner_change_state.setTextColor(getResources().getColor(R.color.color_dc5564));
                    }
                } else {
                    // Retrofit gives a null body for responses that are not successful or that are
                    // empty. In that case the group's device list decides between success and
                    // failure.
                    if (isOwnerChange(groupId)) {
                        deviceHumanSuccess();
                    } else {
                        human_owner_change_on.setVisibility(View.GONE);
                        human_owner_change_failed.setVisibility(View.VISIBLE);
                        human_owner_change_state.setText(R.string.device_owner_change_failed);
                        human_owner_change_state.setTextColor(getResources().getColor(R.color.color_dc5564));
                    }
                }
                human_owner_change_confirm.setEnabled(true);
                human_owner_change_confirm.setAlpha(1.0f);
            }

            @Override
            public void onFailure(Call<HumanOwnerChangeResp> call, Throwable t) {
                try {
                    // Even when the call fails, the transfer may already have gone through, so the
                    // group contents are checked. If that check throws, only the failure icon is
                    // shown and the state text keeps its in-progress wording.
                    if (isOwnerChange(groupId)) {
                        deviceHumanSuccess();
                    } else {
                        human_owner_change_on.setVisibility(View.GONE);
                        human_owner_change_failed.setVisibility(View.VISIBLE);
                        human_owner_change_state.setText(R.string.device_owner_change_failed);
                        human_owner_change_state.setTextColor(getResources().getColor(R.color.color_dc5564));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    human_owner_change_on.setVisibility(View.GONE);
                    human_owner_change_failed.setVisibility(View.VISIBLE);
                }
                // Whatever branch ran, the animation stops and the confirm button is enabled so
                // the user can leave the screen.
                stopAnimation();
                human_owner_change_confirm.setEnabled(true);
                human_owner_change_confirm.setAlpha(1.0f);
                dismissDialog();
            }
        });
    }

    private void startAnimation() {
        if (null == animation) {
            return;
        }
        animation.start();
    }

    private void stopAnimation() {
        if (null == animation) {
            return;
        }
        animation.stop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the animation in case the activity is destroyed while a request is still pending.
        stopAnimation();
    }
}
