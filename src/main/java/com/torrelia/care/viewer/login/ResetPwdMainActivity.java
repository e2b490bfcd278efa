/*
 * First step of password recovery: the user enters an account and, for phone numbers, picks a
 * country code. A text watcher switches between phone mode, which shows the area code row, and
 * email mode, which hides it. On Next, ZJViewerSdk looks the account up by email or by mobile; on
 * success setTabSelection shows the matching reset fragment in main_layout and passes it the
 * account. A shared ProgressDialog covers each lookup, and the country picker result rewrites the
 * area code label that Next reads back.
 */
package com.torrelia.care.viewer.login;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.callback.IGetUserIdCallback;
import com.torrelia.framwork.manager.UmengManager;
import com.torrelia.framwork.utiles.StringUtils;
import com.torrelia.login.tools.CareCountryPickerActivity;
import com.torrelia.pay.R;

public class ResetPwdMainActivity extends FragmentActivity implements View.OnClickListener {

    private final String TAG = ResetPwdMainActivity.class.getSimpleName();
    private EditText phone_number_edit;
    private Button reset_next_btn;
    private LinearLayout area_cede_layout;
    private TextView area_cede_tv;
    private InputMethodManager inputMethodManager;
    /**
     * Defaults to the device's country code from StringUtils and is shown with a leading "+".
     */
    private String countryCode;

    /**
     * Created lazily and set to null after each dismiss, so the next lookup builds a new one.
     */
    private ProgressDialog dialog;


    /**
     * Selects both the lookup call and the fragment. It is set from the intent's account and again
     * on every text change.
     */
    private boolean isEmailAccount;
    /**
     * Both fragments are created on first selection and then reused through hide and show.
     */
    private ResetPwdByPhoneFragment resetPwdByPhoneFragment;
    private FragmentManager fragmentManager;
    private ResetPwdByEmailFragment resetPwdByEmailFragment;

    private void initView() {
        countryCode = StringUtils.getCountryCode(this);
        Log.e(TAG, "countryCode:" + countryCode);
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        findViewById(R.id.back_layout).setOnClickListener(this);
        // INVISIBLE hides the option area but keeps its space in the title bar.
        findViewById(com.torrelia.care.viewer.R.id.option_layout).setVisibility(View.INVISIBLE);
        ((TextView) findViewById(com.torrelia.care.viewer.R.id.title)).setText(com.torrelia.care.viewer.R.string.member_forget_password_controller_title);

        phone_number_edit = (EditText) findViewById(com.torrelia.care.viewer.R.id.phone_number_edit);
        reset_next_btn = (Button) findViewById(com.torrelia.care.viewer.R.id.reset_next_btn);
        area_cede_layout = (LinearLayout) findViewById(com.torrelia.care.viewer.R.id.area_cede_layout);
        area_cede_tv = (TextView) findViewById(com.torrelia.care.viewer.R.id.area_cede_tv);
        area_cede_tv.setText("+" + countryCode);
        reset_next_btn.setOnClickListener(this);
        area_cede_layout.setOnClickListener(this);


        /**
         * Receive account name from intent.
         */
        String account = getIntent().getStringExtra("account");
        // The prefill runs before the watcher is attached, so it is classified once below. An
        // empty extra leaves isEmailAccount false and the area code row as the layout defines it.
        phone_number_edit.setText(getIntent().getStringExtra("account"));
        if (!TextUtils.isEmpty(account)) {
            if (StringUtils.isPhoneNumber(account) && !account.contains("@")) {
                isEmailAccount = false;
                area_cede_layout.setVisibility(View.VISIBLE);
            } else {
                isEmailAccount = true;
                area_cede_layout.setVisibility(View.GONE);
            }
        }

        // Reclassifies on every edit; empty text counts as email mode and hides the area code row.
        phone_number_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String account = charSequence.toString().trim();
                if (!TextUtils.isEmpty(account) && StringUtils.isPhoneNumber(account) && !account.contains("@")) {
                    isEmailAccount = false;
                    area_cede_layout.setVisibility(View.VISIBLE);
                } else {
                    isEmailAccount = true;
                    area_cede_layout.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_layout:
                finish();
                break;
            case com.torrelia.care.viewer.R.id.reset_next_btn:

                String account = phone_number_edit.getText().toString().trim();
                // With no account, no request is made; focus and the keyboard go to the field.
                if (TextUtils.isEmpty(account)) {
                    phone_number_edit.setFocusableInTouchMode(true);
                    phone_number_edit.requestFocus();
                    inputMethodManager.showSoftInput(phone_number_edit, 0);
                } else {


                    // The label is "+<code>", so the "+" is stripped before the SDK call, for
                    // example "+44" becomes "44"; the final copy is captured by the callbacks.
                    String areaCodeTv = area_cede_tv.getText().toString().trim();
                    if (areaCodeTv.contains("+")) {
                        areaCodeTv = areaCodeTv.replace("+", "");
                    }
                    final String areaCode = areaCodeTv;
                    progressDialogs();
                    if (isEmailAccount) {
                        // The returned userId is not used; success only opens the email fragment
                        // with an empty area code.
                        ZJViewerSdk.getInstance().getUserInstance().getUserIdByEmail(account, new IGetUserIdCallback() {
                            @Override
                            public void onSuccess(String userId) {
                                dismissDialog();

                                setTabSelection(1, account, "");


                            }

                            @Override
                            public void onError(int errorCode) {
                                dismissDialog();
                                Toast.makeText(ResetPwdMainActivity.this, com.torrelia.care.viewer.R.string.login_failed_invalid_account, Toast.LENGTH_SHORT).show();
                            }
                        });
                    } else {
                        // A phone lookup opens the phone fragment with the stripped area code.
                        ZJViewerSdk.getInstance().getUserInstance().getUserIdByMobile(areaCode, account, new IGetUserIdCallback() {
                            @Override
                            public void onSuccess(String userId) {
                                dismissDialog();

                                setTabSelection(0, account, areaCode);


                            }

                            @Override
                            public void onError(int errorCode) {
                                dismissDialog();
                                Toast.makeText(ResetPwdMainActivity.this, com.torrelia.care.viewer.R.string.login_failed_invalid_account, Toast.LENGTH_SHORT).show();
                            }
                        });
                    }

                }

                break;
            case com.torrelia.care.viewer.R.id.area_cede_layout:
                Intent intent = new Intent(this, CareCountryPickerActivity.class);
                // Request code 1000 is matched in onActivityResult.
                startActivityForResult(intent, 1000);
                break;
            default:
                break;
        }
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // A window feature has to be requested before the content view is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(com.torrelia.care.viewer.R.layout.reset_pwd_main_layout);
        initView();
        // Only used from setTabSelection, which is reached only after a lookup callback.
        fragmentManager = getSupportFragmentManager();
    }


    /**
     * show is skipped while finishing so no dialog is attached to a closing window.
     */
    private void progressDialogs() {
        if (dialog == null) {
            dialog = new ProgressDialog(this);
            dialog.setCanceledOnTouchOutside(false);
        }
        if (!isFinishing()) {
            dialog.show();
        }
    }

    private void dismissDialog() {
        // The dialog is only dismissed and dropped when it is showing and the activity is not
        // finishing.
        if ((dialog != null) && dialog.isShowing() && !isFinishing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with onPageStart in onResume so UmengManager measures the time spent on this
        // page.
        UmengManager.onPageEnd("找回密码");
        UmengManager.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        UmengManager.onPageStart("找回密码");
        UmengManager.onResume(this);
    }

    @Override
    protected void onDestroy() {
        // Dismisses regardless of isFinishing so the dialog does not outlive the window.
        if ((dialog != null) && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
        super.onDestroy();
    }


    /**
     * Hides every fragment, then adds the selected one or shows it again, and hands over the
     * account. setParams and setAccount run before the commit, so on first use the fragment has no
     * view yet. commitAllowingStateLoss lets the commit go through when a lookup callback arrives
     * after state has been saved.
     */
    public void setTabSelection(int index, String accountNum, String areaCode) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        hideFragments(transaction);
        switch (index) {
            case 0:
                if (resetPwdByPhoneFragment == null) {
                    // 如果resetPwdByPhoneFragment为空，则创建一个并添加到界面上
                    resetPwdByPhoneFragment = new ResetPwdByPhoneFragment();
                    transaction.add(com.torrelia.care.viewer.R.id.main_layout, resetPwdByPhoneFragment);
                } else {
                    // 如果resetPwdByPhoneFragment不为空，则直接将它显示出来
                    transaction.show(resetPwdByPhoneFragment);
                }
                resetPwdByPhoneFragment.setParams(accountNum, areaCode);

                break;
            case 1:
                if (resetPwdByEmailFragment == null) {
                    // 如果resetPwdByEmailFragment为空，则创建一个并添加到界面上
                    resetPwdByEmailFragment = new ResetPwdByEmailFragment();
                    transaction.add(com.torrelia.care.viewer.R.id.main_layout, resetPwdByEmailFragment);
                } else {
                    // 如果resetPwdByEmailFragment不为空，则直接将它显示出来
                    transaction.show(resetPwdByEmailFragment);
                }
                resetPwdByEmailFragment.setAccount(accountNum);

                break;

            default:
                break;
        }
        transaction.commitAllowingStateLoss();
    }

    /**
     * 将所有的Fragment都置为隐藏状态。
     *
     * @param transaction 用于对Fragment执行操作的事务
     */
    private void hideFragments(FragmentTransaction transaction) {
        // Only fragments created so far are hidden.
        if (resetPwdByPhoneFragment != null) {
            transaction.hide(resetPwdByPhoneFragment);
        }
        if (resetPwdByEmailFragment != null) {
            transaction.hide(resetPwdByEmailFragment);
        }

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reads "zone_code" from the picker, trims it and restores the "+" that the Next handler
        // strips.
        if (requestCode == 1000) {
            if (resultCode == RESULT_OK) {
                String areaCode = data.getStringExtra("zone_code");
                area_cede_tv.setText("+" + areaCode.trim());
            }
        }
    }

}
