/*
 * Runs the entry login screen. It has an account field that takes a phone number or an email, a
 * country-code label, an agreement checkbox with two tappable links, and third-party login
 * buttons. The login button first checks the account format. It then asks
 * OtherLoginManager.getUserId whether the account exists, and pushes LoginFragment if it does or
 * AccountRegisterFragment on ACCOUNT_NOT_EXIST, both with the same argument bundle. Third-party
 * buttons go through onLoginClick and OtherLoginHandler into thirdLoginCallback, which signs in
 * through ZJViewerSdk and opens the main activity. The isChecked flag gates both paths, and
 * onStart wires a soft-keyboard listener that slides and resizes layoutBottom.
 */
package com.torrelia.care.viewer.prologin

import android.animation.Animator
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import api.endpoints.ExtraKeys
import api.endpoints.WebUrls
import com.evlevio.smarthome.viewer.api.ZJLog
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.callback.IGetUserIdCallback
import com.evlevio.smarthome.viewer.callback.ILoginCallback
import com.evlevio.smarthome.viewer.constant.AccountTypeEnum
import com.evlevio.smarthome.viewer.constant.ErrorEnum
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.torrelia.care.login.OtherLoginHandler
import com.torrelia.care.viewer.R
import com.torrelia.custommodule.model.PageFunctionModel
import com.torrelia.framwork.base.BaseApplication
import com.torrelia.framwork.manager.SoftKeyBoardListener
import com.torrelia.framwork.manager.UmengManager
import com.torrelia.framwork.tools.AppInstallHelper
import com.torrelia.framwork.utiles.DensityUtils
import com.torrelia.framwork.utiles.EasySP
import com.torrelia.framwork.utiles.EmojiLimitFilter
import com.torrelia.framwork.utiles.HintSetter
import com.torrelia.framwork.utiles.KdToast
import com.torrelia.framwork.utiles.LoadingDialog
import com.torrelia.framwork.utiles.LogExporter
import com.torrelia.framwork.utiles.StringUtils
import com.torrelia.framwork.utiles.ToastUtil
import com.torrelia.framwork.view.SimpleTextWatcher
import com.torrelia.login.LoginBaseFragment
import com.torrelia.login.UserAgreenmentActivity
import com.torrelia.login.fragment.AccountRegisterFragment
import com.torrelia.login.fragment.LoginFragment
import com.torrelia.login.manage.OtherLoginManager
import com.torrelia.login.tools.CareCountryPickerActivity
import v2.PageFunctionProvider
import java.util.Locale

/**
 * Implements OtherLoginManager.LoginClickListener, so the third-party buttons built in initView
 * report their taps to onLoginClick.
 */
class MainLoginFragment : LoginBaseFragment(), OtherLoginManager.LoginClickListener {

    private val TAG = "MainLoginFragment"
    private var mView: View? = null
    private lateinit var loginBut: Button
    private lateinit var accountView: EditText
    /**
     * Set by the account text watcher in showDifferentSignUpWay. It picks email or phone lookup in
     * getUserId and in the next fragment's arguments, and when true it skips the +86 length check.
     */
    var isEmailAccount = false

    private var inputMethodManager: InputMethodManager? = null
    /**
     * Mirrors the agreement checkbox through the listener in initEvent. While false, both login
     * paths only show the agreement popup.
     */
    var isChecked = false
    /**
     * Set once the login button passes validation. If the keyboard was open and the popup was
     * skipped, the keyboard-hide animation shows the popup once and clears this flag.
     */
    var isClickLogin = false
    lateinit var userAgreenmentBox: CheckBox
    private lateinit var userAgreenment: TextView
    /**
     * Country name returned by the picker. loginOrRegister falls back to countryName when the
     * picker was never used.
     */
    var mZoneName: String? = null
    /**
     * Looked up from the device country code in initEvent; stays null when that code is not a key
     * of the map.
     */
    private var countryName: String? = null
    private lateinit var areaCode: TextView
    private var mZoneCode: String? = null
    private var otherLoginHandler: OtherLoginHandler? = null
    private var mPopupWindow: PopupWindow? = null
    var otherLoginLoadingDialog: LoadingDialog? = null
    /**
     * Read only as a starting value in onSoftKeyBoardShow and in a log line.
     */
    private var bottomHeight = 0
    /**
     * Upward offset applied to layoutBottom while the keyboard shows; kept so the hide animation
     * starts from the same offset.
     */
    private var animationHeight = 0f
    /**
     * Last keyboard height reported by the listener. It stays zero until the keyboard first shows,
     * and clearMarginValue does nothing while it is zero.
     */
    private var keyBoardheight = 0
    private lateinit var lineLayout: View
    private lateinit var main_login_layout: View
    var loginFragment: LoginFragment? = null
    var registerFragment: AccountRegisterFragment? = null

    var logoLayout: View? = null


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // Inflation and setup happen only on the first call. Later calls, such as returning from
        // the back stack, reuse mView with its listeners and field text.
        if (mView == null) {
            mView = inflater.inflate(R.layout.main_login_fragment, container, false)
            initEditTextLayout()
            // Any touch on the root closes the agreement popup; returning false lets the touch
            // reach other handlers.
            mView!!.setOnTouchListener { _, _ ->
                mPopupWindow?.dismiss()
                false
            }
            inputMethodManager = activity?.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager?
            initView()
            initEvent()
        }
        return mView
    }

    /**
     * layoutBottom must be found here, before onStart reads its layout params and the keyboard
     * animations move it.
     */
    private fun initEditTextLayout() {
        layoutBottom = mView?.findViewById(R.id.scrollView)
        logoLayout = mView?.findViewById(R.id.login_icon_layout)
    }

    /**
     * Destroying this fragment also finishes its host activity unless that activity is already
     * finishing.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (activity != null) {
            if (!requireActivity().isFinishing) {
                requireActivity().finish()
            }
        }
    }

    /**
     * Without agreement this only shows the popup. Otherwise it hides the keyboard, shows a
     * loading dialog and dispatches on the tapped view's id; thirdLoginCallback,
     * dismissLoadingDialog or googleLoginResult later close that dialog.
     */
    override fun onLoginClick(view: View?) {
        if (!isChecked) {
            showPopwindow(userAgreenmentBox)
        } else {
            // Focus moves to the container so that accountView loses it before the keyboard is
            // hidden.
            main_login_layout.requestFocus()
            main_login_layout.requestFocusFromTouch()
            if (inputMethodManager != null) {
                inputMethodManager!!.hideSoftInputFromWindow(accountView.windowToken, 0)
            }
            otherLoginLoadingDialog = LoadingDialog.getInstance()
            otherLoginLoadingDialog?.show(requireActivity())
            when (view?.id) {
                // The platform name passed here must match a branch in onAuthSuccess; any other
                // name maps to AccountTypeEnum.UNKNOWN.
                R.id.wechat_login -> otherLoginHandler?.loginWithWechat(
                    requireContext(), "Wechat", thirdLoginCallback
                )

                R.id.qq_login -> otherLoginHandler?.loginWithPlatform(
                    requireContext(), "QQ", thirdLoginCallback
                )

                R.id.sina_login -> otherLoginHandler?.loginWithPlatform(
                    requireContext(), "SinaWeibo", thirdLoginCallback
                )

                R.id.twitter_login -> otherLoginHandler?.loginWithPlatform(
                    requireContext(), "Twitter", thirdLoginCallback
                )

                // Google gets no callback here; googleLoginResult is the method that hands a
                // signed-in account on to thirdLoginCallback.
                R.id.google_login -> otherLoginHandler?.startGoogleSignIn(activity, 8033)
            }
        }
    }

    /**
     * Shared by every third-party path. onAuthSuccess exchanges the platform uid and token for an
     * app session through the SDK.
     */
    internal var thirdLoginCallback: OtherLoginHandler.ThirdLoginCallback =
        object : OtherLoginHandler.ThirdLoginCallback {
            override fun onAuthSuccess(
                platformName: String,
                thirdUid: String,
                thirdToken: String,
                nickName: String,
                iconUrl: String,
            ) {
                // The nickname is stored before the SDK login result, so it is kept even when that
                // login fails.
                EasySP.getInstance(context).putString(ExtraKeys.UMENG_ALIAS, nickName)
                // Maps the name given in onLoginClick or by the handler to the SDK account type.
                // For example, "SinaWeibo" becomes WEIBO, and an unlisted name becomes UNKNOWN.
                val ate = when (platformName) {
                    "Wechat" -> {
                        AccountTypeEnum.WEIXIN
                    }

                    "QQ" -> {
                        AccountTypeEnum.QQ
                    }

                    "SinaWeibo" -> {
                        AccountTypeEnum.WEIBO
                    }

                    "Facebook" -> {
                        AccountTypeEnum.FB
                    }

                    "Twitter" -> {
                        AccountTypeEnum.TWITER
                    }

                    "Google" -> {
                        AccountTypeEnum.GOOGLE
                    }

                    else -> AccountTypeEnum.UNKNOWN
                }
                ZJViewerSdk.getInstance().userInstance
                    .loginByThirdParty(ate, thirdUid, thirdToken, object : ILoginCallback {
                        // UI work runs only while the fragment is attached and its activity is not
                        // finishing. It closes the dialog, shows a toast with the code and records
                        // a failed login event for the same account type.
                        override fun onError(errorCode: Int) {
                            if (activity != null) {
                                if (!requireActivity().isFinishing) {
                                    otherLoginLoadingDialog?.dismiss()
                                    KdToast.showToast(getString(R.string.warnning_request_failed) + " ErrCode:" + errorCode)
                                    UmengManager.sendLoginEvent(
                                        BaseApplication.getInstance(),
                                        OtherLoginManager.getInstance().getAccountTypeName(ate),
                                        false
                                    )
                                }
                            }
                        }

                        override fun onSuccess(userId: String?) {
                            if (activity != null) {
                                if (!requireActivity().isFinishing) {
                                    // Records the third-party login marker, the encoded uid as the
                                    // account, and the nickname and icon URL in app-wide
                                    // preferences before leaving this screen.
                                    EasySP.getInstance(BaseApplication.getInstance()).putBoolean("isLoginByThird", true)
                                        .putString("useraccount", DensityUtils.encode(thirdUid))
                                        .putString("nickname", nickName).putString("userIcon", iconUrl)
                                    UmengManager.sendLoginEvent(
                                        BaseApplication.getInstance(),
                                        OtherLoginManager.getInstance().getAccountTypeName(ate),
                                        true
                                    )
                                    otherLoginLoadingDialog?.dismiss()
                                    KdToast.showToast(R.string.login_success_tips, R.mipmap.success_icon)
                                    // The main activity is resolved by class name through
                                    // reflection; Class.forName throws ClassNotFoundException if
                                    // no class has that name.
                                    val mainActivityClass = Class.forName("com.torrelia.care.viewer.main.CareMainActivity")
                                    startActivity(Intent(requireContext(), mainActivityClass))
                                    // Finishing the host closes the login flow, so back from the
                                    // main screen does not return here.
                                    activity?.finish()
                                }
                            }
                        }
                    })
            }

            // A cancelled authorization closes this fragment's loading dialog and also calls
            // dismissDialog from the base class.
            override fun onCancel() {
                otherLoginLoadingDialog?.dismiss()
                dismissDialog()
            }
        }

    /**
     * Public hook for the host to close the third-party loading dialog.
     */
    fun dismissLoadingDialog() {
        otherLoginLoadingDialog?.dismiss()
    }

    private fun initView() {
        loginBut = mView!!.findViewById(R.id.login_but)
        main_login_layout = mView!!.findViewById(R.id.main_login_layout)
        // Taps on the logo feed tenClick, which exports logs on the tenth quick tap.
        mView!!.findViewById<View>(R.id.login_icon).setOnClickListener { tenClick() }
        accountView = mView!!.findViewById(R.id.login_account_et)
        // Starts with the combined phone/email hint; showDifferentSignUpWay replaces it when only
        // one sign-up way is enabled.
        HintSetter.setHint(accountView, BaseApplication.getInstance().getString(R.string.phone_and_email_text), 17)
        userAgreenmentBox = mView!!.findViewById(R.id.checkbox_user_agreenment)
        userAgreenment = mView!!.findViewById(R.id.user_agreenment)
        lineLayout = mView!!.findViewById(R.id.line_layout)
        setClickliener(userAgreenment)
        // The third-party buttons are laid out into the login module's login_layout, with
        // lineLayout passed along. Registering this fragment next routes their taps to
        // onLoginClick.
        OtherLoginManager.getInstance()
            .setupThirdPartyLogin(
                requireContext(),
                mView!!.findViewById<FrameLayout>(com.torrelia.login.R.id.login_layout),
                lineLayout
            )
        OtherLoginManager.getInstance().setLoginClickListener(this)
        // A resource boolean picks a flat colour background when true and the selector drawable
        // otherwise.
        if (resources.getBoolean(R.bool.login_use_bgColor)) {
            loginBut.setBackgroundResource(R.color.login_button_bg_color)
        } else {
            loginBut.setBackgroundResource(R.drawable.but_selector)
        }
    }

    /**
     * Must run after initView, because it uses accountView and userAgreenmentBox.
     * showDifferentSignUpWay, called from here, attaches the login button listener.
     */
    private fun initEvent() {
        otherLoginHandler = OtherLoginHandler.getInstance()
        // Checking or unchecking also closes any open agreement popup.
        userAgreenmentBox.setOnCheckedChangeListener { buttonView, isChecked ->
            this.isChecked = isChecked
            if (mPopupWindow != null) {
                mPopupWindow?.dismiss()
            }
        }

        // The limit set here is replaced by 100 in showDifferentSignUpWay, both right away and on
        // every text change.
        EmojiLimitFilter.setSpaceStarFilterLength(accountView, 50)
        areaCode = mView!!.findViewById(R.id.area_code)
        val countryCode: String = StringUtils.getCountryCode(requireContext())
        // For example, a device code of "86" shows "+86>"; loginOrRegister strips "+" and ">"
        // again.
        areaCode.text = "+$countryCode>"
        showDifferentSignUpWay()
        Log.e("BaseActivity.TAG", "countryCode:$countryCode")
        val countryCodeMap = StringUtils.getCountryCodeMap()
        // countryName is left null when the map is null, empty or lacks the code.
        if (countryCodeMap != null && countryCodeMap.size > 0 && countryCodeMap.containsKey(countryCode)) {
            countryName = countryCodeMap[countryCode]
        }
        // The picker's answer comes back in onActivityResult under request code 1000.
        areaCode.setOnClickListener {
            val intent: Intent = Intent(requireContext(), CareCountryPickerActivity::class.java)
            // request code 1000 is handled in onActivityResult
            startActivityForResult(intent, 1000)
        }
    }

    /**
     * Reads the domestic phone and email sign-up flags. If only one is on, the hint and area-code
     * visibility are fixed to match. If both or neither are on, the combined hint stays and the
     * watcher decides per input.
     */
    private fun showDifferentSignUpWay() {
        /**
         * only allow use email or phone sign up.
         */
        val pageFunctionModel: PageFunctionModel = PageFunctionProvider.getPageFunctionModel(requireContext())
        val phoneSignUp = pageFunctionModel.login.domestic.isPhoneSignUp
        val emailSignUp = pageFunctionModel.login.domestic.isEmailSignUp
        if (!phoneSignUp && emailSignUp) {
            areaCode.visibility = View.GONE
            accountView.setHint(R.string.register_enter_email_tips)
        } else if (phoneSignUp && !emailSignUp) {
            areaCode.visibility = View.VISIBLE
            accountView.setHint(R.string.register_enter_mobile_tips)
        }

        EmojiLimitFilter.setSpaceStarFilterLength(accountView, 100)
        // On every edit, this decides again whether the input is an email or a phone number and
        // shows or hides the area code.
        accountView.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                EmojiLimitFilter.setSpaceStarFilterLength(accountView, 100)
                // Remove spaces from the beginning and end of the string.
                val val1 = charSequence.toString()
                // Trims characters up to ' ' from both ends by hand. st_ advances over leading
                // blanks, then end_ backs over trailing ones. For example, "  a@b " gives st_=2
                // and end_=4, so the result is "a@b"; empty or all-blank text gives "".
                val st: Int = 0
                val end: Int = val1.length - 1
                var first = true
                var st_ = st
                var end_ = end
                while (st_ <= end_) {
                    var len = if (first) 1 else 0
                    val index = if (len != 0) st_ else end_
                    val isFinish = val1[index] <= ' '
                    if (first) {
                        if (!isFinish) first = false else st_++
                    } else if (isFinish) end_-- else break
                }
                var inputInfo: String = val1.subSequence(st_, end_ + 1).toString()
                // Email mode applies whenever email sign-up is on and the text is empty, is not a
                // phone number, or contains '@'. Otherwise phone mode applies if phone sign-up is
                // on, else email mode. For example, with both on, "a@b" hides the area code.
                if ((TextUtils.isEmpty(inputInfo) || !StringUtils.isPhoneNumber(inputInfo) || inputInfo.contains("@")) && emailSignUp) {
                    isEmailAccount = true
                    areaCode.visibility = View.GONE
                } else if (phoneSignUp) {
                    isEmailAccount = false
                    areaCode.visibility = View.VISIBLE
                } else {
                    isEmailAccount = true
                    areaCode.visibility = View.GONE
                }
            }
        })

        loginBut.setOnClickListener {
            if (inputMethodManager != null) {
                inputMethodManager!!.hideSoftInputFromWindow(accountView.windowToken, 0)
            }
            // Uses the same trim rule as the watcher, so the checks below see what the watcher
            // saw.
            val account = accountView.text.toString().trim { it <= ' ' }
            // Rejects non-empty input that is neither a phone number nor has '@', a phone number
            // when only email is allowed, or a non-phone when only phone is allowed. Empty input
            // falls through to the next branch.
            if (!TextUtils.isEmpty(account) && ((!StringUtils.isPhoneNumber(account) && !account.contains(
                    "@"
                )) || (emailSignUp && !phoneSignUp && StringUtils.isPhoneNumber(
                    account
                )) || (!emailSignUp && phoneSignUp && !StringUtils.isPhoneNumber(
                    account
                )))
            ) {
                KdToast.showToast(R.string.incorrect_format)
                return@setOnClickListener
            }
            // Empty input opens the keyboard on the account field instead of going on.
            if (TextUtils.isEmpty(account)) {
                accountView.isFocusableInTouchMode = true
                accountView.requestFocus()
                inputMethodManager?.showSoftInput(accountView, 0)
                return@setOnClickListener
            } else if (!TextUtils.isEmpty(account) && (!isEmailAccount)) {
                // In phone mode with +86 selected, the account must be exactly 11 characters; for
                // example, a 10-digit entry is rejected here.
                if ("+86>" == areaCode.text.toString().trim { it <= ' ' }
                    && account.length != 11) {
                    KdToast.showToast(R.string.send_verify_code_incorrect_phonenumber)
                    return@setOnClickListener
                }
            }
            isClickLogin = true
            // If unchecked while the keyboard is open, no popup shows now; isClickLogin lets the
            // keyboard-hide handler show it later. If checked, the lookup starts whether or not
            // the keyboard is open.
            if (!isChecked && !isSoftShowling()) {
                showPopwindow(userAgreenmentBox)
            } else if (isChecked) {
                loginOrRegister(account)
            }
        }
    }


    /**
     * Turns the area-code label into bare digits, settles the zone name, shows a loading dialog
     * and looks the account up to choose the next screen.
     */
    private fun loginOrRegister(account: String) {
        var countryCode = areaCode.text.toString().trim { it <= ' ' }
        // For example, "+86>" becomes "86".
        if (countryCode.contains("+")) {
            countryCode = countryCode.replace("+", "").replace(">", "")
        }
        if (mZoneName == null) {
            mZoneName = countryName
        }

        // This exact account always sends code "86", whatever the label shows.
        if ("18612345678" == account) {
            countryCode = "86"
        }
        val loadingDialog = LoadingDialog.getInstance()
        loadingDialog.show(requireActivity())
        // Both outcomes pass the same four arguments: isEmailAccount, account, areaCode and
        // areaName. Only the target fragment differs.
        OtherLoginManager.getInstance()
            .getUserId(isEmailAccount, account, countryCode, object : IGetUserIdCallback {
                override fun onError(errCode: Int) {
                    if (activity != null) {
                        if (!requireActivity().isFinishing) {
                            loadingDialog.dismiss()
                            // Only ACCOUNT_NOT_EXIST leads to registration; any other error shows
                            // a toast and stays here.
                            if (errCode == ErrorEnum.ACCOUNT_NOT_EXIST.intValue()) {
                                registerFragment = AccountRegisterFragment()
                                registerFragment?.userVisibleHint = true
                                val params = Bundle()
                                if (isEmailAccount) {
                                    params.putBoolean("isEmailAccount", true)
                                    params.putString("account", account)
                                    params.putString("areaCode", countryCode)
                                    params.putString("areaName", mZoneName)
                                } else {
                                    params.putBoolean("isEmailAccount", false)
                                    params.putString("account", account)
                                    params.putString("areaCode", countryCode)
                                    params.putString("areaName", mZoneName)
                                }
                                registerFragment?.arguments = params
                                // The fragment reference is kept so onBackPressed can forward back
                                // presses to it.
                                addToBackStack(R.id.content_view, registerFragment!!, "AccountRegisterFragment")
                            } else {
                                ToastUtil.showTopLong(R.string.operate_dac_failed_tips)
                            }
                        }
                    }
                }

                // An existing account opens LoginFragment in content_view with the same arguments.
                override fun onSuccess(userId: String?) {
                    loadingDialog.dismiss()
                    loginFragment = LoginFragment()
                    loginFragment?.userVisibleHint = true
                    val params = Bundle()
                    if (isEmailAccount) {
                        params.putBoolean("isEmailAccount", true)
                        params.putString("account", account)
                        params.putString("areaCode", countryCode)
                        params.putString("areaName", mZoneName)
                    } else {
                        params.putBoolean("isEmailAccount", false)
                        params.putString("account", account)
                        params.putString("areaCode", countryCode)
                        params.putString("areaName", mZoneName)
                    }
                    loginFragment!!.arguments = params
                    addToBackStack(R.id.content_view, loginFragment!!, "LoginFragment")
                }
            })
    }


    /**
     * Makes the two titled parts of the protocol text tappable. LinkMovementMethod is what lets
     * ClickableSpan receive taps, and highlightColor is the colour shown while a link is pressed.
     */
    private fun setClickliener(tv: TextView) {
        tv.movementMethod = LinkMovementMethod.getInstance()
        val hyperlinkText: String = resources.getString(R.string.login_protocol)
        tv.setText(addClickablePart(hyperlinkText), TextView.BufferType.SPANNABLE)
        tv.movementMethod = LinkMovementMethod.getInstance()
        tv.highlightColor = ContextCompat.getColor(
            BaseApplication.getInstance(),
            R.color.cloud_overlay
        )
    }

    /**
     * Finds two title ranges in str and gives each a click, colour and bold span. The first opens
     * the user agreement; the second opens the privacy policy with a title. Any exception is
     * logged, and the builder is returned with whatever was appended by then.
     */
    private fun addClickablePart(str: String): SpannableStringBuilder {
        val ssb = SpannableStringBuilder()
        try {
            val currentLanguage = Locale.getDefault().language
            var str = str
            var firstTitleStart = -1
            var secondTitleStart = -1
            var firstTitleEnd = -1
            var secondTitleEnd = -1
            // Each range includes its brackets: the first 《…》 and the last 《…》. For example,
            // "A《X》B《Y》" gives the ranges [1,4) and [5,8).
            if (currentLanguage.contains("zh") || str.contains("\u7528\u6237\u534f\u8bae")) {
                firstTitleStart = str.indexOf("《")
                secondTitleStart = str.lastIndexOf("《")
                firstTitleEnd = str.indexOf("》") + 1
                secondTitleEnd = str.lastIndexOf("》") + 1
            } else {
                // Indices are taken from the text before the markers are stripped, so each one
                // subtracts the marker lengths before it. For example, "a|1T|2b|3P|4" becomes
                // "aTbP" with ranges [1,2) and [3,4).
                firstTitleStart = str.indexOf("|1")
                secondTitleStart = str.lastIndexOf("|3") - 4
                firstTitleEnd = str.indexOf("|2") - 2
                secondTitleEnd = str.lastIndexOf("|4") - 6
                str = str.replace("|1", "").replace("|2", "").replace("|3", "").replace("|4", "")
            }
            ssb.append(str)
            // i=0 styles the first range and i=1 the second. index is copied so each span's
            // onClick knows which link it is.
            for (i in 0..1) {

                val start = if (i == 0) firstTitleStart else secondTitleStart
                val end = if (i == 0) firstTitleEnd else secondTitleEnd
                val index = i
                ssb.setSpan(object : ClickableSpan() {
                    var start1 = 0
                    var end1 = 0
                    var flags = 0
                    var color = 0
                    override fun onClick(widget: View) {
                        if (index == 0) {
                            val agenmentIntent =
                                Intent(requireContext(), UserAgreenmentActivity::class.java)
                            agenmentIntent.putExtra("web_url", WebUrls.getUserAgreementFullUrl())
                            startActivity(agenmentIntent)

                        } else {
                            val agenmentIntent =
                                Intent(requireContext(), UserAgreenmentActivity::class.java)
                            agenmentIntent.putExtra("web_url", WebUrls.getPrivacyPolicyFullUrl())
                            agenmentIntent.putExtra("title", getString(R.string.privacy_label))
                            startActivity(agenmentIntent)
                        }
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        // Removes the underline that ClickableSpan draws by default, keeping the
                        // link colour and bold.
                        ds.isUnderlineText = false
                    }
                }, start, end, 0)
                // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text typed at either edge would
                // not take the span.
                ssb.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            BaseApplication.getInstance(),
                            R.color.login_high_light_color
                        )
                    ), start, end, 33
                )
                ssb.setSpan(StyleSpan(Typeface.BOLD), start, end, 33)
            }
        } catch (e: Exception) {
            ZJLog.d(TAG, "addClickablePart error ")
        }
        return ssb
    }

    /**
     * Shows the agreement prompt as a 200×57 dimension popup anchored to the checkbox, which
     * closes on outside touch. The x offset moves it left by the checkbox width. contentView is
     * not laid out yet, so its height reads 0, and the y offset is five checkbox heights upward; a
     * 40 px checkbox gives -200.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    fun showPopwindow(user_tv: CheckBox) {
        val contentView: View = LayoutInflater.from(requireContext())
            .inflate(R.layout.user_agreenment_prompt_layout, null)
        mPopupWindow = PopupWindow(
            contentView,
            resources.getDimension(R.dimen.dp_200).toInt(),
            resources.getDimension(R.dimen.dp_57).toInt()
        )
        mPopupWindow!!.isOutsideTouchable = true
        mPopupWindow?.setBackgroundDrawable(null)
        val measureWidth: Int = user_tv.width //控件宽度
        val measureHeight: Int = user_tv.height
        val showHeight: Int = contentView.height //弹窗内容高度
        mPopupWindow?.showAsDropDown(user_tv, -measureWidth, -((showHeight + measureHeight) * 5), 0)
    }

    /**
     * share log
     *
     */
    private fun startZipThread(logExporter: LogExporter) {
        // Reuses the third-party loading dialog, creating it if none exists yet.
        if (otherLoginLoadingDialog == null) {
            otherLoginLoadingDialog = LoadingDialog.getInstance()
        }
        otherLoginLoadingDialog?.show(requireActivity())
        try {
            // Zipping and mailing run off the main thread, and the dialog is dismissed when both
            // calls return. The catch covers only creating and starting the thread.
            object : Thread() {
                override fun run() {
                    logExporter.zipLogDirectory("ZIP_PASSWORD") //加密
                    logExporter.sendLogEmail()
                    otherLoginLoadingDialog?.dismiss()
                }
            }.start()
        } catch (e: Exception) {
            otherLoginLoadingDialog?.dismiss()
            e.printStackTrace()
            ZJLog.e(TAG, e.toString())
        }
    }

    /**
     * Only a RESULT_OK from the picker (request 1000) changes anything. For example, zone_code " 1
     * " shows "+1>", and zone_name replaces mZoneName; any other result keeps the previous values.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1000) {
            if (resultCode == Activity.RESULT_OK) {
                ZJLog.i(TAG, "loginSuccess")
                mZoneCode = data?.getStringExtra("zone_code")
                areaCode.text = "+" + mZoneCode?.trim { it <= ' ' } + ">"
                mZoneName = data?.getStringExtra("zone_name")
            }
        }
    }

    /**
     * If the input method still treats accountView as active on resume, the keyboard offset is
     * undone.
     */
    override fun onResume() {
        super.onResume()
        if (inputMethodManager != null) {
            if (inputMethodManager!!.isActive(accountView)) {
                clearMarginValue(keyBoardheight)
            }
        }
    }

    /**
     * Animates layoutBottom from -extraHeight back to 0 and resets its height. This happens only
     * when the show handler set a non-zero height and a keyboard height has been recorded. The
     * logo reappears after the animation if the keyboard has closed.
     */
    private fun clearMarginValue(extraHeight: Int) {
        if (layoutBottom == null) {
            return
        }
        val marginLayoutParams = layoutBottom!!.layoutParams as ViewGroup.MarginLayoutParams
        ZJLog.d("BoardStatus3", "keyBoardheight =" + keyBoardheight + "  bottomHeight " + bottomHeight)
        if (marginLayoutParams.height != 0 && keyBoardheight > 0) {
            val animator: ObjectAnimator =
                ObjectAnimator.ofFloat(layoutBottom!!, "translationY", -extraHeight.toFloat(), 0F)
            animator.duration = 250
            animator.repeatCount = 0
            animator.start()
            animator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    if (!isSoftShowling()) {
                        logoLayout?.visibility = View.VISIBLE
                    }
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })

            marginLayoutParams.height = 0
            layoutBottom?.setLayoutParams(marginLayoutParams)
        }
    }

    /**
     * The scroll panel that the keyboard handlers move; assigned in initEditTextLayout.
     */
    private var layoutBottom: View? = null

    /**
     * Registers the keyboard listener on each start. screenHeight is captured once here and used
     * by both handlers.
     */
    override fun onStart() {
        super.onStart()
        val dm = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(dm)
        val screenHeight = dm.heightPixels
        val marginLayoutParams = layoutBottom?.layoutParams as ViewGroup.MarginLayoutParams
        SoftKeyBoardListener.setOnSoftKeyBoardChangeListener(requireActivity(), object : SoftKeyBoardListener.OnSoftKeyBoardChangeListener {
            override fun onSoftKeyBoardShow(softkeyboardHeight: Int) {

                var height = bottomHeight
                keyBoardheight = softkeyboardHeight
                // For example, a 2000 px screen, an 800 px panel and 150dp at 3x density (450 px)
                // give a 750 px upward shift.
                animationHeight = screenHeight - layoutBottom!!.height - BaseApplication.getInstance()
                    .resources.getDimension(R.dimen.dp_150)
                val animator: ObjectAnimator =
                    ObjectAnimator.ofFloat(layoutBottom!!, "translationY", 0F, -animationHeight)
                animator.duration = 250
                animator.repeatCount = 0
                animator.start()
                logoLayout?.visibility = View.INVISIBLE
                // The panel height is the screen minus the keyboard minus 90dp. For example, 2000
                // − 900 − 270 = 830 px at 3x.
                height = screenHeight - softkeyboardHeight - DensityUtils.dp2px(
                    BaseApplication.getInstance(),
                    90f
                )
                marginLayoutParams.height = height
                layoutBottom?.setLayoutParams(marginLayoutParams)
            }

            // Reverses the same offset and resets the height to 0. After the animation, if the
            // keyboard is really gone, it restores the logo and shows any popup that a login tap
            // left pending.
            override fun onSoftKeyBoardHide(softkeyboardHeight: Int) {
                val animator: ObjectAnimator =
                    ObjectAnimator.ofFloat(layoutBottom!!, "translationY", -animationHeight, 0F)
                animator.duration = 250
                animator.repeatCount = 0
                animator.start()
                animator.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {}
                    override fun onAnimationEnd(animation: Animator) {
                        if (!isSoftShowling()) {
                            logoLayout?.visibility = View.VISIBLE
                            if (!isChecked && isClickLogin) {
                                isClickLogin = false
                                showPopwindow(userAgreenmentBox)
                            }
                        }
                    }

                    override fun onAnimationCancel(animation: Animator) {}
                    override fun onAnimationRepeat(animation: Animator) {}
                })
                marginLayoutParams.height = 0
                layoutBottom?.setLayoutParams(marginLayoutParams)
            }
        })

    }

    /**
     * Treats the keyboard as shown when the visible frame's bottom is above two thirds of the
     * decor height. For example, a height of 2400 gives 1600, and a bottom of 1500 returns true.
     * With no activity, both values are 0 and the result is false.
     */
    fun isSoftShowling(): Boolean {
        //获取当前窗口的高度
        val height = activity?.window?.decorView?.height ?: 0
        val rect = Rect()
        //获取到当前可见的区域
        activity?.window?.decorView?.getWindowVisibleDisplayFrame(rect)
        //如果窗口高度的3分之2大于可见区域底部 说明当前软键盘弹出了
        return height * 2 / 3 > rect.bottom
    }

    private var lastClickTime: Long = 0L
    private var clickNum = 0
    /**
     * Milliseconds allowed between logo taps before the count restarts.
     */
    private val CLICK_INTERVAL_TIME = 5000
    private  val CLICK_NUM_TEN = 10
    /**
     * Counts logo taps by uptime. A gap over 5000 ms sets the count to 1 and clears lastClickTime,
     * so the next tap counts as the second. The very first tap counts as one. The tenth tap within
     * the gaps resets the counters and starts the log export.
     */
    fun tenClick() {
        val currTimeMillis = SystemClock.uptimeMillis()
        val intervalTime = currTimeMillis - lastClickTime
        if (intervalTime > CLICK_INTERVAL_TIME && lastClickTime != 0L) {
            clickNum = 1
            lastClickTime = 0L
            return
        }
        lastClickTime = currTimeMillis
        clickNum++

        if (clickNum == CLICK_NUM_TEN) {
            clickNum = 0
            lastClickTime = 0

            //默认分享压缩zip包（logFinePath要使用内置路径）
            val logFinePath: String = AppInstallHelper.getInstallDirectory(BaseApplication.getInstance()) + "/log"
            val logExporter = LogExporter.getInstance(logFinePath)
            startZipThread(logExporter)

        }
    }


    /**
     * When this screen is the visible one, back goes to the launcher. Otherwise it is forwarded to
     * whichever child fragments have been created.
     */
    fun onBackPressed() {
        if (isCurrentVisible) {
            startLauncher()
        } else {
            loginFragment?.onBackPressed()
            registerFragment?.onBackPressed()
        }
    }

    /**
     * A null account only closes the loading dialog that onLoginClick opened; a non-null one goes
     * through thirdLoginCallback like the other platforms.
     */
    fun googleLoginResult(signInAccount: GoogleSignInAccount?) {
        if (signInAccount != null) {
            otherLoginHandler?.loginByGoogle(signInAccount, thirdLoginCallback)
        } else {
            otherLoginLoadingDialog?.dismiss()
        }
    }
}
