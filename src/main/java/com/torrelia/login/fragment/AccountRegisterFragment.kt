/*
 * Runs the second step of account sign-up: it shows the account passed in by arguments, collects a
 * password and, for phone accounts, an SMS verify code, then registers through the shared
 * OtherLoginManager and logs in at once with the same credentials. Setup runs in onCreateView as
 * initData, then initView, then initEvent, because the views depend on the argument flags and the
 * listeners need the views. Code sending reports back through the SendCodeListener methods, which
 * start or reset a one-second countdown runnable on the inherited handler. The result flows from
 * registerResult into loginResult, which saves the account and opens the main screen.
 */
package com.torrelia.login.fragment

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.TextPaint
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.PopupWindow
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import api.endpoints.ExtraKeys
import api.endpoints.WebUrls

import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.constant.ErrorEnum
import com.evlevio.smarthome.viewer.constant.VerifyCodeTypeEnum
import com.torrelia.framwork.base.BaseApplication
import com.torrelia.framwork.manager.UmengManager
import com.torrelia.framwork.utiles.DensityUtils
import com.torrelia.framwork.utiles.EasySP
import com.torrelia.framwork.utiles.EmojiLimitFilter
import com.torrelia.framwork.utiles.KdToast
import com.torrelia.framwork.utiles.LoadingDialog
import com.torrelia.framwork.utiles.StringUtils
import com.torrelia.login.LoginBaseFragment
import com.torrelia.login.R
import com.torrelia.login.UserAgreenmentActivity
import com.torrelia.login.manage.OtherLoginManager

class AccountRegisterFragment : LoginBaseFragment(), View.OnClickListener,
    OtherLoginManager.SendCodeListener {
    /**
     * Set from the "isEmailAccount" argument; when true, the code field, its send button and the
     * area code are hidden and never required.
     */
    private var isEmailAccount: Boolean = false
    private lateinit var userAgreenment: TextView
    private lateinit var checkboxUserAgreenment: CheckBox
    private lateinit var mAccountText: TextView
    private lateinit var mCountryText: TextView
    private lateinit var mTitleText: TextView
    private var areaCode: String? = null
    private var areaName: String? = null
    private lateinit var mDelectPassword: View
    private var inputMethodManager: InputMethodManager? = null
    private lateinit var mPasswordEt: EditText
    private lateinit var mRegisterBut: Button
    private var account: String? = null
    private lateinit var mVerifyCode: EditText
    private lateinit var mSendAreaCode: TextView
    private var otherLoginManager: OtherLoginManager? = null
    private var progressDialog: LoadingDialog? = null
    /**
     * Seconds left in the resend countdown, shared by runnable and onSendCodeFaild; it goes back
     * to 59 whenever a countdown ends or fails.
     */
    private var _splashTime = 59
    private var mView: View? = null
    /**
     * Replaced on each showPopwindow call and dismissed on back, on a checkbox change, on a
     * root-view touch and on login success.
     */
    private var mPopupWindow: PopupWindow? = null
    /**
     * Called by OtherLoginManager.register; success chains straight into login, so the loading
     * dialog stays up until loginResult closes it.
     */
    var registerResult: IResultCallback = object : IResultCallback {
        override fun onError(errorCode: Int) {
            // Skips any UI work when the result arrives after the fragment has left its activity.
            if (!isAdded) {
                return
            }
            UmengManager.trackRegisterResult(context, "失败", if (isEmailAccount) "邮箱" else "手机号")
            progressDialog?.dismiss()
            when (errorCode) {
                ErrorEnum.VERIFICATION_CODE_NOT_EXIST.intValue() -> KdToast.showToast(R.string.send_verify_code_failed_invaild)
                // The message depends on account type: the email text for email accounts, the
                // mobile text otherwise.
                ErrorEnum.ACCOUNT_IS_EXIST.intValue() ->                     //已经注册
                    if (isEmailAccount) {
                        KdToast.showToast(R.string.register_email_has_registed)
                    } else {
                        KdToast.showToast(R.string.register_mobile_has_registed)
                    }

                else -> KdToast.showToast(getString(R.string.warnning_request_failed) + " ErrCode:" + errorCode)
            }
        }

        override fun onSuccess() {
            //注册成功自动登陆
            val password = mPasswordEt.text.toString().trim()
            OtherLoginManager.getInstance()
                .login(isEmailAccount, account, password, areaCode, loginResult)
        }
    }

    /**
     * Builds the agreement text with two clickable, bold, highlighted links: span index 0 is the
     * user agreement and index 1 is the privacy policy.
     */
    private fun addClickablePart(str: String): SpannableStringBuilder {
        val ss = SpannableStringBuilder()
        val str2: String
        val local: String = java.util.Locale.getDefault().language
        val firstStart: Int
        val firstEnd: Int
        val secondStart: Int
        val secondEnd: Int
        // The marker branch is used only when the locale language has no "zh" and the text lacks
        // the Chinese agreement phrase. Example: "Agree |1Terms|2 and |3Privacy|4" gives
        // firstStart 6 and firstEnd 13-2=11, secondStart 20-4=16 and secondEnd 29-6=23, matching
        // "Terms" and "Privacy" in "Agree Terms and Privacy".
        if (!local.contains("zh") && !str.contains("用户协议")) {
            // Offsets account for the "|n" markers removed before each position
            firstStart = str.indexOf("|1")
            firstEnd = str.indexOf("|2") - 2
            secondStart = str.lastIndexOf("|3") - 4
            secondEnd = str.lastIndexOf("|4") - 6
            str2 = str.replace("|1", "").replace("|2", "").replace("|3", "").replace("|4", "")

        } else {
            str2 = str
            // In the bracket branch each link keeps its 《》 marks; the +1 takes in the closing
            // mark. With only one pair, both indices cover the same range.
            firstStart = str.indexOf("《")
            firstEnd = str.indexOf("》") + 1
            secondStart = str.lastIndexOf("《")
            secondEnd = str.lastIndexOf("》") + 1
        }
        ss.append(str2)
        for (i in 0..1) {
            ss.setSpan(
                AgreementSpan(i, this),
                if (i == 0) firstStart else secondStart,
                if (i == 0) firstEnd else secondEnd,
                0
            )
            val strSpan = ForegroundColorSpan(
                ContextCompat.getColor(
                    BaseApplication.getInstance(),
                    R.color.login_high_light_color
                )
            )
            val startSpan = if (i == 0) firstStart else secondStart
            val endSpan = if (i == 0) firstEnd else secondEnd
            // Only the colour and bold spans check for -1, meaning a marker or bracket that was
            // not found.
            if (startSpan != -1 && endSpan != -1) {
                ss.setSpan(strSpan, startSpan, endSpan, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                ss.setSpan(
                    StyleSpan(Typeface.BOLD),
                    startSpan,
                    endSpan,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

        }
        return ss
    }

    /**
     * Holds the fragment so a click can start the agreement activity from its context.
     */
    class AgreementSpan(private val index: Int, private val fragment: AccountRegisterFragment) :
        ClickableSpan() {
        var start: Int = 0
        var end: Int = 0
        var secondStart: Int = 0
        var secondEnd: Int = 0
        override fun onClick(widget: View) {
            if (index == 0) {
                val intent = Intent(fragment.context, UserAgreenmentActivity::class.java)
                intent.putExtra("web_url", WebUrls.getUserAgreementFullUrl())
                fragment.startActivity(intent)
            } else {
                val intent = Intent(fragment.context, UserAgreenmentActivity::class.java)
                intent.putExtra("web_url", WebUrls.getPrivacyPolicyFullUrl())
                intent.putExtra("title", fragment.getString(R.string.privacy_label))
                fragment.startActivity(intent)

            }
        }

        /**
         * Keeps the paint from the base ClickableSpan but removes the underline, so the links show
         * only as coloured bold text.
         */
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = false
        }
    }

    /**
     * Hides the keyboard for either input field, whichever holds focus.
     */
    private fun hideSoftInput() {
        inputMethodManager?.hideSoftInputFromWindow(mPasswordEt.windowToken, 0)
        inputMethodManager?.hideSoftInputFromWindow(mVerifyCode.windowToken, 0)
    }

    private fun initData() {
        // When the fragment has no arguments, the account, area code and area name stay null.
        // Sending a code then fails on the non-null assertions in onClick.
        if (arguments != null) {
            isEmailAccount = requireArguments().getBoolean("isEmailAccount")
            account = requireArguments().getString("account")
            areaCode = requireArguments().getString("areaCode")
            areaName = requireArguments().getString("areaName")
        }
    }

    private fun initEvent() {
        mSendAreaCode.setOnClickListener(this)
        mRegisterBut.setOnClickListener(this)
        mDelectPassword.setOnClickListener(this)
        // Any change to the checkbox removes the "please agree" hint shown by showPopwindow.
        checkboxUserAgreenment.setOnCheckedChangeListener { _, _ -> mPopupWindow?.dismiss() }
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
                // The filter is applied once at setup and again on every edit of the password.
                EmojiLimitFilter.setSpaceStarFilter(mPasswordEt)
                // The clear button shows only while the password field holds text.
                if (!TextUtils.isEmpty(charSequence.toString()) && charSequence.toString().isNotEmpty()) {
                    mDelectPassword.visibility = View.VISIBLE
                } else {
                    mDelectPassword.visibility = View.GONE
                }
            }

            override fun afterTextChanged(editable: Editable?) {

            }
        })
    }

    private fun initView() {
        val titleRootLayout =
            mView!!.findViewById<ConstraintLayout>(R.id.login_title_layout)
        titleRootLayout.findViewById<View>(R.id.back_iv).setOnClickListener {
            hideSoftInput()
            mPopupWindow?.dismiss()
            popBackStack()
        }
        mTitleText = titleRootLayout.findViewById(R.id.title_text)
        mAccountText = mView!!.findViewById(R.id.account_text)
        mCountryText = mView!!.findViewById(R.id.country_text)
        // Phone accounts show the region name from the arguments; email accounts have no region.
        if (isEmailAccount) {
            mCountryText.visibility = View.GONE
        } else {
            mCountryText.text = areaName
            mCountryText.visibility = View.VISIBLE
        }
        checkboxUserAgreenment = mView!!.findViewById(R.id.checkbox_user_agreenment)
        userAgreenment = mView!!.findViewById(R.id.user_agreenment)
        setClickliener(userAgreenment)
        mVerifyCode = mView!!.findViewById(R.id.verify_code)
        mSendAreaCode = mView!!.findViewById(R.id.send_area_code_tv)
        if (isEmailAccount) {
            mView!!.findViewById<View>(R.id.line).visibility = View.GONE
            mVerifyCode.visibility = View.GONE
            mSendAreaCode.visibility = View.GONE
            mTitleText.setText(R.string.login_register_btn)
        } else {
            mTitleText.setText(R.string.login_register_btn)
        }
        mPasswordEt = mView!!.findViewById(R.id.password_et)
        mRegisterBut = mView!!.findViewById(R.id.register_but)
        if (!isEmailAccount)
            // Phone accounts show the area code before the number; for example, areaCode "1" and
            // account "5550100" give "+1 5550100".
            mAccountText.text = "+$areaCode $account"
        else
            mAccountText.text = "${account}"
        mDelectPassword = mView!!.findViewById(R.id.delect_password)
        // A resource flag picks between two styles for the title colour, the checkbox drawable and
        // the register button background.
        if (resources.getBoolean(R.bool.login_use_bgColor)) {
            mTitleText.setTextColor(
                ContextCompat.getColor(
                    BaseApplication.getInstance(),
                    R.color.navigation_title_color
                )
            )
            checkboxUserAgreenment.setButtonDrawable(R.drawable.check_week_box_selector)
            mRegisterBut.setBackgroundResource(R.color.login_button_bg_color)
        } else {
            mTitleText.setTextColor(
                ContextCompat.getColor(
                    BaseApplication.getInstance(),
                    R.color.white
                )
            )
            checkboxUserAgreenment.setButtonDrawable(R.drawable.checkbox_selector)
            mRegisterBut.setBackgroundResource(R.drawable.but_selector)
        }


    }

    private fun setClickliener(textView: TextView) {
        // LinkMovementMethod is what passes touches on to the ClickableSpans; without it the
        // agreement links cannot be clicked.
        textView.movementMethod = LinkMovementMethod.getInstance()
        val string: String = resources.getString(R.string.login_protocol)
        textView.setText(addClickablePart(string), TextView.BufferType.SPANNABLE)
        textView.movementMethod = LinkMovementMethod.getInstance()
        // Sets the colour shown behind a link while it is pressed.
        textView.highlightColor =
            ContextCompat.getColor(BaseApplication.getInstance(), R.color.cloud_overlay)
    }


    /**
     * Shows the prompt to accept the agreement above and to the left of the checkbox; the target
     * must not be null.
     */
    private fun showPopwindow(targetView: CheckBox?) {
        val mPopupWindowView =
            LayoutInflater.from(context).inflate(R.layout.user_agreenment_prompt_layout, null)
        mPopupWindow = PopupWindow(
            mPopupWindowView,
            resources.getDimension(R.dimen.dp_200).toInt(),
            resources.getDimension(R.dimen.dp_47).toInt()
        )
        // Outside touches may dismiss the popup.
        mPopupWindow?.isOutsideTouchable = true
        mPopupWindowView.isFocusableInTouchMode = true
        mPopupWindow?.setBackgroundDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                R.mipmap.weak_hint
            )
        )
        // The offsets are derived from the sizes: x = -(width/2) - 3dp, and y = -(popup height +
        // target height) * 3. For example, a 40px box and a 20px popup view give y = -(20+40)*3 =
        // -180.
        val targetWidth = targetView!!.width
        val targetHeight = targetView.height
        val popupMeasuredHeight = mPopupWindowView.height
        mPopupWindow?.showAsDropDown(
            targetView,
            -(targetWidth / 2) - DensityUtils.dip2px(
                requireContext(),
                3f
            ), -(popupMeasuredHeight + targetHeight) * 3,
            Gravity.NO_GRAVITY
        )

    }

    /**
     * Closes any open hint before leaving, the same as the title back arrow.
     */
    fun onBackPressed() {
        mPopupWindow?.dismiss()
        popBackStack()
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.send_area_code_tv -> {
                // The button stays disabled until the countdown ends or onSendCodeFaild turns it
                // back on, so the user cannot send twice while a request is pending.
                mSendAreaCode.isClickable = false
                // Requires a non-null account and area code from the arguments; the non-null
                // assertions throw otherwise.
                otherLoginManager?.sendVerifyCode(
                    isEmailAccount,
                    account!!,
                    areaCode!!,
                    VerifyCodeTypeEnum.REGIST
                )
            }
            R.id.register_but -> {
                hideSoftInput()
                // Registration is blocked until the agreement box is ticked; the popup explains
                // why.
                if (!checkboxUserAgreenment.isChecked) {
                    showPopwindow(checkboxUserAgreenment)
                    return
                }
                registerAccount()
            }
            R.id.delect_password -> mPasswordEt.setText("")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The keyboard manager is nullable: if the context is missing, every keyboard call below
        // does nothing.
        inputMethodManager = context?.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager?
        otherLoginManager = OtherLoginManager.getInstance()
        if (otherLoginManager != null)
            // Sets this fragment as the listener on the shared manager, so the results of
            // sendVerifyCode come back to onSendCodeFaild and onSendCodeSuccess here.
            otherLoginManager!!.setSendCodeListener(this)
        progressDialog = LoadingDialog.getInstance()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view is inflated without a parent; the fragment's container attaches it.
        mView = inflater.inflate(R.layout.register_fragment_layout, null, false)
        // Any touch on the root view dismisses the hint. It returns false so the touch still
        // reaches the views.
        mView!!.setOnTouchListener { _, _ ->
            mPopupWindow?.dismiss()
            false
        }
        initData()
        initView()
        initEvent()
        return mView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops a running countdown so that it does not post again after the views are gone.
        handler.removeCallbacks(runnable)
        hideSoftInput()
    }

    /**
     * Validation runs in order: an empty password, then, for phone accounts, an empty code, each
     * focusing its field and opening the keyboard. Then comes the strength check.
     */
    fun registerAccount() {
        val password = mPasswordEt.text.toString().trim()
        val verifyCode = mVerifyCode.text.toString().trim()
        //密码为空
        if (TextUtils.isEmpty(password)) {
            mPasswordEt.isFocusableInTouchMode = true
            mPasswordEt.requestFocus()
            inputMethodManager?.showSoftInput(mPasswordEt, 0)
            return
        }
        if (!isEmailAccount) {
            //验证码为空
            if (TextUtils.isEmpty(verifyCode)) {
                mVerifyCode.isFocusableInTouchMode = true
                mVerifyCode.requestFocus()
                inputMethodManager?.showSoftInput(mVerifyCode, 0)
                return
            }
        }
        // The password must have at least six characters and pass StringUtils.isValidPassword. For
        // example, "abc12" fails on length alone and shows the invalid-password toast.
        if (password.length >= 6 && StringUtils.isValidPassword(password)) {
            // The loading dialog is shown only when a live activity can host it; the request is
            // sent either way.
            if (activity != null && !requireActivity().isFinishing) {
                progressDialog?.show(requireActivity())
            }
            registerInterfaceRequese(password, verifyCode)
        } else {
            KdToast.showToast(R.string.register_password_invalid_tips)
        }
    }

    /**
     * Ticks once a second. Starting at 59, it shows 59 down to 2, and on the 59th run it finds 1,
     * restores the resend label and enables the button.
     */
    internal var runnable: Runnable = object : Runnable {
        override fun run() {
            if (!isAdded)
                return
            // At the end of a countdown the counter goes back to 59, and no further tick is
            // posted.
            if (_splashTime <= 1) {
                mSendAreaCode.setText(R.string.send_verify_code_resend)
                mSendAreaCode.isClickable = true
                _splashTime = 59
                handler.removeCallbacks(this)
            } else {
                mSendAreaCode.isClickable = false
                mSendAreaCode.text = String.format(
                    resources.getString(R.string.send_verify_code_countdown),
                    _splashTime
                )
                _splashTime--
                handler.postDelayed(this, 1000)
            }
        }
    }

    /**
     * Email accounts send the empty text of their hidden code field as the verify code.
     */
    private fun registerInterfaceRequese(password: String, verifyCode: String) {
        OtherLoginManager.getInstance().register(
            isEmailAccount,
            areaCode,
            account,
            password,
            verifyCode,
            registerResult
        )
    }

    override fun onSendCodeFaild(isEmail: Boolean) {
        // The listener callbacks switch to the UI thread before they touch views, whichever thread
        // they arrive on.
        activity?.runOnUiThread {
            // Only email sends show a failure toast; for phone sends the only sign of failure is
            // the reset button.
            if (isEmail) {
                KdToast.showToast(R.string.send_email_verify_code_failed_tips)
            }
            mSendAreaCode.setText(R.string.send_verify_code_resend)
            // Resetting to 59 lets the next countdown run in full; the label and button are
            // restored here.
            _splashTime = 59
            handler.removeCallbacks(runnable)
            mSendAreaCode.isClickable = true
        }
    }

    override fun onSendCodeSuccess() {
        activity?.runOnUiThread {
            // The first tick runs at once and shows 59 seconds; each tick then posts the next.
            handler.post(runnable)
            KdToast.showToast(R.string.send_verify_code_success, R.mipmap.success_icon)
        }
    }


    /**
     * Handles the automatic login after registration. On both paths it closes the loading dialog
     * left open by registerResult and records the outcome for the account type.
     */
    var loginResult: IResultCallback = object : IResultCallback {
        override fun onError(errorCode: Int) {
            if (!isAdded) {
                return
            }
            progressDialog?.dismiss()
            // Known codes for a wrong password and a missing account get their own messages; any
            // other code is shown as a number.
            if (errorCode == ErrorEnum.USER_ACCOUNT_PWD_ERR.intValue()) {
                //密码错误
                KdToast.showToast(R.string.warnning_wrong_password_tips)
            } else if (errorCode == ErrorEnum.ACCOUNT_NOT_EXIST.intValue()) {
                KdToast.showToast(R.string.login_failed_invalid_account)
            } else {
                KdToast.showToast(getString(R.string.warnning_request_failed) + " ErrCode:" + errorCode)
            }
            UmengManager.trackLoginResult(
                BaseApplication.getInstance(),
                if (isEmailAccount) "邮箱" else "手机号",
                false
            )

        }

        override fun onSuccess() {
            if (!isAdded)
                return
            mPopupWindow?.dismiss()
            progressDialog?.dismiss()
            KdToast.showToast(R.string.login_success_tips, R.mipmap.success_icon)
            // The account is stored encoded under "useraccount", while the push alias below
            // keeps the plain value.
            if (!TextUtils.isEmpty(account)) {
                EasySP.getInstance(BaseApplication.getInstance()).putString(
                    "useraccount",
                    DensityUtils.encode(account)
                )
            }
            UmengManager.trackLoginResult(
                BaseApplication.getInstance(),
                if (isEmailAccount) "邮箱" else "手机号",
                true
            )
            EasySP.getInstance(context).putString(ExtraKeys.UMENG_ALIAS, account)
            // Returns early when there is no activity or it is finishing. Otherwise the main
            // screen class is loaded by name, which throws if that class is not present.
            val mainIntent = activity?.run {
                if (isFinishing) return@run null
                val targetClass = Class.forName("com.torrelia.care.viewer.main.CareMainActivity")
                return@run Intent(
                    context, targetClass
                )
            } ?: return
            startActivity(mainIntent)
            // Finishes the login activity, so the back button does not return to the registration
            // screen.
            activity?.finish()
        }
    }
}
