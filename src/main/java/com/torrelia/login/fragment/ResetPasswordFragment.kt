/*
 * Runs the reset-password screen: the user asks for a verification code for an account passed in
 * through the fragment arguments, then submits a new password with that code. A send tap goes
 * through OtherLoginManager, and its SendCodeListener callbacks either start a once-a-second
 * countdown on the send button or restore it. A submit tap checks both fields locally before
 * calling resetPassword, whose result arrives in resetPasswordResult. The countdown state in
 * _splashTime is shared by the runnable and both send-code callbacks.
 */
package com.torrelia.login.fragment

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.constant.ErrorEnum
import com.evlevio.smarthome.viewer.constant.VerifyCodeTypeEnum
import com.torrelia.framwork.base.BaseApplication
import com.torrelia.framwork.utiles.KdToast
import com.torrelia.framwork.utiles.StringUtils
import com.torrelia.framwork.utiles.LoadingDialog
import com.torrelia.framwork.utiles.EmojiLimitFilter
import com.torrelia.login.LoginBaseFragment
import com.torrelia.login.R
import com.torrelia.login.manage.OtherLoginManager

class ResetPasswordFragment : LoginBaseFragment(), View.OnClickListener,
    OtherLoginManager.SendCodeListener {

    /**
     * Filled by initData from the arguments; if there are no arguments they stay null and false.
     */
    private var account: String? = null
    private var areaCode: String? = null
    private var isEmailAccount: Boolean = false
    private var mView: View? = null
    private var otherLoginManager: OtherLoginManager? = null
    private lateinit var mAccountText: TextView
    private lateinit var mDelectPassword: View
    private lateinit var mRegisterBut: Button
    private lateinit var mSendAreaCode: TextView
    private lateinit var mTitleText: TextView
    private lateinit var mVerifyCode: EditText
    private lateinit var mPasswordEt: EditText
    private var loadingDialog: LoadingDialog? = null
    private var inputMethodManager: InputMethodManager? = null
    /**
     * Seconds left before a new code may be requested; every path that stops the countdown sets it
     * back to 59.
     */
    private var _splashTime = 59

    // Counts down the resend button once a second until it can be tapped again
    internal var runnable: Runnable = object : Runnable {
        // Each run shows the current value and reposts itself after 1000 ms. Starting from 59, it
        // shows 59 down to 2, and the run that finds 1 restores the resend text, so the button is
        // locked for 58 ticks.
        override fun run() {
            // Returning without reposting ends the chain once the fragment is no longer added, so
            // views are not touched after detach.
            if (!isAdded) {
                return
            }
            if (_splashTime <= 1) {
                mSendAreaCode.setText(R.string.send_verify_code_resend)
                mSendAreaCode.setClickable(true)
                _splashTime = 59
                // This branch does not repost, which ends the countdown; removeCallbacks also
                // drops any copy that is still queued.
                handler.removeCallbacks(this)
            } else {
                mSendAreaCode.setClickable(false)
                val sendVerifyCodeSuc =
                    resources.getString(R.string.send_verify_code_countdown)
                val result = String.format(sendVerifyCodeSuc, _splashTime)
                mSendAreaCode.text = result
                _splashTime--
                handler.postDelayed(this, 1000)
            }
        }
    }

    /**
     * Handed to OtherLoginManager.resetPassword; both paths dismiss the loading dialog shown by
     * onClick.
     */
    var resetPasswordResult: IResultCallback = object : IResultCallback {
        override fun onError(errorCode: Int) {
            if (!isAdded) {
                return
            }
            loadingDialog?.dismiss()
            if (errorCode == ErrorEnum.ACCOUNT_NOT_EXIST.intValue()) {
                KdToast.showToast(R.string.login_failed_invalid_account)
            } else if (errorCode == ErrorEnum.VERIFICATION_CODE_NOT_EXIST.intValue()) {
                KdToast.showToast(R.string.send_verify_code_failed_invaild)
            } else {
                // Any code other than the two known ones is shown raw after the generic failure
                // text.
                KdToast.showToast(getString(R.string.warnning_request_failed) + " ErrCode:" + errorCode)
            }
        }

        override fun onSuccess() {
            loadingDialog?.dismiss()
            KdToast.showToast(R.string.reset_pwd_success, R.mipmap.success_icon)
            // On success the screen leaves itself, returning to the previous fragment.
            popBackStack()
        }
    }


    private fun hideSoftInput() {
        // Called for both fields because either one may own the keyboard.
        inputMethodManager?.hideSoftInputFromWindow(mPasswordEt.getWindowToken(), 0)
        inputMethodManager?.hideSoftInputFromWindow(mVerifyCode.getWindowToken(), 0)
    }

    private fun initData() {
        val bundle = arguments
        if (bundle != null) {
            isEmailAccount = bundle.getBoolean("isEmailAccount")
            account = bundle.getString("account")
            areaCode = bundle.getString("areaCode")
        }
    }

    private fun initEvent() {
        mSendAreaCode.setOnClickListener(this)
        mRegisterBut.setOnClickListener(this)
        // The clear button only empties the new-password field.
        mDelectPassword.setOnClickListener { mPasswordEt.setText("") }
        EmojiLimitFilter.setSpaceStarFilter(mPasswordEt)
        mPasswordEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                i: Int,
                i2: Int,
                i3: Int
            ) {
            }

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {
                // The filter is applied again on every edit, and the clear button is shown only
                // while the field holds text.
                EmojiLimitFilter.setSpaceStarFilter(mPasswordEt)
                if (TextUtils.isEmpty(charSequence.toString()) || charSequence.toString().length <= 0) {
                    mDelectPassword.visibility = View.GONE
                } else {
                    mDelectPassword.visibility = View.VISIBLE
                }
            }

            override fun afterTextChanged(editable: Editable?) {

            }
        })
    }

    private fun initView() {
        // Must run after initData, because the account label depends on isEmailAccount, areaCode
        // and account.
        var clToolBar = mView!!.findViewById<ConstraintLayout>(R.id.login_title_layout)
        var ivBackPressed = clToolBar.findViewById<View>(R.id.back_iv)
        ivBackPressed.setOnClickListener(View.OnClickListener({ popBackStack() }))
        mTitleText = clToolBar.findViewById<TextView>(R.id.title_text)
        mAccountText = mView!!.findViewById<TextView>(R.id.account_text)
        if (!isEmailAccount) {
            // Phone accounts show the area code first, e.g. areaCode "86" and account "5551234"
            // give "+86 5551234".
            mAccountText.setText("+$areaCode $account")
        } else {
            mAccountText.setText(account.toString())
        }
        mVerifyCode = mView!!.findViewById<EditText>(R.id.verify_code)
        mSendAreaCode = mView!!.findViewById<TextView>(R.id.send_area_code_tv)
        mTitleText.setText(R.string.reset_pwd)
        mPasswordEt = mView!!.findViewById<EditText>(R.id.password_et)
        mRegisterBut = mView!!.findViewById<Button>(R.id.register_but)
        mDelectPassword = mView!!.findViewById<View>(R.id.delect_password)
        // A boolean resource picks one of two colour schemes for the title and the submit button.
        if (resources.getBoolean(R.bool.login_use_bgColor)) {
            mTitleText.setTextColor(
                ContextCompat.getColor(
                    BaseApplication.getInstance(),
                    R.color.navigation_title_color
                )
            )
            mRegisterBut.setBackgroundResource(R.color.login_button_bg_color)
        } else {
            mTitleText.setTextColor(
                ContextCompat.getColor(
                    BaseApplication.getInstance(),
                    R.color.white
                )
            )
            mRegisterBut.setBackgroundResource(R.drawable.but_selector)
        }
    }

    override fun onClick(view: View?) {
        val id = view?.id
        if (id == R.id.send_area_code_tv) {
            // Locked before the request so repeated taps cannot send twice; onSendCodeSuccess
            // keeps it locked via the countdown, onSendCodeFaild unlocks it.
            mSendAreaCode.setClickable(false)
            otherLoginManager?.sendVerifyCode(
                isEmailAccount,
                account,
                areaCode,
                VerifyCodeTypeEnum.RESETPSWD
            )
        } else if (id == R.id.register_but) {
            // Checks run in order: an empty password moves focus to the password field, an empty
            // code moves focus to the code field, a password shorter than 6 characters (e.g.
            // "abc12") or one failing isValidPassword shows a toast, and only then is the request
            // sent.
            val verifyCodeStr = mVerifyCode.text.toString().trim()
            val passwordStr = mPasswordEt.text.toString().trim()
            if (!TextUtils.isEmpty(passwordStr)) {
                if (TextUtils.isEmpty(verifyCodeStr)) {
                    mVerifyCode.isFocusableInTouchMode = true
                    mVerifyCode.requestFocus()
                    inputMethodManager?.showSoftInput(mVerifyCode, 0)
                } else {
                    hideSoftInput()
                    if (passwordStr.length < 6 || !StringUtils.isValidPassword(passwordStr)) {
                        KdToast.showToast(R.string.register_password_invalid_tips)
                    } else {
                        loadingDialog = LoadingDialog.getInstance()
                        if (loadingDialog != null) {
                            // The dialog stays up until resetPasswordResult dismisses it.
                            loadingDialog?.show(activity!!)
                        }
                        OtherLoginManager.getInstance().resetPassword(
                            isEmailAccount,
                            areaCode,
                            account,
                            passwordStr,
                            verifyCodeStr,
                            resetPasswordResult
                        )
                    }
                }
            } else {
                mPasswordEt.isFocusableInTouchMode = true
                mPasswordEt.requestFocus()
                inputMethodManager?.showSoftInput(mPasswordEt, 0)
            }
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Registers this fragment as the receiver of send-code results; onCreateView registers it
        // again.
        otherLoginManager = OtherLoginManager.getInstance()
        otherLoginManager?.setSendCodeListener(this)
    }

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View? {
        // initData, initView and initEvent must run in this order: views need the arguments, and
        // listeners need the views.
        mView = layoutInflater.inflate(R.layout.reset_password_fragment, null, false)
        initData()
        initView()
        initEvent()
        OtherLoginManager.getInstance().setSendCodeListener(this)
        // Assigned last, so calls before this point skip the keyboard through the null-safe calls.
        inputMethodManager =
            context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        return mView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Hides the keyboard when the view is torn down.
        hideSoftInput()
    }

    fun onBackPressed() {
        popBackStack()
    }

    /**
     * The result is handled on the UI thread; only email failures show a toast, but either kind
     * resets the countdown so the next tap starts again at 59.
     */
    override fun onSendCodeFaild(isEmail: Boolean) {
        val activity = activity
        activity?.runOnUiThread {
            if (isEmail) {
                KdToast.showToast(R.string.send_email_verify_code_failed_tips)
            }
            mSendAreaCode.setText(R.string.send_verify_code_resend)
            handler.removeCallbacks(runnable)
            _splashTime = 59
            mSendAreaCode.isClickable = true
        }
    }

    override fun onSendCodeSuccess() {
        val activity = activity
        activity?.runOnUiThread {
            // Starts the countdown at once with the current _splashTime, so the first value shown
            // is 59.
            handler.post(runnable)
            KdToast.showToast(R.string.send_verify_code_success, R.mipmap.success_icon)
        }
    }
}
