/*
 * Handles an incoming link that carries redirect_uri and state query parameters for linking the
 * account with Alexa. onCreate checks login first. If the user is not logged in, it hands the link
 * URI to the login screen and closes. Otherwise it inflates the layout, wires the two buttons and
 * asks the server for an Alexa app redirect URL, using the user token. A successful reply stores
 * that URL in alexaAppRedirectUrl; confirming then opens it with ACTION_VIEW and finishes, while
 * refusing just finishes. Each request shows a progress dialog first and dismisses it in every
 * callback path.
 */
package com.torrelia.framwork.activity.alexa

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.databinding.DataBindingUtil
import api.ApiService
import com.evlevio.smarthome.viewer.api.ZJLog
import com.hm.HmSdk
import com.hm.base.HmBaseApplication
import com.torrelia.care.viewer.prologin.MainLoginActivity
import com.torrelia.framwork.R
import com.torrelia.framwork.base.BasicActivity
import com.torrelia.framwork.databinding.AlexaFemagtigActivityBinding
import com.torrelia.framwork.manager.RetrofitManager2
import com.torrelia.framwork.network.model.AccountBindingReq
import com.torrelia.framwork.network.model.AuthorizeElexaAccountReq
import com.torrelia.framwork.network.model.AuthorizeElexaAccountResp
import com.torrelia.framwork.network.model.NetWrokRequestResp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

open class AlexaGemagtigActivity : BasicActivity() {

    private var dataBinding: AlexaFemagtigActivityBinding? = null

    /**
     * This is set only by a successful authorize reply with a non-empty URL, and stays null
     * otherwise, so confirming does nothing until that request has succeeded.
     */
    private var alexaAppRedirectUrl: String? = null

    /**
     * Sends the link's redirect URI and state together with the token. Any reply without a usable
     * redirect URL, and any transport failure, shows the authentication-failure toast.
     */
    private fun gotoAuthentication(redirectUri: String, state: String) {
        progressDialogs()
        // This needs a logged-in user, because the !! operator throws if the token is null.
        val userToken: String = HmSdk.getInstance().getUserInstance().getUserToken()!!
        val req = AuthorizeElexaAccountReq(redirectUri, state, userToken)
        RetrofitManager2.getInstance().getRetrofit().create(ApiService::class.java).authorizeAlexaAccount(req).enqueue(object : Callback<AuthorizeElexaAccountResp?> {
            override fun onResponse(call: Call<AuthorizeElexaAccountResp?>, response: Response<AuthorizeElexaAccountResp?>) {
                val resp = response.body()
                // The call counts as a success only if the HTTP status is successful and a body is
                // present; an error status or an empty body falls through to the failure toast.
                if (response.isSuccessful() && resp != null) {
                    val url = resp.getData().getAlexaAppRedirectUrl()
                    if (!TextUtils.isEmpty(url)) {
                        alexaAppRedirectUrl = url
                    } else {
                        showFaildToast(R.string.authentication_fail)
                    }
                } else {
                    showFaildToast(R.string.authentication_fail)
                }
                // The dialog is dismissed after both the stored-URL branch and the failure
                // branches.
                dismissDialog()
            }

            override fun onFailure(call: Call<AuthorizeElexaAccountResp?>, t: Throwable) {
                showFaildToast(R.string.authentication_fail)
                dismissDialog()
            }
        })
    }


    private fun initView() {
        dataBinding?.refusalOfAuthorization?.setOnClickListener(this)
        dataBinding?.confirmAuthorization?.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        val id = v.id
        if (id == R.id.refusal_of_authorization) {
            finish()
        } else if (id == R.id.confirm_authorization) {
            // The work runs on the main dispatcher so that any UI calls it makes run on the UI
            // thread. Any exception it throws is turned into the request-failed toast.
            GlobalScope.launch(Dispatchers.Main) {
                try {
                    startAlexaBinding()
                } catch (e: Exception) {
                    showFaildToast(R.string.warnning_request_failed)
                }
            }
        }
    }

    /**
     * 判断是否绑定了Alexa账号
     */
    private suspend fun requestIsBindingAlexa(): Boolean = suspendCancellableCoroutine { continuation ->
        progressDialogs()
        // The suspended caller resumes with true only when BindingStatusCallback reads link status
        // "1", and with an exception when the request fails.
        val userToken: String = HmSdk.getInstance().getUserInstance().getUserToken()!!
        val bodyBean = AccountBindingReq.BODYBean(userToken)
        val req = AccountBindingReq(bodyBean)
        RetrofitManager2.getInstance().getRetrofit().create(ApiService::class.java).getAlexaBindingStatus(req).enqueue(BindingStatusCallback(continuation, activity = this@AlexaGemagtigActivity))
    }

    /**
     * 开始执行Alexa的绑定流程
     */
    private fun startAlexaBinding() {
        // This is a no-op while no redirect URL has been received, so tapping confirm early leaves
        // the screen open.
        if (!TextUtils.isEmpty(alexaAppRedirectUrl)) {
            val uri: Uri = Uri.parse(alexaAppRedirectUrl)
            startActivity(Intent(Intent.ACTION_VIEW, uri))
            // Closes this screen once the redirect URL has been handed to the viewer.
            finish()
        }
    }

    /**
     * 请求解除Alexa账号绑定，完成后开始绑定流程
     */
    private fun unBindingAlexaAccount() {
        // Any received response, whatever its status or body, continues to startAlexaBinding; only
        // a transport failure shows the request-failed toast.
        progressDialogs()
        val userToken: String = HmSdk.getInstance().getUserInstance().getUserToken()!!
        val bodyBean = AccountBindingReq.BODYBean(userToken)
        val req = AccountBindingReq(bodyBean)
        RetrofitManager2.getInstance().getRetrofit().create(ApiService::class.java).unbindAlexaAccount(req).enqueue(object : Callback<NetWrokRequestResp?> {
            override fun onResponse(call: Call<NetWrokRequestResp?>, response: Response<NetWrokRequestResp?>) {
                dismissDialog()
                startAlexaBinding()
            }

            override fun onFailure(call: Call<NetWrokRequestResp?>, t: Throwable) {
                ZJLog.d("OrderWebPageActivity1", "bindingAlexaAccount binding Alexa account failure")
                dismissDialog()
                showFaildToast(R.string.warnning_request_failed)
            }
        })
    }

    /**
     * Back navigation goes to the main activity instead of the previous screen, then closes this
     * one.
     */
    override fun goBack() {
        backToMainActivity()
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val intent = getIntent()
        val action: String? = intent.action
        val appLinkData: Uri? = intent.data
        // The SDK is initialised here, before the login state is read.
        HmBaseApplication.getInstance().initSDK()
        val login: Boolean = HmSdk.getInstance().getUserInstance().isLogin()

        if(!login){
            val intent = Intent(this, MainLoginActivity::class.java)
            // Forwards the same link URI, with its redirect_uri and state, to the login screen.
            intent.data = appLinkData
            startActivity(intent)
            finish()
        }else{
            val redirectUri: String? = appLinkData?.getQueryParameter("redirect_uri")
            val state: String? = appLinkData?.getQueryParameter("state")
            dataBinding = DataBindingUtil.inflate(layoutInflater, R.layout.alexa_femagtig_activity, null, false)
            setContentView(true, dataBinding!!.root)

            initView()
            // Both parameters must be non-empty. Otherwise no request is sent, alexaAppRedirectUrl
            // stays null and the confirm button has no effect.
            if (!TextUtils.isEmpty(redirectUri) && !TextUtils.isEmpty(state)) {
                gotoAuthentication(redirectUri!!, state!!)
            }
        }
    }


}
