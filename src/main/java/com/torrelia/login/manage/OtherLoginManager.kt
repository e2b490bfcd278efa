/*
 * Wraps the account calls of ZJViewerSdk's user instance (login, user-id lookup, registration,
 * password reset and verification-code requests), choosing the email or the mobile variant by a
 * flag, and builds the row of third-party login buttons. One lazily created instance is shared
 * process-wide, so its listeners, its send-in-progress flag and the platform of the last mobile
 * code stay in place across screens. Mobile codes are requested first through ZJViewerSdk. If the
 * server reports it cannot send SMS, the code falls back to SMSSDK, whose event handler,
 * registered once in init, finishes the send. The platform recorded there is later passed to
 * mobile registration and password reset.
 */
package com.torrelia.login.manage

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import cn.smssdk.EventHandler
import cn.smssdk.SMSSDK
import com.evlevio.smarthome.viewer.api.ZJLog
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.callback.IGetUserIdCallback
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.constant.AccountTypeEnum
import com.evlevio.smarthome.viewer.constant.ErrorEnum
import com.evlevio.smarthome.viewer.constant.VerifyCodePlatEnum
import com.evlevio.smarthome.viewer.constant.VerifyCodeTypeEnum
import com.torrelia.framwork.base.BaseApplication
import com.torrelia.framwork.tools.ThirdPartyAppUtils
import com.torrelia.framwork.utiles.KdToast
import com.torrelia.login.R
import kotlin.LazyThreadSafetyMode
import kotlin.jvm.JvmStatic
import v2.PageFunctionProvider

/**
 * Every button wired in setupThirdPartyLogin uses this object as its click listener. Clicks are
 * forwarded unchanged to the single LoginClickListener.
 */
class OtherLoginManager : View.OnClickListener {

    private var loginClickListener: LoginClickListener? = null
    private var sendCodeListener: SendCodeListener? = null
    /**
     * Starts as ZJSDK. It changes only on mobile sends: back to ZJSDK on success, or to MOBSDK
     * when falling back to SMSSDK. Email sends leave it untouched.
     */
    private var verifyCodePlat: VerifyCodePlatEnum? = VerifyCodePlatEnum.ZJSDK
    /**
     * Guards against overlapping code requests. sendVerifyCode sets it false before a request and
     * ignores calls while it is false. Each completion path sets it true again, so a request that
     * never calls back blocks later sends until setSendCodeReady(true) is called.
     */
    private var sendCodeReady = true

    init {
        // Registered once per instance, and the instance is a singleton, so there is a single
        // handler. It completes the SMSSDK fallback started in sendSmsCode.
        SMSSDK.registerEventHandler(object : EventHandler() {
            override fun afterEvent(event: Int, result: Int, data: Any?) {
                if (result == SMSSDK.RESULT_COMPLETE) {
                    // Success is reported only for the get-code event, but the ready flag is reset
                    // for any completed event.
                    if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {
                        sendCodeListener?.onSendCodeSuccess()
                    }
                    sendCodeReady = true
                } else {
                    sendCodeReady = true
                    (data as Throwable).printStackTrace()
                    //如果使用ZJSDK发送失败使用mob发送才报错
                    sendCodeListener?.onSendCodeFaild(true)
                }
            }
        })
    }

    companion object {

        /**
         * Without this rename, the private property's getter would also be named getInstance and
         * clash on the JVM with the function below.
         */
        @get:JvmName("lazyInstance")
        private val instance by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            OtherLoginManager()
        }

        @JvmStatic
        fun getInstance(): OtherLoginManager = instance

    }

    fun login(
        useEmail: Boolean,
        account: String?,
        password: String,
        area: String?,
        callback: IResultCallback
    ) {
        // The area code is used only on the mobile path. Email login ignores it.
        if (useEmail) {
            //使用邮箱登录
            ZJViewerSdk.getInstance().userInstance.loginByEmail(account, password, callback)
        } else {
            ZJViewerSdk.getInstance().userInstance.loginByMobile(
                    area,
                    account,
                    password,
                    callback
            )
        }
    }

    fun getUserId(
        useEmail: Boolean,
        account: String,
        areaCode: String,
        callback: IGetUserIdCallback
    ) {
        if (useEmail) {
            ZJViewerSdk.getInstance().userInstance.getUserIdByEmail(account, callback)
        } else {
            ZJViewerSdk.getInstance().userInstance.getUserIdByMobile(
                    areaCode,
                    account,
                    callback
            )
        }
    }

    /**
     * Maps the five listed social account types to a display label. Every other AccountTypeEnum
     * value yields an empty string.
     */
    fun getAccountTypeName(accountType : AccountTypeEnum) : String{
        when(accountType){
            AccountTypeEnum.WEIBO->{
                return "微博"
            }
            AccountTypeEnum.WEIXIN->{
                return "微信"
            }
            AccountTypeEnum.QQ->{
                return "QQ"
            }
            AccountTypeEnum.GOOGLE->{
                return "Google"
            }
            AccountTypeEnum.TWITER->{
                return "Twiter"
            }
            else -> {
                return ""
            }
        }
    }

    fun register(
        useEmail: Boolean,
        areaCode: String?,
        account: String?,
        password: String?,
        verifyCode: String,
        callback: IResultCallback
    ) {
        // The email path sends neither areaCode nor verifyCode to registerByEmail. Only the mobile
        // path passes the code and the platform.
        if (useEmail) {

            ZJViewerSdk.getInstance().userInstance.registerByEmail(
                    account,
                    password,
                    callback
            )
        } else {
            // verifyCodePlat is whatever the last mobile send recorded. For example, after a
            // fallback to SMSSDK it is MOBSDK. If no mobile code was sent, it is still the initial
            // ZJSDK.
            ZJViewerSdk.getInstance().userInstance.registerByMobile(
                    areaCode,
                    account,
                    password,
                    verifyCode,
                    verifyCodePlat,
                    callback
            )
        }

    }

    fun resetPassword(
        useEmail: Boolean,
        areaCode: String?,
        account: String?,
        password: String,
        verifyCode: String,
        callback: IResultCallback
    ) {
        // Unlike registration, the email reset path does pass the verification code.
        if (useEmail) {
            ZJViewerSdk.getInstance().userInstance.resetPasswordByEmail(
                    account,
                    password,
                    verifyCode,
                    callback
            )
        } else {
            // This passes the same recorded verifyCodePlat as registerByMobile, so reset must
            // follow a mobile send on this instance.
            ZJViewerSdk.getInstance().userInstance.resetPasswordByMobile(
                    areaCode,
                    account,
                    password, verifyCode,
                    verifyCodePlat,
                    callback
            )
        }
    }

    fun setupThirdPartyLogin(context: Context?, parentView: FrameLayout, viewLine: View) {
        val pageFunctionModel = PageFunctionProvider.getPageFunctionModel(context)
        // Google Play builds offer only the foreign options. Other builds offer only the domestic
        // ones.
        if (BaseApplication.isGooglePlayVersion()) {
            if (pageFunctionModel.login.foreign.isGoogle || pageFunctionModel.login.foreign.isTwitter) {
                // The layout is inflated when either foreign flag is set. Only the Google button
                // is made visible here, and only if its flag is on. The three domestic buttons are
                // hidden.
                val view = LayoutInflater.from(context).inflate(R.layout.other_login_layout, null)
                val googleLogin = view.findViewById<View>(R.id.google_login)
                if (pageFunctionModel.login.foreign.isGoogle) {
                    googleLogin.visibility = View.VISIBLE
                }
                googleLogin.setOnClickListener(this)
                val sinaView =  view.findViewById<View>(R.id.sina_login)
                val qqView =  view.findViewById<View>(R.id.qq_login)
                val wechatView =  view.findViewById<View>(R.id.wechat_login)
                sinaView.visibility = View.GONE
                qqView.visibility = View.GONE
                wechatView.visibility = View.GONE
                // The container is cleared first so that repeated calls replace the button row
                // rather than stacking copies.
                parentView.removeAllViews()
                parentView.addView(view)
            } else {
                // With no foreign option enabled, nothing is added and the divider is hidden. It
                // stays INVISIBLE, so it still takes up its space.
                viewLine.visibility = View.INVISIBLE
            }
        } else {
            if (pageFunctionModel.login.domestic.isQQ || pageFunctionModel.login.domestic.isWechat || pageFunctionModel.login.domestic.isSina) {
                val thirdPartyAppChecker = ThirdPartyAppUtils.checker
                // A domestic button counts only if the page enables it and the matching app is
                // installed. For example, if QQ is enabled but not installed, isQQAppInstalled is
                // false.
                val isSinaAppInstalled = thirdPartyAppChecker.isSinaInstalled(BaseApplication.getInstance())
                    && pageFunctionModel.login.domestic.isSina
                val isQQAppInstalled =
                    thirdPartyAppChecker.isQQInstalled(
                        BaseApplication.getInstance(),
                    ) && pageFunctionModel.login.domestic.isQQ
                val isWechatAppInstalled = thirdPartyAppChecker.isWechatInstalled(BaseApplication.getInstance()) && pageFunctionModel.login.domestic.isWechat
                val constrainSinalogin = isSinaAppInstalled
                val constrainQQlogin = isQQAppInstalled
                val constrainWechatlogin = isWechatAppInstalled
                val cnOtherLoginLayout : View
                val sinaLogin : View
                val wechatLogin : View
                val qqLogin : View
                // When all three pass, a separate layout is used as-is with no visibility changes.
                // Otherwise the shared layout is used and each failing button is set to GONE.
                if(constrainSinalogin && constrainQQlogin && constrainWechatlogin){
                    // Inflating with a null root means the layout's root layout_ attributes are
                    // not applied. addView then gives the view default parameters.
                    cnOtherLoginLayout =  LayoutInflater.from(context).inflate(R.layout.cn_other_login_layout, null)
                    sinaLogin = cnOtherLoginLayout.findViewById(R.id.sina_login)
                    sinaLogin.setOnClickListener(this)
                    qqLogin = cnOtherLoginLayout.findViewById(R.id.qq_login)
                    qqLogin.setOnClickListener(this)
                    wechatLogin = cnOtherLoginLayout.findViewById(R.id.wechat_login)
                    wechatLogin.setOnClickListener(this)
                }else{
                    cnOtherLoginLayout =  LayoutInflater.from(context).inflate(R.layout.other_login_layout, null)
                    sinaLogin = cnOtherLoginLayout.findViewById(R.id.sina_login)
                    sinaLogin.setOnClickListener(this)
                    qqLogin = cnOtherLoginLayout.findViewById(R.id.qq_login)
                    qqLogin.setOnClickListener(this)
                    wechatLogin = cnOtherLoginLayout.findViewById(R.id.wechat_login)
                    wechatLogin.setOnClickListener(this)
                    sinaLogin.visibility = if(constrainSinalogin)View.VISIBLE else View.GONE
                    qqLogin.visibility = if(constrainQQlogin)View.VISIBLE else View.GONE
                    wechatLogin.visibility = if(constrainWechatlogin)View.VISIBLE else View.GONE
                }
                // Example: Sina passes but QQ and WeChat do not. The shared layout shows only
                // Sina, and the divider is visible. If none pass, the layout is still added with
                // every button GONE, and the divider is hidden.
                if (!constrainSinalogin && !constrainQQlogin && !constrainWechatlogin) {
                    viewLine.visibility = View.INVISIBLE
                } else {
                    viewLine.visibility = View.VISIBLE
                }
                parentView.removeAllViews()
                parentView.addView(cnOtherLoginLayout)
            } else {
                viewLine.visibility = View.INVISIBLE
            }
        }

    }


    interface LoginClickListener {
        fun onLoginClick(v: View?)
    }

    interface SendCodeListener {
        fun onSendCodeFaild(isSdkError: Boolean)

        fun onSendCodeSuccess()
    }

    fun setLoginClickListener(listener: LoginClickListener) {
        this.loginClickListener = listener
    }

    fun setSendCodeListener(listener: SendCodeListener) {
        this.sendCodeListener = listener
    }

    /**
     * Because the instance outlives screens, listeners stay attached until they are replaced or
     * cleared here.
     */
    fun clearListeners() {
        loginClickListener = null
        sendCodeListener = null
    }

    override fun onClick(v: View?) {
        loginClickListener?.onLoginClick(v)
    }


    fun isSendCodeReady(): Boolean {
        return sendCodeReady
    }

    /**
     * Lets callers reset the guard from outside, for example when a request is abandoned without a
     * callback.
     */
    fun setSendCodeReady(ready: Boolean) {
        sendCodeReady = ready
    }

    /**
     * 发送验证码
     *
     * @param useEmail 是否使用邮箱发送
     */
    fun sendVerifyCode(useEmail: Boolean, account: String?, areaCode: String?, codeType: VerifyCodeTypeEnum) {
        if (useEmail) {//使用邮箱请求验证码
            // While a request is pending, the call returns without any callback or toast.
            if (sendCodeReady) {
                sendCodeReady = false
                ZJViewerSdk.getInstance().userInstance.getVerifyCodeByEmail(
                        account, codeType,
                        object : IResultCallback {
                            override fun onSuccess() {
                                sendCodeListener?.onSendCodeSuccess()
                                sendCodeReady = true
                            }

                            override fun onError(errorCode: Int) {
                                ZJLog.d("getVerifyCodeByEmail", "errorCode = $errorCode")
                                // The listener is told of the failure before the toast is chosen.
                                // Rate-limit and unknown-account codes get specific messages. Any
                                // other code is appended to a generic message.
                                sendCodeListener?.onSendCodeFaild(false)
                                if (errorCode == ErrorEnum.SMS_CODE_FREQUENT.intValue()) {
                                    KdToast.showToast(R.string.client_operation_is_too_frequent_tips)
                                } else if (errorCode == ErrorEnum.ACCOUNT_NOT_EXIST.intValue()) {
                                    KdToast.showToast(R.string.login_failed_invalid_account)
                                } else {
                                    KdToast.showToast(
                                            BaseApplication.getInstance()
                                                    .getString(R.string.send_email_verify_code_failed_tips) + "ErrCode:" + errorCode
                                    )
                                }
                                sendCodeReady = true
                            }
                        }
                )
            }
        } else {//使用手机请求验证码
            if (sendCodeReady) {
                sendCodeReady = false
                // AUTO is requested, so the server side picks the sending platform. A successful
                // reply marks the code as issued by ZJSDK.
                ZJViewerSdk.getInstance().userInstance.getVerifyCodeByMobile(
                        areaCode,
                        account, codeType,
                        VerifyCodePlatEnum.AUTO,
                        object : IResultCallback {
                            override fun onSuccess() {
                                verifyCodePlat = VerifyCodePlatEnum.ZJSDK
                                sendCodeListener?.onSendCodeSuccess()
                                sendCodeReady = true
                            }

                            override fun onError(errorCode: Int) {
                                ZJLog.d("getVerifyCodeByMobile", "errorCode = $errorCode")
                                // For SVR_CANNOT_SEND_SMS_ERR the failure is not reported, because
                                // the fallback below may still succeed.
                                if (errorCode != ErrorEnum.SVR_CANNOT_SEND_SMS_ERR.intValue()) {
                                    sendCodeListener?.onSendCodeFaild(false)
                                }
                                if (errorCode == ErrorEnum.SMS_SEND_FREQUENCY_LIMIT_ERR.intValue()) {
                                    KdToast.showToast(R.string.verification_code_many_times)
                                } else if (errorCode == ErrorEnum.SVR_CANNOT_SEND_SMS_ERR.intValue()) {
                                    // Example: the server answers SVR_CANNOT_SEND_SMS_ERR. The
                                    // platform becomes MOBSDK and SMSSDK is asked for a code.
                                    // Returning here keeps sendCodeReady false until the SMSSDK
                                    // handler reports completion or failure.
                                    verifyCodePlat = VerifyCodePlatEnum.MOBSDK
                                    sendSmsCode(account,areaCode)
                                    // the SMSSDK event handler resets the ready flag
                                    return
                                } else if (errorCode == ErrorEnum.SMS_CODE_FREQUENT.intValue()) {
                                    KdToast.showToast(R.string.client_operation_is_too_frequent_tips)
                                } else if (errorCode == ErrorEnum.ACCOUNT_NOT_EXIST.intValue()) {
                                    KdToast.showToast(R.string.login_failed_invalid_account)
                                } else if (errorCode == ErrorEnum.ACCOUNT_IS_EXIST.intValue()) {
                                    KdToast.showToast(R.string.register_mobile_has_registed)
                                } else {
                                    KdToast.showToast(
                                            BaseApplication.getInstance()
                                                    .getString(R.string.send_verify_code_failed_common) + "ErrCode:" + errorCode
                                    )
                                }
                                // Every error outcome except the fallback ends here, making the
                                // next send possible.
                                sendCodeReady = true
                            }
                        }
                )
            }
        }
    }

    /**
     * The area code goes first, then the phone number. The outcome arrives only through the
     * EventHandler registered in init, not through a return value.
     */
    private fun sendSmsCode(account: String?, areaCode: String?) {
        // <-----------------------请求短信验证码------------------------->
        SMSSDK.getVerificationCode(areaCode,account)
    }
}
