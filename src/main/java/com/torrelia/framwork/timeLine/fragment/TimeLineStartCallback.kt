/*
 * StartRequestCallback handed to wakeThenRun in record mode. Once the device wakes, it dismisses
 * the loading dialog, if there is one, and starts the fragment's timeline with the fragment's
 * device ID, play time and mode.
 */
package com.torrelia.framwork.timeLine.fragment

import com.torrelia.framwork.callback.StartRequestCallback
import com.torrelia.framwork.utiles.LoadingDialog

class TimeLineStartCallback(private val loadingDialog: LoadingDialog?, private val cloudVideoFragment: CloudVideoFragment) : StartRequestCallback() {
     override fun onRequestSuccess() {
         loadingDialog?.dismiss()
         cloudVideoFragment.hmTimeLineView?.startTimeLine(
             cloudVideoFragment.deviceId,
             cloudVideoFragment.playTime,
             cloudVideoFragment.timeLineMode
         )
    }
}
