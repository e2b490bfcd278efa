/*
 * Opens pairing on a gateway and shows how many new sub-devices appear while it lasts. onCreate
 * checks the device id and the network, records how many sub-devices the gateway already has, then
 * calls startSearch. startSearch sends the pairing-on request, spins the radar and starts a
 * countdown whose ticks update the discovered count. stopSearch is the single way out: it is
 * reached on a pairing error, at the end of the countdown or on destroy, and the searching flag
 * lets it act only once.
 */
package com.torrelia.care.viewer.gateway

import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import com.evlevio.smarthome.viewer.api.ZJLog
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.torrelia.care.viewer.R
import com.torrelia.care.viewer.databinding.ActivityAddGatewayHubiotLayoutBinding
import com.torrelia.framwork.base.BasicActivity
import com.torrelia.framwork.bean.GatewayDeviceBean
import com.torrelia.framwork.manager.GatewayIotManager
import com.torrelia.framwork.utiles.NetWorkUtil

/**
 * Adds sub-devices to a gateway ("intent_device"): the gateway is put into pairing mode for
 * SEARCH_SECONDS while the radar turns; the sub-devices it reports beyond those it had are counted
 * as discovered. Leaving, or the end of the countdown, takes the gateway out of pairing mode.
 */
class AddGatewayHubIotActivity : BasicActivity() {

    private lateinit var binding: ActivityAddGatewayHubiotLayoutBinding
    private var gateway: GatewayDeviceBean? = null
    /**
     * Sub-device count taken before pairing opens; every later count is measured against it.
     */
    private var knownCount = 0
    private var timer: CountDownTimer? = null
    /**
     * True only between startSearch and the first stopSearch; it keeps a second stopSearch from
     * sending pairing-off again.
     */
    private var searching = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddGatewayHubiotLayoutBinding.inflate(layoutInflater)
        setContentView(true, binding.root)
        setTitleContent(R.string.btn_text_add_subdevice)
        gateway = intent.getParcelableExtra("intent_device")
        // The view-list button only closes this screen.
        binding.addSubDeviceViewList.setOnClickListener { finish() }
        val deviceId = gateway?.deviceId
        if (deviceId.isNullOrEmpty()) {
            finish()
            return
        }
        // Without network no pairing request is sent; searching stays false, so onDestroy sends
        // nothing either.
        if (!NetWorkUtil.isNetworkAvailable(this)) {
            binding.notNetwork.visibility = View.VISIBLE
            binding.radarViewLayout.visibility = View.GONE
            return
        }
        binding.notNetwork.visibility = View.GONE
        // The baseline is read before pairing opens, so devices already on the gateway are not
        // counted as found.
        knownCount = GatewayIotManager.instance.loadIotDevices(deviceId).size
        startSearch(deviceId)
    }

    private fun startSearch(deviceId: String) {
        searching = true
        binding.addSubDeviceSearching.visibility = View.VISIBLE
        binding.addSubDeviceDiscovered.visibility = View.GONE
        binding.addSubDeviceViewList.visibility = View.GONE
        // One full turn about the view's centre every 2 s, at constant speed, repeated until
        // stopSearch clears it.
        val rotate = RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        rotate.duration = 2000
        rotate.repeatCount = Animation.INFINITE
        rotate.interpolator = LinearInterpolator()
        binding.radarView.startAnimation(rotate)
        ZJViewerSdk.getInstance().newIoTInstance(deviceId).searchAIIoT(PAIRING_ON, object : IResultCallback {
            override fun onSuccess() {
                ZJLog.i(TAG, "pairing opened on $deviceId")
            }

            override fun onError(errorCode: Int) {
                ZJLog.e(TAG, "pairing failed on $deviceId, code=$errorCode")
                // A failed pairing-on ends the search at once: the timer is cancelled and
                // pairing-off is still sent.
                stopSearch(deviceId)
            }
        })
        timer = object : CountDownTimer(SEARCH_SECONDS * 1000L, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division drops the remainder, e.g. 45 500 ms left shows "45s".
                binding.countdownTime.text = "${millisUntilFinished / 1000}s"
                showFound(deviceId)
            }

            override fun onFinish() {
                // A last count is taken because devices may have arrived after the final tick.
                showFound(deviceId)
                stopSearch(deviceId)
            }
        }.start()
    }

    private fun showFound(deviceId: String) {
        // For example, 3 known before and 5 loaded now gives found = 2. The label is never hidden
        // again once shown.
        val found = GatewayIotManager.instance.loadIotDevices(deviceId).size - knownCount
        if (found > 0) {
            binding.addSubDeviceDiscovered.visibility = View.VISIBLE
            binding.addSubDeviceDiscovered.text =
                getString(R.string.add_sub_device_discovered) + " " + found
            binding.addSubDeviceViewList.visibility = View.VISIBLE
        }
    }

    private fun stopSearch(deviceId: String) {
        if (!searching) return
        searching = false
        timer?.cancel()
        binding.radarView.clearAnimation()
        binding.addSubDeviceSearching.visibility = View.GONE
        // The list button appears at the end of the search even when nothing was found.
        binding.addSubDeviceViewList.visibility = View.VISIBLE
        ZJViewerSdk.getInstance().newIoTInstance(deviceId).searchAIIoT(PAIRING_OFF, object : IResultCallback {
            override fun onSuccess() {}

            override fun onError(errorCode: Int) {
                ZJLog.e(TAG, "closing pairing failed on $deviceId, code=$errorCode")
            }
        })
    }

    override fun onDestroy() {
        // The search is stopped here too, so pairing does not stay open after the user leaves.
        gateway?.deviceId?.let { if (it.isNotEmpty()) stopSearch(it) }
        super.onDestroy()
    }

    private companion object {
        const val TAG = "AddGatewayHubIot"
        const val PAIRING_ON = 1
        const val PAIRING_OFF = 0
        const val SEARCH_SECONDS = 120
    }
}
