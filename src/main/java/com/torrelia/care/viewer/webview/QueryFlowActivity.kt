/*
 * A web-view page built on BasicWebViewActivity that adds a purchase-history entry and a close
 * button. The history view is only looked up when deviceCardNumber matches one fixed value. For
 * any other card purchaseHistory stays null, and the visibility updates in loadWebview and
 * toFlowDetails have nothing to act on. Full-screen alerts are switched off in onCreate before the
 * base class sets up and switched on again in onDestroy. A re-login request clears the task and
 * opens the login screen.
 */
package com.torrelia.care.viewer.webview

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.Window
import android.widget.TextView
import api.endpoints.WebUrls
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.torrelia.care.viewer.R
import com.torrelia.care.viewer.prologin.MainLoginActivity
import com.torrelia.framwork.activity.BasicWebViewActivity
import com.torrelia.framwork.push.BasicNotificationManager
import org.json.JSONObject

class QueryFlowActivity : BasicWebViewActivity() {

    private var purchaseHistory : View? = null

    override fun initView() {
        super.initView()
        if (deviceCardNumber == "1364165454654449885") {
            purchaseHistory = findViewById(R.id.purchase_history)
            // A tap opens QueryTrafficActivity with a charge-history URL built from the signed-in
            // user's id, passed in the web_url extra that it reads.
            purchaseHistory?.setOnClickListener {
                val intent = Intent(this@QueryFlowActivity, QueryTrafficActivity::class.java)
                val url = WebUrls.getChargeHistory4GUrl3(ZJViewerSdk.getInstance().userInstance.userId)
                intent.putExtra("web_url", url)
                startActivity(intent)
            }
        }
        findViewById<View>(com.torrelia.pay.R.id.zanwei).setOnClickListener(View.OnClickListener { finish() })
    }

    override fun loadWebview() {
        super.loadWebview()
        // After each load, visibility follows isSupport4g. When the history view was never looked
        // up, both branches do nothing.
        if (isSupport4g) {
            if (purchaseHistory != null) {
                purchaseHistory?.visibility = View.VISIBLE
            }
        } else {
            purchaseHistory?.visibility = View.GONE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        BasicNotificationManager.fullScreenAlert = false
        super.onCreate(savedInstanceState)
    }

    /**
     * NEW_TASK together with CLEAR_TASK removes every activity in the task, so the login screen
     * starts a fresh stack.
     */
    override fun reLoginToActivity() {
        val intent = Intent()
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.setClass(this, MainLoginActivity::class.java)
        startActivity(intent)
    }

    /**
     * functionId is not used. jsonInfo must hold an icon key, or getString throws a JSONException.
     * For example, {"icon":"1"} shows the history entry, {"icon":"0"} hides it, and {"icon":""}
     * leaves it unchanged.
     */
    override fun toFlowDetails(functionId: String, jsonInfo: String) {
        val info = JSONObject(jsonInfo)
        val icon = info.getString("icon")
        if (!TextUtils.isEmpty(icon) && purchaseHistory != null) {
            if (icon == "1") {
                purchaseHistory?.visibility = View.VISIBLE
            } else {
                purchaseHistory?.visibility = View.GONE
            }
        }
    }

    override fun onDestroy() {
        // Alerts are always set back to true here, whatever they were before this page opened.
        BasicNotificationManager.fullScreenAlert = true
        super.onDestroy()
    }

    override fun getLayoutResId(): Int =
        R.layout.base_web_view_activity

    @SuppressLint("WrongViewCast")
    override fun getTitleView(): TextView? {
        return findViewById(com.torrelia.pay.R.id.title_content)
    }
}
