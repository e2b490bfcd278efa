/*
 * Lets a user request an SMS verification code for a phone number and country zone, then checks
 * the input fields before login. A click on the send button calls SMSSDK, and the result comes
 * back through eventHandler. eventHandler forwards a 1025 (sent) or 1026 (failed, with the error
 * text) message to the main-thread handler, which dismisses the progress dialog and then either
 * starts the resend countdown or shows an error toast. The zone code lives only in the area label:
 * onAttach and initView fill it from the device country, and onActivityResult fills it from the
 * picker result. The SMS event handler is registered in onAttach; onDestroy unregisters it and
 * stops the countdown.
 */
package com.torrelia.care.viewer.login;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.evlevio.smarthome.viewer.api.ZJLog;
import com.torrelia.care.modelBean.SmsErrorBean;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.main.BaseFragment;
import com.torrelia.care.viewer.utils.CountryCodeMap;
import com.torrelia.framwork.manager.UmengManager;
import com.torrelia.framwork.network.JsonSerializer;
import com.torrelia.framwork.utiles.StringUtils;
import com.torrelia.login.tools.CareCountryPickerActivity;

import java.util.HashMap;

public class VerifyCodeLoginFragment extends BaseFragment {
    private final String TAG = VerifyCodeLoginFragment.class.getSimpleName();
    private String mPhoneNumber, mVerifyCode, mZoneCode;
    private EditText phone_number_edit, verify_code_edit;
    private TextView send_verify_code;
    /**
     * Seconds left in the resend countdown; reset to 59 on every successful send and decremented
     * once per tick by runnable.
     */
    private int _splashTime = 59;
    private Context context;
    private InputMethodManager inputMethodManager;
    private TextView area_cede_tv, area_cede_name, login_by_account_tv;
    private RelativeLayout select_phone_area;
    private Button login_btn;
    private String countryCode;
    private String countryName;
    private int loginReqId;
    /**
     * Maps a country code to a display name; onAttach uses it to find countryName, and onDestroy
     * clears it.
     */
    private HashMap<String, String> countryMap = new HashMap(0);
    /**
     * Bound to the main looper, so the toasts and label changes run on the UI thread whatever
     * thread posts the SMS result.
     */
    Handler handler = new Handler(Looper.getMainLooper()) {
        @SuppressWarnings("unchecked")
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Any message means the pending send request has ended, so the dialog shown by the
            // send click is dismissed first.
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            if (msg.what == 1025) {
                // Restarting from 59 and removing any queued tick keeps a second success from
                // running two countdowns at once.
                _splashTime = 59;
                handler.removeCallbacks(runnable);
                handler.postDelayed(runnable, 0);
                showToast(R.string.send_verify_code_success);
            } else if (msg.what == 1026) {
                String error = ((String) msg.obj);
                ZJLog.i(TAG, "send_verify_code error:" + error);
                // The error text is parsed as JSON. A parse failure, or a bean with a null status
                // (the equals call then throws), falls into the catch and shows the common failure
                // toast. A null bean shows nothing.
                try {
                    SmsErrorBean smsErrorBean = JsonSerializer.fromJson(error, SmsErrorBean.class);
                    if (smsErrorBean != null) {
                        String status = smsErrorBean.getStatus();
                        if (status.equals("457") || status.equals("603")) {
                            showToast(R.string.send_verify_code_incorrect_phonenumber);
                        }else if (status.equals("477")) {
                            showToast(R.string.send_verify_code_failed_upper_limit);
                        } else if (status.equals("462")) {
                            showToast(R.string.send_verify_code_failed_common);
                        } else {
                            // Statuses not listed above get the raw error text appended, so the
                            // user sees the code.
                            showToast(getString(R.string.send_verify_code_failed_common)+ "ErrCode:" + error);
                        }
                    }
                } catch (Exception e) {
                    showToast(R.string.send_verify_code_failed_common);
                }
            }
        }

        ;
    };

    /**
     * 短信验证码事件回调
     */
    EventHandler eventHandler = new EventHandler() {
        // Only the get-verification-code event is handled; on failure data is cast to Throwable
        // and its message travels as msg.obj.
        public void afterEvent(int event, int result, Object data) {
            // TODO 此处不可写耗时操作
            if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {
                if (result == SMSSDK.RESULT_COMPLETE) {
                    // TODO 处理成功得到验证码的结果
                    handler.sendEmptyMessage(1025);
                } else {
                    // TODO 处理错误的结果
                    String error = ((Throwable) data).getMessage();
                    Message msg = Message.obtain();
                    msg.what = 1026;
                    msg.obj = error;
                    handler.sendMessage(msg);
                }
            }
        }

        ;

        public void onRegister() {
            super.onRegister();
        }

        ;
    };
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Each tick shows the current value and then decrements, so the label runs from 59
            // down to 2 over about 58 seconds. When the value reaches 1, the resend text returns
            // and the button is clickable again.
            if (_splashTime <= 1) {
                send_verify_code.setText(R.string.send_verify_code_resend);
                send_verify_code.setClickable(true);
                handler.removeCallbacks(this);
            } else {
                send_verify_code.setClickable(false);
                send_verify_code.setText(String.format(getString(R.string.send_verify_code_countdown), _splashTime));
                _splashTime -= 1;
                handler.postDelayed(this, 1000);
            }
        }
    };

    /**
     * 初始化界面
     *
     * @param fragView
     */
    private void initView(View fragView) {
        this.phone_number_edit = fragView.findViewById(R.id.phone_number_edit);
        this.verify_code_edit = fragView.findViewById(R.id.verify_code_edit);
        this.send_verify_code = fragView.findViewById(R.id.send_verify_code);
        this.login_by_account_tv = fragView.findViewById(R.id.login_by_account_tv);
        this.area_cede_name = fragView.findViewById(R.id.area_cede_name);
        this.select_phone_area = fragView.findViewById(R.id.select_phone_area);
        this.area_cede_tv = fragView.findViewById(R.id.area_cede_tv);
        // countryCode and countryName were set in onAttach, which runs before onCreateView; if the
        // map had no entry for the code, countryName stays null.
        area_cede_tv.setText("+" + countryCode);
        area_cede_name.setText(countryName);
        this.login_btn = fragView.findViewById(R.id.login_btn);
        this.send_verify_code.setOnClickListener(this);
        this.login_by_account_tv.setOnClickListener(this);
        this.select_phone_area.setOnClickListener(this);
        this.login_btn.setOnClickListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 1000 matches the request code used when onClick opens the picker. The picker's zone
        // extras replace the label text that onClick later reads back as the zone.
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            String area_code_name = data.getStringExtra("zone_name").trim();
            String area_code = data.getStringExtra("zone_code").trim();
            area_cede_name.setText(area_code_name);
            area_cede_tv.setText("+" + area_code);
        }

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        SMSSDK.registerEventHandler(eventHandler);
        countryCode = StringUtils.getCountryCode(context);
        Log.e(TAG,"countryCode:"+countryCode);

        countryMap = CountryCodeMap.getCountryMap();
        if(countryMap != null && countryMap.size() > 0 && countryMap.containsKey(countryCode)){
            countryName = countryMap.get(countryCode);
        }
    }


    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // The zone is read from the label on every click, so a picker choice takes effect: "+86"
        // becomes "86".
        mZoneCode = area_cede_tv.getText().toString().trim();
        if (StringUtils.isNotEmpty(mZoneCode) && mZoneCode.contains("+")) {
            mZoneCode = mZoneCode.replace("+", "");
        }
        switch (viewId) {
            case R.id.send_verify_code:
                mPhoneNumber = phone_number_edit.getText().toString().trim();
                if (StringUtils.isEmpty(mPhoneNumber)) {
                    phone_number_edit.setFocusableInTouchMode(true);
                    phone_number_edit.requestFocus();
                    inputMethodManager.showSoftInput(phone_number_edit, 0);
                    return;
                }else if(mZoneCode.equals("86")&& (TextUtils.isEmpty(mPhoneNumber) ||mPhoneNumber.length()!=11)){
                    showToast(R.string.send_verify_code_incorrect_phonenumber);
                    return;
                }
                // The dialog stays up until handler receives the 1025 or 1026 result message.
                showProgress(R.string.loading_label);
                SMSSDK.getVerificationCode(mZoneCode, mPhoneNumber);
                break;
            case R.id.login_by_account_tv:
                // Switches the host LoginMainActivity to tab 0.
                LoginMainActivity loginMainActivity = (LoginMainActivity) getActivity();
                loginMainActivity.setTabSelection(0);
                break;

            case R.id.select_phone_area:
                Intent show = new Intent(context, CareCountryPickerActivity.class);
                startActivityForResult(show, 1000);
                break;

            case R.id.login_btn:
                // An empty phone number, then an empty code, each move focus and the soft keyboard
                // to the missing field and stop there.
                mPhoneNumber = phone_number_edit.getText().toString().trim();
                mVerifyCode = verify_code_edit.getText().toString();
                if (StringUtils.isEmpty(mPhoneNumber)) {
                    phone_number_edit.setFocusableInTouchMode(true);
                    phone_number_edit.requestFocus();
                    inputMethodManager.showSoftInput(phone_number_edit, 0);
                    return;
                } else if (StringUtils.isEmpty(mVerifyCode)) {
                    verify_code_edit.setFocusableInTouchMode(true);
                    verify_code_edit.requestFocus();
                    inputMethodManager.showSoftInput(verify_code_edit, 0);
                    return;
                }
                break;
        }
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View fragView = inflater.inflate(R.layout.login_verifycode_layout, container, false);
        initView(fragView);
        return fragView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the countdown so no tick touches the view after the fragment is gone;
        // unregistering pairs with the registration in onAttach.
        handler.removeCallbacks(runnable);
        //当关闭page时 unregisterEventHandler
        SMSSDK.unregisterEventHandler(eventHandler);
        countryMap.clear();

    }

    @Override
    public void onPause() {
        super.onPause();
        UmengManager.onPageEnd("短信登录");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts timing for the analytics page; onPause ends it under the same page name.
        UmengManager.onPageStart("短信登录");
    }
}
