/*
 * Lets the user look up another account by email or by mobile number with a dial code, confirm the
 * match, and invite that user into the group named by the launching intent. onCreate reads the
 * intent extras and calls initView, which sets the input hint from the login page config and
 * installs a text watcher that sets isEmailAccount and shows or hides the dial-code picker as the
 * user types. The lookup button resolves the typed account to a user id through the viewer SDK,
 * and getUserIdSuccess stores it in mShareUserId and opens the confirm overlay. The share button
 * then invites mShareUserId into the group and finishes with RESULT_OK on success.
 */
package com.torrelia.care.viewer.share;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.callback.IGetUserIdCallback;
import com.evlevio.smarthome.viewer.callback.IResultCallback;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.main.BaseActivity;
import com.torrelia.care.viewer.utils.CountryCodeMap;
import com.torrelia.custommodule.model.PageFunctionModel;
import com.torrelia.framwork.base.BaseApplication;
import com.torrelia.framwork.manager.UmengManager;
import com.torrelia.framwork.utiles.StringUtils;
import com.torrelia.login.tools.CareCountryPickerActivity;

import holder.TypedValue2;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

import account.AccountInfoProvider;
import v2.PageFunctionProvider;

public class ShareByAccountActivity extends BaseActivity {
    private TextView share_tips_tv;
    private Button get_accountInfo_btn;
    private Button share_btn;
    private ConstraintLayout share_confirm_layout;
    private RelativeLayout share_close_rl;
    private RelativeLayout share_confirm_bg;
    private TextView mobile_tv;
    private TextView nickname_tv;
    private EditText account_et;
    private String deviceId;
    private String groupId;
    /**
     * Written only by the text watcher and read when the lookup button is pressed; when the text
     * looks like a phone number but phone sign-up is off for this build, the flag keeps whatever
     * value it had before.
     */
    private boolean isEmailAccount;
    private String account;
    private InputMethodManager inputMethodManager;
    /**
     * Set only by getUserIdSuccess with a non-empty id and read by the share button; closing the
     * overlay or editing the field does not clear it, so sharing uses the last id that was
     * resolved.
     */
    private String mShareUserId;

    private LinearLayout area_cede_layout;
    private TextView area_cede_tv;
    private String countryName;
    private String countryCode;
    /**
     * Replaced in initView by the map from CountryCodeMap, which is used only to look up
     * countryName for the device's country code.
     */
    private HashMap<String, String> countryMap = new HashMap<>(0);

    /**
     * Shared by the email and mobile lookup callbacks, so it dismisses the progress dialog before
     * anything else; an empty id ends there with no toast, and the current user's own id gives a
     * toast instead of the overlay.
     */
    private void getUserIdSuccess(String userId) {
        dismissDialog();
        if (!TextUtils.isEmpty(userId)) {
            mShareUserId = userId;
            if (mShareUserId.equals(ZJViewerSdk.getInstance().getUserInstance().getUserId())) {
                showToast(getString(R.string.share_cant_share_self_tips));
            } else {
                share_confirm_bg.setVisibility(View.VISIBLE);
                share_confirm_layout.setVisibility(View.VISIBLE);
                // Shows the account string captured when lookup was pressed, not a value returned
                // by the server.
                mobile_tv.setText(account);
                nickname_tv.setText(AccountInfoProvider.getInstance(this).getNickName(userId));
            }
        }
    }

    private void initView() {
        // countryName is set only when the map holds this code; otherwise it stays null.
        countryCode = StringUtils.getCountryCode(this);
        Log.e(TAG, "countryCode:" + countryCode);
        countryMap = CountryCodeMap.getCountryMap();
        if (countryMap != null && countryMap.size() > 0) {
            if (countryMap.containsKey(countryCode)) {
                countryName = countryMap.get(countryCode);
            }
        }

        area_cede_layout = findViewById(R.id.area_cede_layout);
        area_cede_tv = findViewById(R.id.area_cede_tv);
        // For a country code of 86 the label reads "+86"; the label, not the countryCode field, is
        // what the mobile lookup later reads, so a code chosen in the picker takes effect.
        area_cede_tv.setText("+" + countryCode);
        mobile_tv = findViewById(R.id.mobile_tv);
        nickname_tv = findViewById(R.id.nickname_tv);
        account_et = findViewById(R.id.account_et);
        share_tips_tv = findViewById(R.id.share_tips_tv);
        PageFunctionModel pageFunctionModel = PageFunctionProvider.getPageFunctionModel(this);
        // Chooses the foreign or domestic login config by build type: email-only sign-up hides the
        // tips line, phone sign-up shows the description tips, and when neither flag is set the
        // layout's hint and tips are left as they are.
        if (BaseApplication.isGooglePlayVersion()) {
            if (pageFunctionModel.getLogin().getForeign().isEmailSignUp() && !pageFunctionModel.getLogin().getForeign().isPhoneSignUp()) {
                account_et.setHint(R.string.share_by_account_enter_email_account_label);
                share_tips_tv.setVisibility(View.GONE);
            } else if (pageFunctionModel.getLogin().getForeign().isPhoneSignUp()) {
                account_et.setHint(R.string.share_by_account_enter_email_account_label);
                share_tips_tv.setText(R.string.share_by_account_desc_tips);
            }
        } else {
            if (pageFunctionModel.getLogin().getDomestic().isEmailSignUp() && !pageFunctionModel.getLogin().getDomestic().isPhoneSignUp()) {
                account_et.setHint(R.string.share_by_account_enter_email_account_label);
                share_tips_tv.setVisibility(View.GONE);
            } else if (pageFunctionModel.getLogin().getDomestic().isPhoneSignUp()) {
                account_et.setHint(R.string.share_by_account_enter_email_account_label);
                share_tips_tv.setText(R.string.share_by_account_desc_tips);
            }
        }

        get_accountInfo_btn = findViewById(R.id.get_accountInfo_btn);
        share_btn = findViewById(R.id.share_btn);

        share_confirm_layout = findViewById(R.id.share_confirm_layout);
        share_confirm_bg = findViewById(R.id.share_confirm_bg);
        share_close_rl = findViewById(R.id.share_close_rl);

        // All four views route to this activity's onClick, which dispatches on the view id.
        area_cede_layout.setOnClickListener(this);
        get_accountInfo_btn.setOnClickListener(this);
        share_btn.setOnClickListener(this);
        share_close_rl.setOnClickListener(this);

        // Returning false leaves the long click unconsumed, so the default handling still runs.
        area_cede_tv.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return false;
            }
        });

        account_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Trimmed copy of the current text; it shadows the field of the same name, which
                // is set only when lookup is pressed.
                String account = s.toString().trim();
                if (!TextUtils.isEmpty(account) && StringUtils.isPhoneNumber(account)
                        && !account.contains("@")) //手机号码
                {
                    PageFunctionModel pageFunctionModel = PageFunctionProvider.getPageFunctionModel(ShareByAccountActivity.this);
                    // && binds tighter than ||, so this reads as (Play build and foreign phone
                    // sign-up) or (other build and domestic phone sign-up).
                    if (BaseApplication.isGooglePlayVersion() && pageFunctionModel.getLogin().getForeign().isPhoneSignUp() ||
                            (!BaseApplication.isGooglePlayVersion() && pageFunctionModel.getLogin().getDomestic().isPhoneSignUp())) {
                        isEmailAccount = false;
                        area_cede_layout.setVisibility(View.VISIBLE);
                    }
                } else //邮箱账号
                {
                    // Anything that is not a phone number, including an empty field, is treated as
                    // an email and hides the dial-code picker.
                    isEmailAccount = true;
                    area_cede_layout.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        switch (v.getId()) {
            case R.id.area_cede_layout:
                Intent mIntent = new Intent(this, CareCountryPickerActivity.class);
                // Request code 1000 is the one onActivityResult checks for the picked dial code.
                startActivityForResult(mIntent, 1000);
                break;

            case R.id.get_accountInfo_btn:
                account = account_et.getText().toString().trim();
                if (TextUtils.isEmpty(account)) {
                    // An empty field sends no request; it focuses the input and raises the soft
                    // keyboard instead.
                    account_et.setFocusableInTouchMode(true);
                    account_et.requestFocus();
                    inputMethodManager.showSoftInput(account_et, 0);
                    return;
                }

                // Strips the plus sign so "+86" is sent to the mobile lookup as "86".
                String tempCountryode = area_cede_tv.getText().toString().trim();
                if (tempCountryode.contains("+")) {
                    tempCountryode = tempCountryode.replace("+", "");
                }

                // Every callback path dismisses this dialog, either directly in onError or through
                // getUserIdSuccess.
                progressDialogs();
                if (isEmailAccount) {
                    ZJViewerSdk.getInstance().getUserInstance().getUserIdByEmail(account, new IGetUserIdCallback() {
                        @Override
                        public void onSuccess(String userId) {
                            // The analytics event records the result, the error code (empty on
                            // success) and the lookup channel.
                            UmengManager.recordEvent(ShareByAccountActivity.this, "成功", "", "邮箱");
                            getUserIdSuccess(userId);
                        }

                        @Override
                        public void onError(int errorCode) {
                            UmengManager.recordEvent(ShareByAccountActivity.this, "失败", errorCode + "", "邮箱");
                            dismissDialog();
                            showToast(getString(R.string.share_cant_find_userinfo_tips));
                        }
                    });
                } else {
                    ZJViewerSdk.getInstance().getUserInstance().getUserIdByMobile(tempCountryode, account, new IGetUserIdCallback() {
                        @Override
                        public void onSuccess(String userId) {
                            UmengManager.recordEvent(ShareByAccountActivity.this, "成功", "", "手机号");
                            getUserIdSuccess(userId);
                        }

                        @Override
                        public void onError(int errorCode) {
                            UmengManager.recordEvent(ShareByAccountActivity.this, "失败", errorCode + "", "手机号");
                            dismissDialog();
                            showToast(getString(R.string.share_cant_find_userinfo_tips));
                        }
                    });
                }
                break;

            case R.id.share_close_rl:
                // Hides the overlay only; mShareUserId is kept, so reopening via a new lookup
                // replaces it.
                share_confirm_bg.setVisibility(View.GONE);
                share_confirm_layout.setVisibility(View.GONE);
                break;

            case R.id.share_btn:
                // Repeats the empty and self checks because the share button is reachable only
                // through the overlay, but the id is kept across closes.
                if (TextUtils.isEmpty(mShareUserId)) {
                    return;
                }

                if (mShareUserId.equals(ZJViewerSdk.getInstance().getUserInstance().getUserId())) {
                    showToast(getString(R.string.share_cant_share_self_tips));
                    return;
                }

                progressDialogs();
                // On success it hides the overlay, posts a type-1019 TypedValue2 on EventBus,
                // returns RESULT_OK and closes; on error it only toasts, so the overlay stays open
                // for another try.
                ZJViewerSdk.getInstance().newGroupInstance(groupId).inviteUserByUserId(mShareUserId, "3",new IResultCallback() {

                    @Override
                    public void onSuccess() {
                        dismissDialog();
                        share_confirm_bg.setVisibility(View.GONE);
                        share_confirm_layout.setVisibility(View.GONE);
                        showToast(getString(R.string.share_device_success_tips));
                        EventBus.getDefault().post(new TypedValue2<>(1019));
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onError(int errorCode) {
                        dismissDialog();
                        showToast(R.string.warnning_request_failed);
                    }
                });
                break;

            default:
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(false, R.layout.share_account_layout);
        setTitleContent(R.string.share_by_account_tips);
        // Fetched before initView so the lookup branch can raise the keyboard for an empty field.
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The group id from the intent is the group the invite is sent to.
        groupId = getIntent().getStringExtra("groupId");
        deviceId = getIntent().getStringExtra("deviceId");
        initView();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // onPageEnd here and onPageStart in onResume use the same page name so the analytics tool
        // can pair them.
        UmengManager.onPageEnd("通过二维码邀请");
        UmengManager.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        UmengManager.onPageStart("通过二维码邀请");
        UmengManager.onResume(this);
    }

    @Override
    public void appBackgroudFinish() {
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a RESULT_OK from the picker updates the label; a cancelled pick keeps the previous
        // dial code, and the new code is read from the label at the next lookup.
        if (requestCode == 1000 && resultCode == RESULT_OK) {
            // 获取选择的国家信息
            area_cede_tv.setText("+" + data.getStringExtra("zone_code").trim());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
