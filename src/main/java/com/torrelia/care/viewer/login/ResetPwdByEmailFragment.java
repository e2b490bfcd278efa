/*
 * Lets a user reset a password by email. The address arrives through setAccount, a code is
 * requested from the viewer SDK, and the new password plus code are sent back to it. After a code
 * is sent, a Runnable posted on a main-looper Handler counts down once a second on the send label
 * and keeps it unclickable until the count ends. Each SDK callback returns early if the fragment
 * is no longer added; otherwise it dismisses the progress dialog and shows a toast. A successful
 * reset opens the login screen and finishes the host activity.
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

import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.callback.IResultCallback;
import com.evlevio.smarthome.viewer.constant.ErrorEnum;
import com.evlevio.smarthome.viewer.constant.VerifyCodeTypeEnum;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.main.BaseFragment;
import com.torrelia.framwork.utiles.StringUtils;

public class ResetPwdByEmailFragment extends BaseFragment {
    private EditText verify_code_edit;
    private EditText password_edit;
    private Button resetpwd_btn;
    private TextView send_verify_code;
    private InputMethodManager inputMethodManager;
    private TextView email_tv;
    /**
     * May be set before the view exists, so initView copies it into email_tv and setAccount writes
     * the view only once it is built.
     */
    private String mEmail;
    private String mVerifyCode;
    private String mPassword;
    /**
     * Kept from onAttach so the success callback can start the login screen and finish the host,
     * which is cast to Activity there.
     */
    private Context mContext;
    /**
     * Seconds left on the resend countdown; reset to 59 on each successful send and decremented by
     * runnable.
     */
    private int _splashTime = 59;

    private void initView(View view) {
        verify_code_edit = (EditText) view.findViewById(R.id.verify_code_edit);
        password_edit = (EditText) view.findViewById(R.id.password_edit);
        send_verify_code = (TextView) view.findViewById(R.id.send_verify_code);
        email_tv = (TextView) view.findViewById(R.id.email_tv);
        resetpwd_btn = (Button) view.findViewById(R.id.resetpwd_btn);

        email_tv.setText(mEmail);
        send_verify_code.setOnClickListener(this);
        resetpwd_btn.setOnClickListener(this);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
        inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.send_verify_code:
                // With no email set, the click does nothing and shows no message.
                if (!TextUtils.isEmpty(mEmail)) {
                    progressDialogs();
                    ZJViewerSdk.getInstance().getUserInstance().getVerifyCodeByEmail(mEmail, VerifyCodeTypeEnum.RESETPSWD, new IResultCallback() {
                        @Override
                        public void onError(int errCode) {
                            // The response can arrive after the fragment is detached; without this
                            // guard getString and the toast would run with no attached context and
                            // throw.
                            if (!isAdded()) {
                                return;
                            }
                            dismissDialog();
                            if (errCode == ErrorEnum.SMS_CODE_FREQUENT.intValue()) {
                                showToast(R.string.client_operation_is_too_frequent_tips);
                            } else if (errCode == ErrorEnum.ACCOUNT_NOT_EXIST.intValue()) {
                                showToast(R.string.login_failed_invalid_account);
                            } else {
                                showToast(getString(R.string.send_email_verify_code_failed_tips) + "ErrCode:" + errCode);
                            }
                        }

                        @Override
                        public void onSuccess() {
                            if (!isAdded()) {
                                return;
                            }
                            dismissDialog();
                            //开启倒计时
                            _splashTime = 59;
                            // Removing first keeps a single countdown chain; a second success
                            // mid-count would otherwise run two chains and tick twice per second.
                            handler.removeCallbacks(runnable);
                            // Zero delay runs the first tick on the next main-loop pass, so the
                            // label changes right away.
                            handler.postDelayed(runnable, 0);
                            showToast(String.format(getString(R.string.send_email_verify_code_success), mEmail));
                        }
                    });
                }
                break;
            case R.id.resetpwd_btn:
                mVerifyCode = verify_code_edit.getText().toString().trim();
                mPassword = password_edit.getText().toString().trim();
                // Empty fields are checked password first, then code; each just focuses the field
                // and raises the keyboard, with no toast.
                if (TextUtils.isEmpty(mPassword)) {
                    password_edit.setFocusableInTouchMode(true);
                    password_edit.requestFocus();
                    inputMethodManager.showSoftInput(password_edit, 0);
                } else if (TextUtils.isEmpty(mVerifyCode)) {
                    verify_code_edit.setFocusableInTouchMode(true);
                    verify_code_edit.requestFocus();
                    inputMethodManager.showSoftInput(verify_code_edit, 0);
                } else if (TextUtils.isEmpty(mPassword) || mPassword.length() >= 6 && StringUtils.isValidPassword(mPassword)) {
                    progressDialogs();
                    ZJViewerSdk.getInstance().getUserInstance().resetPasswordByEmail(mEmail, mPassword, mVerifyCode, new IResultCallback() {
                        @Override
                        public void onError(int errCode) {
                            if (!isAdded()) {
                                return;
                            }
                            dismissDialog();
                            // Known codes get specific messages; any other code is appended to a
                            // generic failure text so it stays visible.
                            if (errCode == ErrorEnum.ACCOUNT_NOT_EXIST.intValue()) {
                                showToast(R.string.login_failed_invalid_account);
                            } else if (errCode == ErrorEnum.VERIFICATION_CODE_NOT_EXIST.intValue()) {
                                showToast(R.string.send_verify_code_failed_invaild);
                            } else {
                                showToast(getString(R.string.warnning_request_failed) + " ErrCode:" + errCode);
                            }
                        }

                        @Override
                        public void onSuccess() {
                            if (!isAdded()) {
                                return;
                            }
                            dismissDialog();
                            showToast(R.string.reset_pwd_success);
                            // Login is started before the host finishes, so the back stack holds
                            // login rather than the reset flow.
                            startActivity(new Intent(mContext, LoginMainActivity.class));
                            ((Activity) mContext).finish();
                        }
                    });
                } else {
                    showToast(R.string.register_password_invalid_tips);
                }
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.reset_pwd_email_layout, container, false);
        initView(view);
        return view;
    }

    /**
     * Bound to the main looper so the countdown updates views on the UI thread; it only runs
     * posted runnables, no messages.
     */
    Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
        }
    };

    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Starting at 59, the label shows 59 down to 2, one per second; the tick where the
            // count is 1 restores the resend text and clickability, about 58 seconds after the
            // first tick.
            if (_splashTime <= 1) {
                send_verify_code.setText(R.string.send_verify_code_resend);
                send_verify_code.setClickable(true);
                handler.removeCallbacks(this);
            } else {
                // Set unclickable on every tick so no new request can start mid-countdown.
                send_verify_code.setClickable(false);
                String timecount = String.format(getString(R.string.send_verify_code_countdown), _splashTime);
                send_verify_code.setText(timecount);
                _splashTime--;
                handler.postDelayed(this, 1000);
            }
        }
    };

    /**
     * Callable before or after onCreateView; the null check covers a view not yet inflated.
     */
    public void setAccount(String account) {
        mEmail = account;
        if (email_tv != null) {
            email_tv.setText(account);
        }
    }

    @Override
    public void onDestroy() {
        // Cancels pending countdown ticks when the fragment is destroyed, so none run afterwards.
        handler.removeCallbacks(runnable);
        super.onDestroy();
    }

}
