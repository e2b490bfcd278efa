/*
 * Collects an email and password, checks them locally, registers the account through the viewer
 * SDK and, once that succeeds, logs in with the same credentials before handing control back to
 * the hosting RegisterMainActivity. onClick validates the input, opens a progress dialog and
 * starts registerByEmail, whose success callback calls registerSuccessToLogin. The login step
 * reads the mEmail and mPassword captured at click time. onAttach has to run before any click,
 * because it sets the context and input manager the later steps use.
 */
package com.torrelia.care.viewer.login;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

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

public class EmailRegisterFragment extends BaseFragment {

	private final String TAG = PhoneRegisterFragment.class.getSimpleName();

	private EditText email_edit, password_edit;

	/**
	 * Trimmed inputs captured in onClick and read again by the login step after registration
	 * succeeds.
	 */
	private String mEmail;
	private String mPassword;

	private InputMethodManager inputMethodManager;

	/**
	 * Set in onAttach; the login success path casts it to RegisterMainActivity, so a different
	 * host activity would throw ClassCastException there.
	 */
	private Context context;

	private void initView(View view) {
		email_edit = (EditText) view.findViewById(R.id.email_edit);
		password_edit = (EditText) view.findViewById(R.id.password_edit);

		// The fragment is its own click listener; onClick dispatches on the view id.
		view.findViewById(R.id.register_btn).setOnClickListener(this);

	}

	/**
	 * 注册成功直接登陆
	 */
	private void registerSuccessToLogin() {
		ZJLog.e(TAG, "registerSuccessToLogin");
		// Runs only from the registration success callback, so the progress dialog opened in
		// onClick stays up until this login answers.
		ZJViewerSdk.getInstance().getUserInstance().loginByEmail(mEmail, mPassword, new IResultCallback() {

			@Override
			public void onError(int errorCode) {
				// SDK callbacks can arrive after the fragment has been detached; returning early
				// avoids calling getString or showing toasts without a host.
				if (!isAdded())
					return;
				dismissDialog();
				if (errorCode == ErrorEnum.USER_ACCOUNT_PWD_ERR.intValue()) {
					showCenterToast(R.string.warnning_wrong_password_tips);
				} else if (errorCode == ErrorEnum.ACCOUNT_NOT_EXIST.intValue()) {
					showCenterToast(R.string.login_failed_invalid_account);
				} else {
					showToast(getString(R.string.warnning_request_failed) + " ErrCode:" + errorCode);
				}

				//登录失败
				UmengManager.reportLoginResult(context,"邮箱",false);
			}

			@Override
			public void onSuccess() {
				if (!isAdded())
					return;
				dismissDialog();
				showToast(R.string.login_success_tips);
				// The account is stored only when non-empty, and in encoded form, while the alias
				// below keeps the raw email.
				if(!TextUtils.isEmpty(mEmail)) {
					//记录登录时用户  编码后存储
					EasySP.getInstance(context).putString("useraccount", DensityUtils.encode(mEmail));
				}
				//登录成功
				UmengManager.reportLoginResult(context,"邮箱",true);
				EasySP.getInstance(context).putString(ExtraKeys.UMENG_ALIAS,mEmail);
				// 注册登陆成功
				((RegisterMainActivity)context).registerAndLoginSuccess();
			}
		});
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		this.context = context;
		inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		ZJLog.i(TAG, "onAttach");
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.register_btn:
			// Both values are trimmed, so whitespace-only input counts as empty.
			mEmail = email_edit.getText().toString().trim();
			mPassword = password_edit.getText().toString().trim();

			// Email is checked before password; the first empty field gets focus and the soft
			// keyboard, with no toast shown.
			if (TextUtils.isEmpty(mEmail)) {
				email_edit.setFocusableInTouchMode(true);
				email_edit.requestFocus();
				inputMethodManager.showSoftInput(email_edit, 0);
				return;
			}

			if (TextUtils.isEmpty(mPassword)) {
				password_edit.setFocusableInTouchMode(true);
				password_edit.requestFocus();
				inputMethodManager.showSoftInput(password_edit, 0);
				return;
			}

			// The format check runs only once both fields are non-empty.
			if (!StringUtils.isEmail(mEmail)) {
				showCenterToast(R.string.warnning_email_address_validation);
				return;
			}

			/**
			 * 密码验证
			 * */
			if (TextUtils.isEmpty(mPassword) || mPassword.length() < 6 || !StringUtils.isValidPassword(mPassword)) {
				// Reached when the password is shorter than 6 characters, for example "abc12", or
				// fails isValidPassword.
				showToast(R.string.register_password_invalid_tips);
				return;
			}

			// This dialog is closed by the registration error callback or, after a successful
			// registration, by either login callback.
			progressDialogs();

			ZJViewerSdk.getInstance().getUserInstance().registerByEmail(mEmail, mPassword, new IResultCallback() {

				@Override
				public void onError(int errorCode) {
					if (!isAdded())
						return;
					//注册失败
					UmengManager.reportRegisterResult(getContext(),"失败","邮箱");
					dismissDialog();
					// Known error codes get specific messages; any other code is shown with its
					// number appended.
					if (errorCode == ErrorEnum.VERIFICATION_CODE_NOT_EXIST.intValue()) { // 验证码不存在
						showToast(R.string.send_verify_code_failed_invaild);
					} else if (errorCode == ErrorEnum.ACCOUNT_IS_EXIST.intValue()) { // 账号已经存在
						showToast(R.string.register_email_has_registed);
					} else {
						showToast(getString(R.string.warnning_request_failed) + " ErrCode:" + errorCode);
					}
				}

				@Override
				public void onSuccess() {
					if (!isAdded())
						return;
					//注册成功
					UmengManager.reportRegisterResult(getContext(),"成功","邮箱");
					// Registration does not log the user in, so login is chained here with the
					// same credentials.
					registerSuccessToLogin();
				}
			});
			break;

		default:
			break;
		}
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.register_email_layout, container, false);
		initView(view);
		return view;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		ZJLog.i(TAG, "onDestroy");
	}

	@Override
	public void onPause() {
		super.onPause();
		UmengManager.onPause(context);
	}

	@Override
	public void onResume() {
		super.onResume();
		UmengManager.onResume(context);
	}
}
