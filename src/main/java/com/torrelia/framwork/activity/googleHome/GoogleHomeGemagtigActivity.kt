/*
 * Handles a Google Home account-linking request: it sends the user to login if needed, otherwise
 * shows a confirm/refuse screen and returns a result to the caller. On confirm, a main-thread
 * coroutine shows a progress dialog and waits for the link-status query through
 * BindingStatusCallback. It then sends the authorization-code request, whose callback stores the
 * code and calls startGoogleHomeBinding. That method sets the result and finishes the activity.
 * isReQesustCount is shared across failures of that request to allow one delayed retry.
 */
package com.torrelia.framwork.activity.googleHome

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.databinding.DataBindingUtil
import com.evlevio.smarthome.viewer.api.ZJLog
import com.hm.HmSdk
import com.hm.base.HmBaseApplication
import com.torrelia.care.viewer.prologin.MainLoginActivity
import com.torrelia.framwork.R
import com.torrelia.framwork.base.BasicActivity
import com.torrelia.framwork.databinding.GooglehomeFemagtigActivityBinding
import com.torrelia.framwork.manager.RetrofitManager2
import com.torrelia.framwork.network.model.AccountBindingReq
import com.torrelia.framwork.network.model.AuthorizeGoogleHomeAccountReq
import com.torrelia.framwork.network.model.AuthorizeGoogleHomeAccountResp
import com.torrelia.framwork.network.model.NetWrokRequestResp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import api.ApiService
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import appinfo.AppInfoLoader

class GoogleHomeGemagtigActivity : BasicActivity() {
    private val EXPECTED_CLIENT: String = "000000003"
    private var dataBinding: GooglehomeFemagtigActivityBinding? = null
    /**
     * Set only by a successful response that carries a non-empty code and never cleared, so
     * startGoogleHomeBinding reads whatever code the last such response stored.
     */
    private var authorizationCode: String? = null
    private var clientId: String? = ""
    /**
     * A value of 3 means no retry has been taken. A failure at 3 drops it to 2 and retries, a
     * failure at 2 resets it and gives up, and any response resets it to 3.
     */
    private var isReQesustCount = 3
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        HmBaseApplication.getInstance().initSDK()

        // Every request reads the user token, so without a login the activity opens the login
        // screen with a marker URI and closes without setting a result.
        if (!HmSdk.getInstance().userInstance.isLogin) {
            val intent = Intent(this, MainLoginActivity::class.java)
            intent.data = Uri.parse("google_home_gemagtig")
            startActivity(intent)
            finish()
        } else {
            dataBinding = DataBindingUtil.inflate(
                layoutInflater,
                R.layout.googlehome_femagtig_activity,
                null,
                false
            )
            setContentView(true, dataBinding!!.root)
            initView()
            clientId = intent.getStringExtra("CLIENT_ID")
        }

    }

    override fun onClick(v: View) {

        when (v.id) {
            R.id.refusal_of_authorization -> {
                val intent = Intent()

                intent.putExtra("ERROR_TYPE", 2)
                intent.putExtra("ERROR_CODE", 13)
                intent.putExtra("ERROR_DESCRIPTION", "Invalid Request")
                // -2 is the error result code also used by startGoogleHomeBinding; here the extras
                // carry error type 2 and code 13.
                setResult(-2, intent)
                finish()
            }

            R.id.confirm_authorization -> {
                // The link-status query must finish without an exception before the authorization
                // code is requested. If either step throws, a failure toast is shown and the
                // coroutine ends.
                GlobalScope.launch(Dispatchers.Main) {
                    try {
                        progressDialogs()
                        // Waits until BindingStatusCallback resumes; its onFailure resumes with an
                        // exception, which lands in the catch below.
                        requestIsBindingGoogle()
                    } catch (e: Exception) {
                        showFaildToast(R.string.warnning_request_failed)
                        return@launch
                    }
                    try {
                        // This call only enqueues the request, so the catch sees only synchronous
                        // errors such as a missing user token. Network failures go to the
                        // callback's retry logic instead.
                        getAuthorizationCode()
                    } catch (e: Exception) {
                        showFaildToast(R.string.warnning_request_failed)
                        return@launch
                    }
                }
            }
        }
    }


    private fun initView() {
        dataBinding?.refusalOfAuthorization?.setOnClickListener(this)
        dataBinding?.confirmAuthorization?.setOnClickListener(this)
    }


    private fun getAuthorizationCode() {
        val token = HmSdk.getInstance().userInstance.userToken
        // Empty when the app info or any nested part of it is null.
        val appid = AppInfoLoader.getAppInfo(this@GoogleHomeGemagtigActivity)?.android?.foreign?.torreLia_APPID ?: ""

        ZJLog.d("GoogleHomeGemagtig2", "appid:$appid")
        val authorizeGoogleHomeAccountReq = AuthorizeGoogleHomeAccountReq(appid, token!!)
        RetrofitManager2.getInstance().getRetrofit().create(ApiService::class.java)
            .authorizeGoogleHomeAccount(authorizeGoogleHomeAccountReq)
            .enqueue(object : Callback<AuthorizeGoogleHomeAccountResp> {
                override fun onFailure(call: Call<AuthorizeGoogleHomeAccountResp>, t: Throwable) {
                    ZJLog.d(
                        "GoogleHomeGemagtig2",
                        "message:" + t.message.toString() + "   stackTrace:" + t.stackTrace
                    )
                    // retry once after a second, then give up
                    if (isReQesustCount == 3) {
                        // Decrementing before posting marks the retry as taken, so a failure of
                        // the retried call takes the else branch.
                        --isReQesustCount
                        handler.postDelayed({
                            getAuthorizationCode()
                        }, 1000)
                    } else {
                        isReQesustCount = 3
                        showFaildToast(R.string.authentication_fail)
                        dismissDialog()
                    }
                }

                override fun onResponse(
                    call: Call<AuthorizeGoogleHomeAccountResp>,
                    response: Response<AuthorizeGoogleHomeAccountResp>
                ) {
                    isReQesustCount = 3
                    response.body()?.let { body ->
                        if (response.isSuccessful) {
                            val authorizationCode = body.data.authorizationCode
                            if (!TextUtils.isEmpty(authorizationCode)) {
                                this@GoogleHomeGemagtigActivity.authorizationCode =
                                    authorizationCode
                            }
                        }
                    }
                    // Called for every response, so an error status or an empty code ends the flow
                    // with the -2 error result unless an earlier call stored a code.
                    startGoogleHomeBinding()
                    ZJLog.d("GoogleHomeGemagtig2", "authorizationCode received:" + !TextUtils.isEmpty(authorizationCode))
                    dismissDialog()
                }
            })
    }

    /**
     * Wraps the enqueued query in a cancellable continuation that BindingStatusCallback resumes. A
     * null user token throws here and reaches the caller's catch.
     */
    private suspend fun requestIsBindingGoogle(): Boolean = suspendCancellableCoroutine { cont ->
        val token = HmSdk.getInstance().userInstance.userToken
        val body = AccountBindingReq.BODYBean(token!!)
        val bindingAlexaReq = AccountBindingReq(body)

        RetrofitManager2.getInstance().getRetrofit().create(ApiService::class.java)
            .queryGoogleBindingStatus(bindingAlexaReq)
            .enqueue(BindingStatusCallback(cont, this))
    }


    /**
     * Both branches finish the activity. The result depends only on whether authorizationCode is
     * non-empty at the time of the call, and CLIENT_ID from creation is passed back on success.
     */
    private fun startGoogleHomeBinding() {
        if (!TextUtils.isEmpty(authorizationCode)) {
            val intent = Intent()
            intent.putExtra("AUTHORIZATION_CODE", authorizationCode)
            intent.putExtra("CLIENT_ID", clientId)
            setResult(Activity.RESULT_OK, intent)
        } else {
            val intent = Intent()
            intent.putExtra("ERROR_TYPE", 1)
            intent.putExtra("ERROR_CODE", 1)
            intent.putExtra("ERROR_DESCRIPTION", "Invalid Request")
            setResult(-2, intent)
        }
        finish()
    }


    /**
     * Shows the progress dialog. On any response, successful or not, it closes the dialog and
     * finishes through startGoogleHomeBinding; on failure it only shows a toast and the activity
     * stays open.
     */
    private fun unBindingGoogleAccount() {
        progressDialogs()
        val userToken = HmSdk.getInstance().userInstance.userToken
        val body = AccountBindingReq.BODYBean(userToken!!)
        val bindingAlexaReq = AccountBindingReq(body)
        RetrofitManager2.getInstance().getRetrofit().create(ApiService::class.java)
            .unbindGoogleAccount(bindingAlexaReq)
            .enqueue(object : Callback<NetWrokRequestResp> {
                override fun onResponse(
                    call: Call<NetWrokRequestResp>,
                    response: Response<NetWrokRequestResp>
                ) {
                    dismissDialog()
                    startGoogleHomeBinding()
                }

                override fun onFailure(call: Call<NetWrokRequestResp>, t: Throwable) {
                    ZJLog.d("OrderWebPageActivity1", "bindingAlexaAccount binding Alexa account failure")
                    dismissDialog()
                    showFaildToast(R.string.warnning_request_failed)
                }
            })
    }

}
