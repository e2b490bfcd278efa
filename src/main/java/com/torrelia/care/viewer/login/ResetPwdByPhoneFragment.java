/*
 * Runs the phone-number branch of a password reset: it shows the account passed in through
 * setParams, requests an SMS verification code, runs a resend countdown, then submits the code and
 * the new password. A code request goes through ZJViewerSdk first and falls back to SMSSDK only
 * when the server reports it cannot send SMS. verifyCodePlatform records which path issued the
 * code so the reset request can name it. Both success paths end in handler message 1025, which
 * restarts the countdown runnable on the main looper, while SMSSDK failures arrive as 1026 and are
 * turned into toasts. The SMSSDK handler is registered in onAttach and unregistered, along with
 * the pending countdown, in onDestroy.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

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
import com.torrelia.framwork.network.JsonSerializer;
import com.torrelia.framwork.utiles.StringUtils;

import java.util.Map;

import account.AccountInfoProvider;

public class ResetPwdByPhoneFragment extends BaseFragment {
    /**
     * Used only by the ZJLog line that records SMSSDK send errors.
     */
    private final String TAG = ResetPwdByPhoneFragment.class.getSimpleName();
    /**
     * Set in onAttach and later cast to Activity to finish the host after a successful reset, so
     * the host must be an Activity.
     */
    private Context mContext;

    /**
     * Filled by setParams; only the phone number and area code are shown, and mAreaCode is kept
     * without its "+" for SDK calls.
     */
    private String mPhoneNumber;
    private String mAreaCode;
    /**
     * Re-read from the edit fields, trimmed, on every reset tap.
     */
    private String mVerifyCode;
    private String mPassword;

    private EditText verify_code_edit;
    private EditText password_edit;
    private TextView send_verify_code;
    private TextView phone_number_tv;
    private Button resetpwd_btn;

    /**
     * Used to raise the soft keyboard on whichever required field is still empty.
     */
    private InputMethodManager inputMethodManager;


    /**
     * 第一发送验证码的倒计时时间
     */
    private int _splashTime = 59;

    /**
     * Passed to resetPasswordByMobile so the server checks the code against the platform that sent
     * it; MOBSDK until a request is made.
     */
    private VerifyCodePlatEnum verifyCodePlatform = VerifyCodePlatEnum.MOBSDK;


    /**
     * Only forwards results to handler, which runs on the main looper, so no view is touched from
     * this callback.
     */
    EventHandler eventHandler = new EventHandler() {
        @Override
        public void afterEvent(int event, int result, Object data) {
            // 2: 获取验证码事件, -1: 成功
            if (event == 2) {
                // On failure, data is cast to Throwable and its message is forwarded as raw JSON
                // text, which the 1026 branch parses.
                if (result == -1) {
                    // 获取验证码成功，开始倒计时
                    handler.sendEmptyMessage(1025);
                } else {
                    // 获取验证码失败
                    String errorCode = ((Throwable) data).getMessage();
                    // obj carries the raw error string to the main thread.
                    Message msg = Message.obtain();
                    msg.what = 1026;
                    msg.obj = errorCode;
                    handler.sendMessage(msg);
                }
            }
        }

        @Override
        public void onRegister() {
            super.onRegister();
        }
    };


    /**
     * Every message first dismisses the progress dialog, because both the success and the failure
     * of a send end here.
     */
    Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            dismissDialog();
            int what = message.what;
            if (what == 1025) {
                // Resetting to 59 and removing any queued tick makes each successful send restart
                // a single countdown, instead of two runnables ticking at double speed.
                _splashTime = 59;
                handler.removeCallbacks(runnable);
                // A zero delay makes the first tick show 59 right away.
                handler.postDelayed(runnable, 0);
                showToast(R.string.send_verify_code_success);
            } else if (what == 1026) {
                try {
                    String errorCode = (String) message.obj;
                    ZJLog.i(TAG, "send_verify_code error:" + errorCode);
                    // A null bean shows no toast, and any parse or lookup exception falls through
                    // to the generic failure toast below.
                    SmsErrorBean smsErrorBean = JsonSerializer.fromJson(errorCode, SmsErrorBean.class);
                    if (smsErrorBean != null) {
                        String status = smsErrorBean.getStatus();

                        // Known status strings pick a specific message; any other status appends
                        // the whole raw error text.
                        if (status.equals("603") || status.equals("457")) {
                            showToast(R.string.send_verify_code_incorrect_phonenumber);
                        } else if (status.equals("477")) {
                            showToast(R.string.send_verify_code_failed_upper_limit);
                        } else if (status.equals("462")) {
                            showToast(R.string.send_verify_code_failed_common);
                        } else {
                            showToast(getString(R.string.send_verify_code_failed_common) + "ErrCode:" + errorCode);
                        }

                    }
                } catch (Exception e) {
                    showToast(R.string.send_verify_code_failed_common);
                }
            }
        }
    };
    /**
     * Each tick shows the current count, decrements it and reposts after one second, with the send
     * link disabled. Starting at 59, the ticks show 59 down to 2; the next run sees 1 and restores
     * the resend text and the click.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (_splashTime <= 1) {
                send_verify_code.setText(R.string.send_verify_code_resend);
                send_verify_code.setClickable(true);
                handler.removeCallbacks(this);
            } else {
                send_verify_code.setClickable(false);
                send_verify_code.setText(String.format(getString(R.string.send_verify_code_countdown), _splashTime));
                _splashTime--;
                handler.postDelayed(this, 1000);
            }
        }
    };


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        SMSSDK.registerEventHandler(eventHandler);
    }

    /**
     * setParams may run before or after the view exists, so the account is shown here as well when
     * it arrived first.
     */
    private void initView(View view) {
        verify_code_edit = (EditText) view.findViewById(R.id.verify_code_edit);
        password_edit = (EditText) view.findViewById(R.id.password_edit);
        send_verify_code = (TextView) view.findViewById(R.id.send_verify_code);
        phone_number_tv = (TextView) view.findViewById(R.id.phone_number_tv);
        resetpwd_btn = (Button) view.findViewById(R.id.resetpwd_btn);


        if (StringUtils.isNotEmpty(mAreaCode) && StringUtils.isNotEmpty(mPhoneNumber)) {
            phone_number_tv.setText(mAreaCode + " " + mPhoneNumber);
            // The "+" is dropped only after the text is displayed, so the label keeps it while the
            // SDK calls get the bare digits.
            if (mAreaCode.contains("+")) {
                mAreaCode = mAreaCode.replace("+", "");
            }
        }
        // Both views go to onClick below.
        send_verify_code.setOnClickListener(this);
        resetpwd_btn.setOnClickListener(this);
    }


    /**
     * The result does not come back here; it arrives through eventHandler.
     */
    private void sendCodeByMob() {
        SMSSDK.getVerificationCode(mAreaCode, mPhoneNumber);
        verifyCodePlatform = VerifyCodePlatEnum.MOBSDK;
    }

    private void sendCodeByTencent() {
        // The isAdded checks keep these callbacks from calling getString or showing toasts once
        // the fragment has been detached.
        ZJViewerSdk.getInstance().getUserInstance().getVerifyCodeByMobile(mAreaCode, mPhoneNumber, VerifyCodeTypeEnum.RESETPSWD, VerifyCodePlatEnum.AUTO, new IResultCallback() {
            @Override
            public void onSuccess() {
                if (!isAdded())
                    return;
                handler.sendEmptyMessage(1025);
            }

            @Override
            public void onError(int errorCode) {
                if (!isAdded())
                    return;
                dismissDialog();
                // Only this error triggers the SMSSDK fallback; the dialog is already dismissed,
                // and the fallback's result reaches handler on its own.
                if (errorCode == ErrorEnum.SVR_CANNOT_SEND_SMS_ERR.intValue()) {
                    sendCodeByMob();
                } else if (errorCode == ErrorEnum.SMS_CODE_FREQUENT.intValue()) {
                    showToast(R.string.client_operation_is_too_frequent_tips);
                } else if (errorCode == ErrorEnum.ACCOUNT_NOT_EXIST.intValue()) {
                    showToast(R.string.login_failed_invalid_account);
                } else {
                    showToast(getString(R.string.send_verify_code_failed_common) + "ErrCode:" + errorCode);
                }
            }
        });
        // Read later by the reset request in onClick.
        verifyCodePlatform = VerifyCodePlatEnum.ZJSDK;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.send_verify_code:
                // An empty number is rejected for every region; the 11-digit length rule applies
                // only when the area code is "86".
                if (TextUtils.isEmpty(mPhoneNumber)) {
                    showToast(R.string.send_verify_code_incorrect_phonenumber);
                    return;
                }
                // 中国大陆才判断手机号码输入格式

                if (mAreaCode.equals("86") && !TextUtils.isEmpty(mPhoneNumber) && mPhoneNumber.length() != 11) {
                    showToast(R.string.send_verify_code_incorrect_phonenumber);
                    return;
                }


                progressDialogs();
                // 统计发送验证码的次数
                Map<String, Integer> map = AccountInfoProvider.getInstance(mContext).getCodeCounts();
                int count = map.get(ResetPwdByPhoneFragment.class.getSimpleName());
                sendCodeByTencent();
                map.put(ResetPwdByPhoneFragment.class.getSimpleName(), (count + 1));

                break;
            case R.id.resetpwd_btn:
                // The password is checked before the code, so the keyboard goes to the first empty
                // field in that order.
                mVerifyCode = verify_code_edit.getText().toString().trim();
                mPassword = password_edit.getText().toString().trim();
                if (StringUtils.isEmpty(mPassword)) {
                    password_edit.setFocusableInTouchMode(true);
                    password_edit.requestFocus();
                    inputMethodManager.showSoftInput(password_edit, 0);
                    return;
                }
                if (StringUtils.isEmpty(mVerifyCode)) {
                    verify_code_edit.setFocusableInTouchMode(true);
                    verify_code_edit.requestFocus();
                    inputMethodManager.showSoftInput(verify_code_edit, 0);
                    return;
                }
                // A password is rejected if it is under 6 characters or fails
                // StringUtils.isValidPassword.
                if ((!TextUtils.isEmpty(mPassword) && mPassword.length() < 6) || !StringUtils.isValidPassword(mPassword)) {
                    showToast(R.string.register_password_invalid_tips);
                    return;
                }
                progressDialogs();

                // On success the user goes to LoginMainActivity and the host activity is finished,
                // ending the reset flow.
                ZJViewerSdk.getInstance().getUserInstance().resetPasswordByMobile(mAreaCode, mPhoneNumber, mPassword, mVerifyCode,
                        verifyCodePlatform, new IResultCallback() {
                            @Override
                            public void onSuccess() {
                                if (!isAdded())
                                    return;
                                dismissDialog();
                                showToast(R.string.reset_pwd_success);
                                startActivity(new Intent(mContext, LoginMainActivity.class));
                                ((Activity) mContext).finish();
                            }

                            @Override
                            public void onError(int errorCode) {
                                if (!isAdded())
                                    return;
                                dismissDialog();
                                if (errorCode == ErrorEnum.ACCOUNT_NOT_EXIST.intValue()) {
                                    showToast(R.string.login_failed_invalid_account);
                                } else if (errorCode == ErrorEnum.VERIFICATION_CODE_NOT_EXIST.intValue()) {
                                    showToast(R.string.send_verify_code_failed_invaild);
                                } else {
                                    showToast(getString(R.string.warnning_request_failed) + " ErrCode:" + errorCode);
                                }
                            }
                        });

                break;

            default:
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view to the container.
        View view = inflater.inflate(R.layout.reset_pwd_phone_layout, container, false);
        initView(view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with onAttach: stops any pending countdown tick and releases the SMSSDK handler.
        handler.removeCallbacks(runnable);
        SMSSDK.unregisterEventHandler(eventHandler);
    }

    /**
     * The null check on phone_number_tv covers calls made before onCreateView. For example, "+44"
     * and "7700900000" display as "+44 7700900000" and leave mAreaCode as "44".
     */
    public void setParams(String accountNum, String areaCode) {
        mPhoneNumber = accountNum;
        mAreaCode = areaCode;
        if (StringUtils.isNotEmpty(mAreaCode) && StringUtils.isNotEmpty(mPhoneNumber)) {
            if (phone_number_tv != null)
                phone_number_tv.setText(mAreaCode + " " + mPhoneNumber);
            if (mAreaCode.contains("+")) {
                mAreaCode = mAreaCode.replace("+", "");
            }
        }

    }

}
