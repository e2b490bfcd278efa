/*
 * Hosts the login screen. On creation it inflates the layout, places one MainLoginFragment in the
 * content container, pads the layout by the system status-bar height, and picks either a solid
 * colour or an image background from a boolean resource. The activity keeps its own reference to
 * that fragment and forwards Google sign-in results, back presses and loading-dialog dismissal to
 * it. Font scaling is pinned to 1.0 on every resource lookup, so text here ignores the system
 * font-size setting.
 */
package com.torrelia.care.viewer.prologin

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import com.evlevio.smarthome.viewer.api.ZJLog
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.torrelia.care.viewer.R
import com.torrelia.framwork.utiles.StatusBarHelper
import com.torrelia.framwork.utiles.ToastUtil
import com.torrelia.login.manage.OtherLoginManager

class MainLoginActivity : FragmentActivity() {

    /**
     * Created in initView and set back to null in onDestroy. Every forward uses a safe call, so a
     * result or back press that arrives after destroy does nothing.
     */
    private var mainLoginFragment: MainLoginFragment? = null

    private fun initView() {
        val fm = supportFragmentManager
        val transcation = fm.beginTransaction()
        // Reuses an existing instance, so calling initView again replaces the container with the
        // same fragment rather than building a new one.
        if (mainLoginFragment == null) {
            mainLoginFragment = MainLoginFragment()
        }

        transcation.replace(R.id.content_view, mainLoginFragment!!)
        findViewById<ConstraintLayout>(R.id.login_layout).setPadding(
            0,
            getStatusBarHeight(this),
            0,
            0
        )

        transcation.commit()

        findViewById<ConstraintLayout>(com.torrelia.login.R.id.login_layout).apply {
            // The boolean resource picks the background. Only the colour branch also switches the
            // status bar to dark mode with that same colour; the image branch leaves the status
            // bar as it is.
            if (this@MainLoginActivity.resources.getBoolean(R.bool.login_use_bgColor)) {
                setBackgroundResource(R.color.login_bg_color)
                StatusBarHelper.setStatusBarDarkMode(this@MainLoginActivity,true,R.color.login_bg_color)
            } else {
                setBackgroundResource(R.mipmap.login_bg)
            }
        }

        StatusBarHelper.fitSystemWindows(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.main_login_activity)
        initView()
    }

    /**
     * Runs on every resource lookup. If fontScale is anything other than 1.0 (for example 1.3), it
     * is reset to 1.0 and written back with updateConfiguration. Sizes in sp then render as they
     * would at the default scale.
     */
    override fun getResources(): Resources {
        val resources = super.getResources()
        val configuration = resources?.configuration
        if (configuration != null && configuration.fontScale != 1.0f) {
            configuration.fontScale = 1.0f
            resources.updateConfiguration(configuration, resources.displayMetrics)
        }
        return resources
    }

    /**
     * Reads the platform status_bar_height dimen by name at runtime. If the name cannot be
     * resolved, getIdentifier returns 0 and getDimensionPixelSize throws
     * Resources.NotFoundException.
     */
    fun getStatusBarHeight(context: Context): Int {
        val resourceId: Int = context.resources.getIdentifier(
            "status_bar_height",
            "dimen",
            "android"
        )
        return context.resources.getDimensionPixelSize(resourceId)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results for request code 8033 are handled here; any other request code is passed
        // only to super.
        if (requestCode == 8033) {
            val task: Task<GoogleSignInAccount> = GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                // getResult rethrows a sign-in failure as ApiException. Success hands the account
                // to the fragment, and failure lands in the catch block.
                val account = task.getResult(ApiException::class.java)
                mainLoginFragment?.googleLoginResult(account)
            } catch (e: ApiException) {
                e.printStackTrace()
                val code = e.statusCode
                ZJLog.e("MainLoginFragment", "signInResult failed code=$code");
                // Status codes 16 and 12501 are logged without a toast. Any other code shows the
                // generic failure text with the code appended. Both paths dismiss the fragment's
                // loading dialog.
                if (code != 16 && code != 12501) {
                    ToastUtil.showBottomShort(getString(R.string.warnning_request_failed) + "code:" + code)
                }
                mainLoginFragment?.dismissLoadingDialog()
            }
        }
    }

    /**
     * super is not called, so the fragment alone decides whether the screen closes. It is marked
     * user-visible before it is asked.
     */
    override fun onBackPressed() {
        mainLoginFragment?.setUserVisibleHint(true)
        mainLoginFragment?.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        if(mainLoginFragment!=null){
            val fm = supportFragmentManager
            val transcation = fm.beginTransaction()
            transcation.remove(mainLoginFragment!!)
            mainLoginFragment = null
        }
        // Drops the listeners registered on the shared OtherLoginManager instance when this screen
        // is destroyed.
        OtherLoginManager.getInstance().clearListeners()
    }
}
