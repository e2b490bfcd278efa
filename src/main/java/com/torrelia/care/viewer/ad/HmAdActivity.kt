/*
 * Shows a full-screen splash ad and closes itself as soon as the ad flow reaches an end state.
 * onCreate binds the views first and then calls loadAd, which either finishes at once on Google
 * Play builds or hands the container views to AdManager.loadSplashAd with a callback. Each
 * callback path closes the screen, starts an 8-second fallback timer, or cancels that timer. The
 * isClickAd flag and the countDownLoad timer are shared between the callback and the timer, and
 * together they decide whether the timer may still close the screen.
 */
package com.torrelia.care.viewer.ad

import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import callback.AdCallback
import com.hm.base.HmBaseApplication
import com.torrelia.care.viewer.R
import com.torrelia.care.viewer.main.BaseActivity
import com.torrelia.carepro.model.ImageTitleBean
import com.torrelia.framwork.manager.EventReporter
import logging.AppLogger
import java.util.HashMap

class HmAdActivity : BaseActivity() {
    private var countDownLoad: CountDownTimer? = null
    private var isClickAd = false
    private var vContainer: FrameLayout? = null
    private var mImgAdvertising: ImageView? = null
    private var other_advertising: View? = null
    private var vBottomLogoIV: ImageView? = null
    private var mJumpOverLayout: View? = null
    private var mTimeTv: TextView? = null

    /**
     * Starts a one-shot 8-second timer whose per-second ticks do nothing. When it expires it
     * finishes the screen, but only while isClickAd is false, so once onAdInfo has set the flag
     * the timer no longer closes anything. The reference is kept so onAdExposure can cancel it.
     */
    private fun countDownLoad() {
        countDownLoad = object : CountDownTimer(8000, 1000) {
            override fun onTick(l: Long) {
            }

            override fun onFinish() {
                if (!isClickAd) finishAd()
            }
        }
        (countDownLoad as CountDownTimer).start()
    }

    private fun finishAd() {
        finish()
    }

    //请求广告
    private fun loadAd() {
        // Google Play builds never request an ad and close the screen immediately.
        if (HmBaseApplication.isGooglePlayVersion()) {
            finishAd()
        }
        else{
            // vContainer and other_advertising are force-unwrapped, so this call must run after
            // onCreate has looked them up or it throws.
            AdManager.loadSplashAd(this, vContainer!!, other_advertising!!, object : AdCallback {
                override fun onError(code: String, message: String) {
                    AppLogger.log("AdActivity", "onError")
                    finishAd()
                }

                override fun onLocalAd(info: ImageTitleBean?) {
                    AppLogger.log("AdActivity", "localAd0")
                    // A non-null local ad closes the screen straight away. A null one starts the
                    // fallback timer so the screen still closes after 8 seconds.
                    if (info != null) {
                        AppLogger.log("AdActivity", "localAd1")
                        finishAd()
                    } else {
                        AppLogger.log("AdActivity", "localAd0")
                        countDownLoad();
                    }
                }

                override fun onAdInfo(map: HashMap<String, String>) {
                    AppLogger.log("AdActivity", "onAdShow")
                    // Setting the flag here stops a running fallback timer from closing the screen
                    // when it expires.
                    isClickAd = true
                    // The callback's map is changed in place with these two fixed entries before
                    // it is reported.
                    map["launchscreen_edi"] = "2.9.27"
                    map["user_country"] = "CN"
                    EventReporter.reportEvent(map)
                    if (vBottomLogoIV != null) {
                        vBottomLogoIV!!.visibility = View.VISIBLE
                    }
                }

                override fun onAdClick() {
                    AppLogger.log("AdActivity", "onAdClick")
                    isClickAd = false
                    finishAd()
                }

                override fun onAdExposure() {
                    AppLogger.log("AdActivity", "onAdShow")
                    // After exposure any pending timer is cancelled and dropped, so from then on
                    // only onAdClick, onError or a jumping onAdLoaded closes the screen.
                    if (countDownLoad != null) {
                        countDownLoad!!.cancel()
                    }
                    countDownLoad = null
                }

                override fun onAdLoaded(jump: Boolean) {
                    AppLogger.log("AdActivity", "onAdLoaded jump:$jump")
                    if (jump) {
                        finishAd()
                    }
                }
            })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.advertising_activity)
        vContainer = findViewById(R.id.container)
        mImgAdvertising = findViewById(R.id.img_advertising)
        other_advertising = findViewById(R.id.other_advertising)
        vBottomLogoIV = findViewById(R.id.bottomSplashLogo)
        mJumpOverLayout = findViewById(R.id.jump_over_layout)
        mTimeTv = findViewById(R.id.time_tv)
        // Runs last because loadAd depends on the views bound just above.
        loadAd()
    }

    override fun onDestroy() {
        countDownLoad?.cancel()
        countDownLoad = null
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }
}
