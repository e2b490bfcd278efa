/*
 * Runs the password step of a login flow for an account passed in through the fragment arguments,
 * then sends the account, password and area code to OtherLoginManager and reacts to its callback.
 * onCreateView reads the arguments first, then binds and styles the views, then wires the
 * listeners. One onClick handles clearing the password, opening ResetPasswordFragment with the
 * same three arguments, and starting a login behind a loading dialog. The loginResult callback
 * dismisses that dialog and records the outcome; on success it also stores the account and opens
 * the main activity by class name.
 */
package com.torrelia.login.fragment

import android.content.Context
import android.content.Intent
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
import api.endpoints.ExtraKeys
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.constant.ErrorEnum
import com.torrelia.framwork.base.BaseApplication
import com.torrelia.framwork.manager.UmengManager
import com.torrelia.framwork.utiles.DensityUtils
import com.torrelia.framwork.utiles.EasySP
import com.torrelia.framwork.utiles.EmojiLimitFilter
import com.torrelia.framwork.utiles.KdToast
import com.torrelia.framwork.utiles.LoadingDialog
import com.torrelia.login.LoginBaseFragment
import com.torrelia.login.R
import com.torrelia.login.manage.OtherLoginManager

class LoginFragment : LoginBaseFragment(), View.OnClickListener {
    private var loadingDialog: LoadingDialog? = null
    private var mView: View? = null
    private lateinit var mTitleText : TextView
    private lateinit var mAccountText : TextView
    private var mPasswordEt: EditText? = null
    private lateinit var mForgetPassword : TextView
    private lateinit var mLoginBut : Button
    private lateinit var mDelectPassword : View
    private var inputMethodManager: InputMethodManager? = null
    /**
     * Chooses how the account is displayed and which label is sent with the login analytics event.
     */
    private var isEmailAccount = false
    private var account: String? = null
    private var areaCode: String? = null
    /**
     * Kept so that onBackPressed can forward back presses to the reset screen while it is on top.
     */
    private var resetFragment:ResetPasswordFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fetched once here and null when there is no context; every later use goes through ?., so
        // keyboard calls are then skipped.
        inputMethodManager = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mView = inflater.inflate(R.layout.login_fragment_layout, container, false)
        // initData must run before initView, because initView builds the account text from account
        // and areaCode.
        initData()
        initView()
        initEvent()
        return mView
    }

    private fun initData() {
        // Without arguments the defaults remain: isEmailAccount is false and account and areaCode
        // are null, so the phone format is used.
        arguments?.let {
            isEmailAccount = it.getBoolean("isEmailAccount")
            account = it.getString("account")
            areaCode = it.getString("areaCode")
        }
    }

    private fun initView() {
        val loginTitleLayout = mView!!.findViewById<ConstraintLayout>(R.id.login_title_layout)
        loginTitleLayout.findViewById<View>(R.id.back_iv).setOnClickListener {
            popBackStack()
        }
        mTitleText = loginTitleLayout.findViewById<TextView>(R.id.title_text)!!
        mAccountText = mView?.findViewById(R.id.account_text)!!
        mView?.findViewById<View>(R.id.line)
        mTitleText.setText(R.string.login_signin_btn)
        mPasswordEt = mView?.findViewById<EditText>(R.id.password_et)
        mForgetPassword = mView?.findViewById<TextView>(R.id.forget_password)!!
        mLoginBut = mView?.findViewById<Button>(R.id.register_but)!!
        mDelectPassword = mView?.findViewById(R.id.delect_password)!!

        if (isEmailAccount) {
            mAccountText.setText(account)
        } else {
            // Phone accounts get the area code as a prefix. For example, areaCode "86" and account
            // "12345" display as "+86 12345".
            mAccountText.setText("+$areaCode $account")
        }
        // A resource flag picks the theme: solid title and button colours, or a white title with a
        // selector drawable on the button.
        if (resources.getBoolean(R.bool.login_use_bgColor)) {
            mTitleText.setTextColor(ContextCompat.getColor(
                    BaseApplication.getInstance(), R.color.navigation_title_color))
            mLoginBut.setBackgroundResource(R.color.login_button_bg_color)
        } else {
            mTitleText.setTextColor(ContextCompat.getColor(BaseApplication.getInstance(), R.color.white))
            mLoginBut.setBackgroundResource(R.drawable.but_selector)
        }
    }

    private fun initEvent() {
        mLoginBut.setOnClickListener(this)
        mForgetPassword.setOnClickListener(this)
        mDelectPassword.setOnClickListener(this)
        // The filter is applied once at setup and again on every text change below.
        EmojiLimitFilter.setSpaceStarFilter(mPasswordEt)
        mPasswordEt?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                EmojiLimitFilter.setSpaceStarFilter(mPasswordEt)
                val password = s.toString()
                //有输入时才显示清除按钮
                if (!TextUtils.isEmpty(password) && password.isNotEmpty()) {
                    mDelectPassword.visibility = View.VISIBLE
                } else {
                    mDelectPassword.visibility = View.GONE
                }
            }
            override fun afterTextChanged(p0: Editable?) {}
        })
    }

    fun onBackPressed() {
        // When this fragment is not the visible one, the back press goes to the reset fragment if
        // one was opened. If none was opened, nothing happens.
        if (isCurrentVisible) {
            popBackStack()
        } else {
            resetFragment?.onBackPressed()
        }
    }

    override fun onClick(v: View?) {
        var viewID = v?.id
        if (viewID != null) {
            when (viewID) {
                R.id.delect_password -> {
                    mPasswordEt?.setText("")
                }
                R.id.forget_password -> {
                    // A new instance is made on each tap and replaces the stored reference, so
                    // back presses reach only the latest one.
                    resetFragment = ResetPasswordFragment()
                    val bundle = Bundle().apply {
                        putBoolean("isEmailAccount", isEmailAccount)
                        putString("account", account)
                        putString("areaCode", areaCode)
                    }
                    resetFragment!!.arguments = bundle
                    addToBackStack(R.id.content_view,resetFragment!!,"ResetPasswordFragment")
                    // The keyboard is hidden after the reset screen is added, so it does not stay
                    // open over the new screen.
                    inputMethodManager?.hideSoftInputFromWindow(mPasswordEt?.windowToken, 0)
                }
                R.id.register_but -> {
                    val password = mPasswordEt?.text.toString()
                    // With an empty password no request is sent and no dialog is shown. The field
                    // is focused, the keyboard is raised, and the handler returns.
                    if (TextUtils.isEmpty(password)) {
                        val passwordEt = mPasswordEt
                        if (passwordEt != null) {
                            passwordEt.isFocusableInTouchMode = true
                            passwordEt.requestFocus()
                        }
                        inputMethodManager?.showSoftInput(mPasswordEt,0)
                        return
                    }
                    //手动收起软键盘
                    inputMethodManager?.hideSoftInputFromWindow(mPasswordEt?.windowToken, 0)
                    // A fresh dialog is created for each attempt and dismissed in both callback
                    // branches.
                    loadingDialog = LoadingDialog.create()
                    loadingDialog?.show(requireActivity())
                    OtherLoginManager.getInstance().login(isEmailAccount, account, password, areaCode, loginResult)
                }
            }
        }
    }

    /**
     * Shared by every login attempt from this fragment. It reads isEmailAccount and account when
     * the result arrives, not when the request was sent.
     */
    var loginResult: IResultCallback = object : IResultCallback {
        override fun onSuccess() {
            // If the fragment was detached before the result came back, this returns at once: the
            // dialog is not dismissed and no navigation happens.
            if (!isAdded) {
                return
            }
            loadingDialog?.dismiss()
                KdToast.showToast(R.string.login_success_tips, R.mipmap.success_icon)
            // The encoded account is saved under "useraccount" only when it is non-empty, but the
            // analytics alias below is written in every case.
            if (!TextUtils.isEmpty(account)) {
                EasySP.getInstance(BaseApplication.getInstance())
                    .putString("useraccount", DensityUtils.encode(account))
            }
            UmengManager.recordLogin(BaseApplication.getInstance(), if (isEmailAccount) "邮箱" else "手机号", true)
            EasySP.getInstance(context).putString(ExtraKeys.UMENG_ALIAS, account)
            // The main activity is looked up by name at runtime, so Class.forName throws
            // ClassNotFoundException if that class is not in the app. Finishing the activity
            // afterwards keeps Back from returning to the login screen.
            val clazz = Class.forName("com.torrelia.care.viewer.main.CareMainActivity")
            val intent = Intent(activity, clazz)
            startActivity(intent)
            activity?.finish()
        }

        override fun onError(errCode: Int) {
            if (!isAdded) {
                return
            }
            loadingDialog?.dismiss()
            // Two known codes get specific messages. Any other code gets the generic failure text
            // with the code appended, for example " ErrCode:" followed by the number.
            when (errCode) {
                ErrorEnum.USER_ACCOUNT_PWD_ERR.intValue() -> KdToast.showToast(context?.getString(R.string.user_name_or_password_error))
                ErrorEnum.ACCOUNT_NOT_EXIST.intValue() -> KdToast.showToast(context?.getString(R.string.login_failed_invalid_account))
                else -> KdToast.showToast(context?.getString(R.string.warnning_request_failed) + " ErrCode:" + errCode)
            }
            // The failure is recorded with the same account-type label that is used on success.
            UmengManager.recordLogin(BaseApplication.getInstance(), if (isEmailAccount) "邮箱" else "手机号", false)
        }
    }

    override fun onDestroy() {
        // The keyboard is hidden before destruction, using the password field's window token while
        // the field reference still exists.
        if (mPasswordEt != null) {
            inputMethodManager?.hideSoftInputFromWindow(mPasswordEt!!.windowToken, 0)
        }
        super.onDestroy()
    }
}
