/*
 * Handles the SD card actions for a device and reports results only through CardEvent, loading and
 * toasts, because its state type is Unit. Load asks DeviceManager for the card info and turns it
 * into a remaining-space percentage or an error code. Format first wakes the device and only then
 * asks the SDK to format the card. On a successful format the code sends only Success and does not
 * request the capacity again. Both failure paths of Format hide the loading indicator and show a
 * toast instead of sending an event.
 */
package com.torrelia.care.viewer.setting.record.viewmodel

import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.callback.IGetTFCardInfoCallback
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.torrelia.care.viewer.R
import com.torrelia.framwork.baseflow.BaseFlowViewModel
import com.torrelia.framwork.callback.StartRequestCallback
import com.torrelia.framwork.manager.DeviceManager

/**
 * SD card page of the record settings: reads the card's capacity from the device and formats the
 * card, answering with CardEvent values (Capacity, Error with the device's card code, Success).
 */
class VideoSettingCardViewModel : BaseFlowViewModel<Unit, CardEvent, VideoSettingCardViewModel.Action>(Unit) {

    /**
     * Each action carries its device id, so a single instance can serve any device.
     */
    sealed class Action {
        class Load(val deviceId: String) : Action()
        class Format(val deviceId: String) : Action()
    }

    override fun dispatchAction(action: Action) {
        when (action) {
            is Action.Load -> loadCapacity(action.deviceId)
            is Action.Format -> formatCard(action.deviceId)
        }
    }

    /** A card with no size counts as no card (code 0). */
    private fun loadCapacity(deviceId: String) {
        DeviceManager.getInstance().getTFCardInfo2(deviceId, object : IGetTFCardInfoCallback {
            override fun onSuccess(status: Int, total: Int, free: Int) {
                // Also keeps the division below from dividing by zero.
                if (total <= 0) {
                    sendEvent(CardEvent.Error(0))
                    return
                }
                // Widened to Long so free * 100 cannot overflow Int. The division truncates: free
                // 999 of total 4000 gives 24, not 25.
                val percent = (free.toLong() * 100 / total).toInt()
                // The format placeholder gets the percentage with its sign, for example "24%".
                val text = String.format(resources.getString(R.string.memory_card_capacity_tips), "$percent%")
                sendEvent(CardEvent.Capacity(percent, text))
            }

            override fun onError(errorCode: Int) {
                // The device's code is passed on unchanged, for CardEvent.Error to interpret.
                sendEvent(CardEvent.Error(errorCode))
            }
        })
    }

    /** Wakes the device, formats the card and reads the capacity again. */
    private fun formatCard(deviceId: String) {
        DeviceManager.getInstance().wakeThenRun(deviceId, object : StartRequestCallback() {
            // Runs only after the wake succeeds, so the format request always goes to an awake
            // device.
            override fun onRequestSuccess() {
                ZJViewerSdk.getInstance().newDeviceInstance(deviceId).formatTFCard(object : IResultCallback {
                    override fun onSuccess() {
                        sendEvent(CardEvent.Success)
                    }

                    override fun onError(errorCode: Int) {
                        hideLoading()
                        showToast(resources.getString(R.string.warnning_sd_card_format_failed))
                    }
                })
            }

            override fun onError(errorCode: Int) {
                hideLoading()
                showToast(resources.getString(R.string.awake_device_failed_tips))
            }
        })
    }
}
