/*
 * When the callee never starts pulling the stream, shows a timeout toast, sets call state 0, calls
 * checkRevStream(true) and sends CallStatus(false).
 */
package com.torrelia.care.viewer.main.videoFun

import android.widget.Toast
import com.hm.base.HmBaseApplication
import com.torrelia.care.viewer.R
import event.VideoCallEvent

/**
 * 主叫等被叫收拉流的定时器
 */
suspend fun VideoCallViewModel.runRevStreamTimeout() {
    Toast.makeText(
        HmBaseApplication.getInstance(),
        R.string.curr_video_call_timeout,
        Toast.LENGTH_SHORT
    )
        .show()
    vmCallType = 0
    checkRevStream(true)
    sendCallEvent(VideoCallEvent.CallStatus(false))
}
