/*
 * Account and password login screen. The text watcher classifies the typed account as email or
 * mobile and shows the area code selector only for mobile accounts. The login button validates the
 * input and calls the SDK's email or mobile login with the shared networkBasicCallback, which
 * stores the account and hands control to LoginMainActivity. The area code starts from
 * StringUtils.getCountryCode in onAttach and can be replaced through CareCountryPickerActivity,
 * whose result returns under request code 1000.
 */
package com.torrelia.care.viewer.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import api.endpoints.ExtraKeys;

import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.callback.IResultCallback;
import com.evlevio.smarthome.viewer.constant.ErrorEnum;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.main.BaseFragment;
import com.torrelia.framwork.manager.UmengManager;
import com.torrelia.framwork.utiles.EasySP;
import com.torrelia.framwork.utiles.DensityUtils;
import com.torrelia.framwork.utiles.StringUtils;
import com.torrelia.framwork.view.SimpleTextWatcher;
import com.torrelia.login.tools.CareCountryPickerActivity;

/**
 * 账号登录
 */
public class AccountLoginFragment extends BaseFragment {


    private final String TAG = AccountLoginFragment.class.getSimpleName();

    private EditText account_edit;
    private EditText password_edit;
    private InputMethodManager imm;
    /**
     * Saved in onAttach and used for intents and preferences; it is also cast to LoginMainActivity
     * after a successful login.
     */
    private Context context;
    private TextView area_cede_tv;
    private LinearLayout area_cede_layout;
    private String mAreaCode;
    private String mAccount;
    private String mPassword;
    private String countryCode;
    /**
     * Updated on every account text change; it decides both the email format check and which SDK
     * login method is called.
     */
    private boolean isEmailAccount;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // Used to open the keyboard on whichever required field is empty when login is pressed.
        imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        countryCode = StringUtils.getCountryCode(context);
        ZJLog.e(TAG, "onAttach countryCode:" + countryCode);

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View mContentView = inflater.inflate(R.layout.login_account_layout, container, false);
        initView(mContentView);
        return mContentView;
    }

    private void initView(View contentView) {
        account_edit = (EditText) contentView.findViewById(R.id.acconut_edit);// 登录账号输入框
        password_edit = (EditText) contentView.findViewById(R.id.password_edit);// 登录密码输入框
        area_cede_tv = (TextView) contentView.findViewById(R.id.area_cede_tv);
        // countryCode is already set here because onAttach runs before onCreateView.
        area_cede_tv.setText("+" + countryCode);
        area_cede_layout = (LinearLayout) contentView.findViewById(R.id.area_cede_layout);
        area_cede_layout.setOnClickListener(this);
        contentView.findViewById(R.id.forget_password_tv).setOnClickListener(this);
        contentView.findViewById(R.id.login_btn).setOnClickListener(this);
        contentView.findViewById(R.id.login_by_verifycode_tv).setOnClickListener(this);
        account_edit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {                String account = s.toString().trim();
                // An empty account, one that StringUtils does not accept as a mobile number, or
                // any account containing "@" is treated as email, which hides the area code
                // selector.
                if (TextUtils.isEmpty(account) || !StringUtils.isMobileNumber(account) || account.contains("@")) {
                    isEmailAccount = true;
                    area_cede_layout.setVisibility(View.GONE);
                } else {
                    isEmailAccount = false;
                    area_cede_layout.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The request code matches the one passed when opening the country picker; the picked zone
        // code is trimmed and shown with a leading "+".
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            ZJLog.i(TAG, "loginSuccess");
            area_cede_tv.setText("+" + data.getStringExtra("zone_code").trim());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.area_cede_layout:
                Intent intent = new Intent(context, CareCountryPickerActivity.class);
                startActivityForResult(intent, 1000);
                break;
            case R.id.forget_password_tv:// 忘记密码
                mAccount = account_edit.getText().toString().trim();
                Intent intentFPw = new Intent(context, ResetPwdMainActivity.class);
                intentFPw.putExtra("account", mAccount);
                startActivity(intentFPw);
                break;
            case R.id.login_btn:
                mAccount = account_edit.getText().toString().trim();
                mAreaCode = area_cede_tv.getText().toString().trim();
                // The password is not trimmed, so leading or trailing spaces are sent as typed.
                mPassword = password_edit.getText().toString();
                // Checks run in order: an empty account, then an empty password, each focusing its
                // field and opening the keyboard, then the email format when the account is
                // treated as email.
                if (TextUtils.isEmpty(mAccount)) {
                    account_edit.setFocusableInTouchMode(true);
                    account_edit.requestFocus();
                    imm.showSoftInput(account_edit, 0);
                } else if (TextUtils.isEmpty(mPassword)) {
                    password_edit.setFocusableInTouchMode(true);
                    password_edit.requestFocus();
                    imm.showSoftInput(password_edit, 0);
                } else if (isEmailAccount && !StringUtils.isEmail(mAccount)) {
                    showCenterToast(R.string.warnning_email_address_validation);
                } else {
                    // The label shows "+86", so the plus is stripped to leave "86" for the SDK
                    // call and the length check.
                    if (mAreaCode.contains("+")) {
                        mAreaCode = mAreaCode.replace("+", "");
                    }
                    if (!TextUtils.isEmpty(mAccount) && !mAccount.contains("@")) {
                        // With area code 86, a mobile number must have exactly 11 characters; a
                        // 10-digit entry shows a toast and returns before any progress dialog
                        // appears.
                        if ("86".equals(mAreaCode) && mAccount.length() != 11) {
                            showToast(R.string.send_verify_code_incorrect_phonenumber);
                            return;
                        }
                    }
                    // The progress dialog opens before the asynchronous login and is closed in the
                    // callback, but only while the fragment is still added.
                    progressDialogs();
                    if (isEmailAccount) {
                        ZJViewerSdk.getInstance().getUserInstance().loginByEmail(mAccount, mPassword, networkBasicCallback);
                    } else {
                        ZJViewerSdk.getInstance().getUserInstance().loginByMobile(mAreaCode, mAccount, mPassword, networkBasicCallback);
                    }
                }
                break;
        }
    }

    /**
     * Serves both login methods, so the analytics label and the remaining steps follow
     * isEmailAccount as it was when the result arrived.
     */
    IResultCallback networkBasicCallback = new IResultCallback() {
        @Override
        public void onSuccess() {
            if (isEmailAccount) {
                UmengManager.onLogin(context, "邮箱", true);
            } else {
                UmengManager.onLogin(context, "手机号", true);
            }
            if (!TextUtils.isEmpty(mAccount)) {
                // The encoded account is saved even if the fragment has been detached; the UI
                // steps below need it to be added.
                EasySP.getInstance(context).putString("useraccount", DensityUtils.encode(mAccount));
            }
            if (isAdded()) {
                dismissDialog();
                showToast(R.string.login_success_tips);

                // The raw account is stored under the alias key, and the host is assumed to be
                // LoginMainActivity for the cast that follows.
                EasySP.getInstance(context).putString(ExtraKeys.UMENG_ALIAS, mAccount);
                ((LoginMainActivity) context).loginSuccess();
            }
        }

        @Override
        public void onError(int err) {
            // Results that arrive after the fragment is detached are dropped, so no dialog or
            // toast is touched.
            if (!isAdded()) {
                return;
            }
            dismissDialog();
            // Only a wrong password and an unknown account get dedicated messages; any other code
            // is shown appended to a generic failure text.
            if (err == ErrorEnum.USER_ACCOUNT_PWD_ERR.intValue()) {
                showCenterToast(R.string.warnning_wrong_password_tips);
            } else if (err == ErrorEnum.ACCOUNT_NOT_EXIST.intValue()) {
                showCenterToast(R.string.login_failed_invalid_account);
            } else {
                showToast(getString(R.string.warnning_request_failed) + " ErrCode:" + err);
            }
        }
    };


    @Override
    public void onDestroy() {
        super.onDestroy();
        ZJLog.e(TAG, "onDestroy");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page timing is reported as start here and as end in onPause, so each visible period is
        // paired.
        UmengManager.onPageStart("账号登录");
    }

    @Override
    public void onPause() {
        super.onPause();
        UmengManager.onPageEnd("账号登录");
    }
}
