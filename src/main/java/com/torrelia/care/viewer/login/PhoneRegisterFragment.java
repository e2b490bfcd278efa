/*
 * Collects a phone number, verification code and password, requests a registration code, then
 * registers and logs the user in through ZJViewerSdk. Tapping send first calls sendCodeByTencent
 * with the AUTO platform. Only when the server reports it cannot send SMS does sendCodeByMob fall
 * back to SMSSDK, whose result returns through eventHandler. Both paths post 1025 to the
 * main-thread handler on success, which starts the runnable countdown that locks the send button;
 * only the SMSSDK path posts 1026 on failure. verifyCodePlatform records which path last sent a
 * code so that registerByMobile is passed the matching platform, and a successful registration
 * chains into registerSuccessToLogin.
 */
package com.torrelia.care.viewer.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import api.endpoints.ExtraKeys;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.callback.IResultCallback;
import com.evlevio.smarthome.viewer.constant.ErrorEnum;
import com.evlevio.smarthome.viewer.constant.VerifyCodePlatEnum;
import com.evlevio.smarthome.viewer.constant.VerifyCodeTypeEnum;
import com.torrelia.care.modelBean.SmsErrorBean;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.main.BaseFragment;
import com.torrelia.care.viewer.utils.CountryCodeMap;
import com.torrelia.framwork.manager.UmengManager;
import com.torrelia.framwork.network.JsonSerializer;
import com.torrelia.framwork.utiles.DensityUtils;
import com.torrelia.framwork.utiles.EasySP;
import com.torrelia.framwork.utiles.StringUtils;
import com.torrelia.login.tools.CareCountryPickerActivity;

import java.util.HashMap;
import java.util.Map;

import account.AccountInfoProvider;

public class PhoneRegisterFragment extends BaseFragment {
    private final String TAG = PhoneRegisterFragment.class.getSimpleName();
    private RelativeLayout select_phone_area_layout;
    private EditText phone_number_edit;
    private EditText verify_code_edit;
    private EditText password_edit;
    private TextView send_verify_code_tv;
    private TextView area_cede_tv;
    private Button register_btn;

    private String mPhoneNumber;
    private String mVerifyCode;
    private String mPassword;
    private String mAreaCode;
    private InputMethodManager inputMethodManager;
    private Context context;
    private String countryCode;
    private String countryName;
    private TextView area_cede_name;
    /**
     * Seconds left in the resend countdown; reset to 59 on each successful send and decremented
     * once per runnable tick.
     */
    private int _splashTime = 59;

    /**
     * Replaced in onAttach by CountryCodeMap.getCountryMap() and used only to look up countryName
     * for the detected countryCode.
     */
    private HashMap<String, String> countryMap = new HashMap<>();
    /**
     * Starts as MOBSDK, switches to ZJSDK when sendCodeByTencent succeeds and back to MOBSDK when
     * sendCodeByMob runs; registerByMobile receives it as the platform that issued the code.
     */
    private VerifyCodePlatEnum verifyCodePlatform = VerifyCodePlatEnum.MOBSDK;
    /**
     * Bound to the main looper, so messages sent from any thread, including SMSSDK callbacks, are
     * handled where views and toasts may be touched.
     */
    Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Every message, success or failure, closes the progress dialog opened in onClick.
            dismissDialog();
            // 1025: verify code sent, 1026: sending failed with the SMS error json in obj
            if (msg.what == 1025) {
                _splashTime = 59;
                // Removing first keeps a single countdown chain if another 1025 arrives while one
                // is running; the zero delay shows the first tick at once.
                handler.removeCallbacks(runnable);
                handler.postDelayed(runnable, 0);
                showToast(R.string.send_verify_code_success);
            } else if (msg.what == 1026) {
                try {
                    String json = (String) msg.obj;
                    ZJLog.i(TAG, "send_verify_code error:" + json);
                    // msg.obj is the Throwable message from eventHandler, parsed as JSON into
                    // SmsErrorBean; a parse exception falls to the catch and its generic toast,
                    // while a null bean shows no toast at all.
                    SmsErrorBean smsErrorBean = JsonSerializer.fromJson(json, SmsErrorBean.class);
                    if (smsErrorBean != null) {
                        String status = smsErrorBean.getStatus();
                        if (status.equals("457") || status.equals("603")) {
                            // 电话号码非法
                            showToast(R.string.send_verify_code_incorrect_phonenumber);
                        } else if (status.equals("477")) {
                            // 触发频率限制
                            showToast(R.string.send_verify_code_failed_upper_limit);
                        } else if (status.equals("462")) {
                            showToast(R.string.send_verify_code_failed_common);
                        } else {
                            // For any other status the raw JSON is appended after the generic
                            // text, so the user sees the full error.
                            showToast(getString(R.string.send_verify_code_failed_common) + "ErrCode:" + json);
                        }
                    }
                } catch (Exception ex) {
                    showToast(R.string.send_verify_code_failed_common);
                }
            }
        }
    };
    EventHandler eventHandler = new EventHandler() {
        @Override
        public void afterEvent(int event, int result, Object data) {
            // Logs every SMSSDK event, but only EVENT_GET_VERIFICATION_CODE is acted on below.
            ZJLog.e(TAG, "afterEvent: event:" + event + ",result:" + result + ",data:" + data.toString());
            if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {
                //回调完成
                if (result == SMSSDK.RESULT_COMPLETE) {
                    handler.sendEmptyMessage(1025);
                } else {
                    // On failure data is cast to Throwable, and its message is the JSON that
                    // handleMessage parses for the status field.
                    String json = ((Throwable) data).getMessage();
                    // Message.obtain takes a message from the system pool instead of allocating a
                    // new one.
                    Message message = Message.obtain();
                    message.what = 1026;
                    message.obj = json;
                    handler.sendMessage(message);
                }
            }
        }

        @Override
        public void onRegister() {
            super.onRegister();
        }
    };


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for later use by onClick, the login callbacks and the cast to RegisterMainActivity
        // after login.
        this.context = context;
        inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);

        // The matching unregister is in onDestroy.
        SMSSDK.registerEventHandler(eventHandler);//注册短信回调
        // Default area code from the device; countryName stays null unless the map has that code,
        // in which case the name label shows nothing.
        countryCode = StringUtils.getCountryCode(context);
        ZJLog.i(TAG,"onAttach countryCode:" + countryCode);
        countryMap = CountryCodeMap.getCountryMap();
        if (countryMap != null && countryMap.size() > 0 && countryMap.containsKey(countryCode)) {
            countryName = countryMap.get(countryCode);
        }
    }


    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.register_phone_layout, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        select_phone_area_layout = view.findViewById(R.id.select_phone_area);
        phone_number_edit = view.findViewById(R.id.phone_number_edit);
        verify_code_edit = view.findViewById(R.id.verify_code_edit);
        password_edit = view.findViewById(R.id.password_edit);
        send_verify_code_tv = view.findViewById(R.id.send_verify_code);
        area_cede_name = view.findViewById(R.id.area_cede_name);
        area_cede_tv = view.findViewById(R.id.area_cede_tv);
        // The label holds the code with a "+" prefix, for example "+86"; onClick strips it back to
        // "86" before any SDK call.
        area_cede_tv.setText("+" + countryCode);
        area_cede_name.setText(countryName);
        register_btn = view.findViewById(R.id.register_btn);
        select_phone_area_layout.setOnClickListener(this);
        send_verify_code_tv.setOnClickListener(this);
        register_btn.setOnClickListener(this);

        phone_number_edit.setFocusableInTouchMode(true);
        phone_number_edit.requestFocus();
        // The keyboard request is deferred 500 ms instead of being made while the view is still
        // being inflated.
        phone_number_edit.postDelayed(new Runnable() {
            @Override
            public void run() {
                inputMethodManager.showSoftInput(phone_number_edit, 0);
            }
        }, 500);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The area code is read again on every click, so a country chosen in the picker applies to
        // the next send or register; for example "+852" becomes "852".
        mAreaCode = area_cede_tv.getText().toString().trim();
        if (StringUtils.isNotEmpty(mAreaCode) && mAreaCode.contains("+")) {
            mAreaCode = mAreaCode.replace("+", "");
        }
        switch (id) {
            case R.id.register_btn:
                mPhoneNumber = phone_number_edit.getText().toString().trim();
                mPassword = password_edit.getText().toString().trim();
                mVerifyCode = verify_code_edit.getText().toString().trim();
                // Fields are checked in the order phone, password, code; the first empty one gets
                // focus and the keyboard, and nothing is sent.
                if (TextUtils.isEmpty(mPhoneNumber)) {
                    phone_number_edit.setFocusableInTouchMode(true);
                    phone_number_edit.requestFocus();
                    inputMethodManager.showSoftInput(phone_number_edit, 0);
                    return;
                }
                if (TextUtils.isEmpty(mPassword)) {
                    password_edit.setFocusableInTouchMode(true);
                    password_edit.requestFocus();
                    inputMethodManager.showSoftInput(password_edit, 0);
                    return;
                }
                if (TextUtils.isEmpty(mVerifyCode)) {
                    verify_code_edit.setFocusableInTouchMode(true);
                    verify_code_edit.requestFocus();
                    inputMethodManager.showSoftInput(verify_code_edit, 0);
                    return;
                }
                if (!TextUtils.isEmpty(mPassword)) {
                    // A password shorter than 6 characters, or one that fails
                    // StringUtils.isValidPassword, is rejected with a toast before any network
                    // call.
                    if ((mPassword.length() < 6) || !StringUtils.isValidPassword(mPassword)) {
                        showToast(R.string.register_password_invalid_tips);
                        return;
                    }
                }
                // 注册
                progressDialogs();
                // On success the progress dialog stays open until registerSuccessToLogin's
                // callback closes it; onError closes it here.
                ZJViewerSdk.getInstance().getUserInstance().registerByMobile(mAreaCode, mPhoneNumber, mPassword, mVerifyCode, verifyCodePlatform, new IResultCallback() {
                    @Override
                    public void onSuccess() {
                        // Callbacks can arrive after the fragment is detached, when getString and
                        // getContext would no longer work, so they return early.
                        if (!isAdded()) {
                            return;
                        }
                        UmengManager.onRegisterResult(getContext(),"成功","手机号");
                        registerSuccessToLogin();
                    }

                    @Override
                    public void onError(int code) {
                        if (!isAdded()) {
                            return;
                        }
                        UmengManager.onRegisterResult(getContext(),"失败","手机号");
                        dismissDialog();
                        // Two known error codes get specific toasts; any other code shows the
                        // generic text followed by the number.
                        if (code == ErrorEnum.VERIFICATION_CODE_NOT_EXIST.intValue()) {
                            showToast(R.string.send_verify_code_failed_invaild);
                        } else if (code == ErrorEnum.ACCOUNT_IS_EXIST.intValue()) {
                            showToast(R.string.register_mobile_has_registed);
                        } else {
                            showToast(getString(R.string.warnning_request_failed) + " ErrCode:" + code);
                        }
                    }
                });
                break;
            case R.id.select_phone_area:
                Intent intent = new Intent(context, CareCountryPickerActivity.class);
                // 1000: country picker request
                startActivityForResult(intent, 1000);
                break;
            case R.id.send_verify_code:
                mPhoneNumber = phone_number_edit.getText().toString().trim();
                if (TextUtils.isEmpty(mPhoneNumber)) {
                    phone_number_edit.setFocusableInTouchMode(true);
                    phone_number_edit.requestFocus();
                    inputMethodManager.showSoftInput(phone_number_edit, 0);
                    return;
                }
                // Only for area code 86 must the number be exactly 11 characters; other area codes
                // have no length check.
                if ("86".equals(mAreaCode) && !TextUtils.isEmpty(mPhoneNumber) && mPhoneNumber.length() != 11) {
                    showToast(R.string.send_verify_code_incorrect_phonenumber);
                    return;
                }
                progressDialogs();
                // The per-class send count is read before the request and written back as count +
                // 1 once the send has been started, whatever its outcome.
                Map<String, Integer> verifyCodeCounts = AccountInfoProvider.getInstance(context).getVerifyCodeCounts();
                int count = verifyCodeCounts.get(PhoneRegisterFragment.class.getSimpleName());
                ZJLog.e(TAG, "get verify code count:" + count);
                // Returns at once; the dialog opened above is closed later by handler or by the
                // onError callback.
                sendCodeByTencent();
                verifyCodeCounts.put(PhoneRegisterFragment.class.getSimpleName(), count + 1);
                break;
        }
    }

    private void sendCodeByTencent() {
        ZJLog.e(TAG,"sendCodeByTencent");
        // On success this path also posts 1025 through handler, so it starts the same countdown
        // and toast as the SMSSDK path.
        ZJViewerSdk.getInstance().getUserInstance().getVerifyCodeByMobile(mAreaCode, mPhoneNumber, VerifyCodeTypeEnum.REGIST, VerifyCodePlatEnum.AUTO, new IResultCallback() {
            @Override
            public void onSuccess() {
                if (!isAdded()) {
                    return;
                }
                handler.sendEmptyMessage(1025);
                // Records that the code came from ZJSDK, which registerByMobile then receives.
                verifyCodePlatform = VerifyCodePlatEnum.ZJSDK;
            }

            @Override
            public void onError(int code) {
                if (!isAdded()) {
                    return;
                }
                // The dialog is closed before branching, so the fallback runs without it and the
                // later 1025 or 1026 message calls dismissDialog again.
                dismissDialog();
                if (code == ErrorEnum.SVR_CANNOT_SEND_SMS_ERR.intValue()) {
                    // Only SVR_CANNOT_SEND_SMS_ERR triggers the SMSSDK fallback; every other error
                    // ends the attempt with a toast.
                    sendCodeByMob();
                } else if (code == ErrorEnum.SMS_CODE_FREQUENT.intValue()) {
                    showToast(R.string.client_operation_is_too_frequent_tips);
                } else if (code == ErrorEnum.ACCOUNT_NOT_EXIST.intValue()) {
                    showToast(R.string.login_failed_invalid_account);
                } else if (code == ErrorEnum.ACCOUNT_IS_EXIST.intValue()) {
                    showToast(R.string.register_mobile_has_registed);
                } else {
                    showToast(getString(R.string.send_verify_code_failed_common) + "ErrCode:" + code);
                }
            }
        });
    }

    private void sendCodeByMob() {
        ZJLog.e(TAG,"sendCodeByMob");
        // Asynchronous: the outcome arrives in eventHandler.afterEvent, not as a return value.
        SMSSDK.getVerificationCode(mAreaCode, mPhoneNumber);
        // Set at once, before it is known whether the SMSSDK send succeeds.
        verifyCodePlatform = VerifyCodePlatEnum.MOBSDK;

    }

    /**
     * One countdown tick per second: starting at 59 it shows 59, 58 … 2, and on the tick where the
     * value is 1 it restores the resend text and makes the button clickable again, about 58
     * seconds after the send.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (_splashTime <= 1) {
                send_verify_code_tv.setText(R.string.send_verify_code_resend);
                send_verify_code_tv.setClickable(true);
                handler.removeCallbacks(this);

            } else {
                send_verify_code_tv.setClickable(false);
                // The countdown format string receives the current remaining seconds before the
                // decrement.
                send_verify_code_tv.setText(String.format(getResources().getString(R.string.send_verify_code_countdown), _splashTime));
                _splashTime--;
                handler.postDelayed(this, 1000);
            }

        }
    };


    /**
     * 注册成功后登录
     */
    private void registerSuccessToLogin() {
        ZJLog.e(TAG,"registerSuccessToLogin");
        // Logs in with the same area code, phone number and password that onClick's register
        // branch just used.
        ZJViewerSdk.getInstance().getUserInstance().loginByMobile(mAreaCode, mPhoneNumber, mPassword, new IResultCallback() {

            @Override
            public void onSuccess() {
                if (!isAdded()) {
                    return;
                }
                dismissDialog();
                showToast(R.string.login_success_tips);
                if (!TextUtils.isEmpty(mPhoneNumber)) {
                    // The stored account is the phone number passed through DensityUtils.encode.
                    EasySP.getInstance(context).putString("useraccount", DensityUtils.encode(mPhoneNumber));

                }
                UmengManager.onLoginResult(context,"手机号",true);
                // The alias stores the raw number, unlike the encoded account above; the host is
                // then cast to RegisterMainActivity, so this fragment must be hosted by it.
                EasySP.getInstance(context).putString(ExtraKeys.UMENG_ALIAS, mPhoneNumber);
                ((RegisterMainActivity) context).registerAndLoginSuccess();
            }

            @Override
            public void onError(int code) {
                if (!isAdded()) {
                    return;
                }
                dismissDialog();
                // Wrong password and unknown account get centred toasts; other codes get the
                // generic text with the number.
                if (code == ErrorEnum.USER_ACCOUNT_PWD_ERR.intValue()) {
                    showCenterToast(R.string.warnning_wrong_password_tips);
                } else if (code == ErrorEnum.ACCOUNT_NOT_EXIST.intValue()) {
                    showCenterToast(R.string.login_failed_invalid_account);
                } else {
                    showToast(getString(R.string.warnning_request_failed) + " ErrCode:" + code);
                }
                UmengManager.onLoginResult(context,"手机号",false);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request 1000 with RESULT_OK updates the labels, so a cancelled picker keeps the
        // current country; the code is stored with "+", which onClick strips.
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            area_cede_name.setText(data.getStringExtra("zone_name").trim());
            area_cede_tv.setText("+" + data.getStringExtra("zone_code").trim());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ZJLog.e(TAG,"onDestroy");
        SMSSDK.unregisterEventHandler(eventHandler); //注销回调接口注册
        // A null token removes every pending countdown tick and queued message, so nothing touches
        // the views after destruction.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page tracking starts here and ends in onPause, one pair per visible period.
        UmengManager.onPageStart(context);
    }

    @Override
    public void onPause() {
        super.onPause();
        UmengManager.onPageEnd(context);
    }
}
