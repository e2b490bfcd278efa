/*
 * Refreshes a doorbell's cached screenshot: clears Glide's memory cache, hands the bitmap to
 * LiveImageManager for deviceID, recycles it, records the capture time, then sends a
 * BusNotifyEvent.
 */
package com.torrelia.hubiotmodule.visual_doorbell.activity

import android.graphics.Bitmap
import com.bumptech.glide.Glide
import com.eightbitlab.rxbus.Bus
import com.torrelia.framwork.base.BaseApplication
import com.torrelia.framwork.eventBus.bean.BusNotifyEvent
import com.torrelia.framwork.manager.LiveImageManager
import com.torrelia.framwork.utiles.EasySP

fun DoorbellVideoActivity.refreshScreenshot(finalBitmap: Bitmap?) {
    Glide.get(this).clearMemory()
    LiveImageManager.getInstance().updateScreenshot(deviceID, finalBitmap)
    finalBitmap?.recycle()
    // The time is stored as a millisecond string under a key ending in deviceID, so each device
    // keeps its own timestamp.
    EasySP.getInstance(BaseApplication.getInstance())
        .putString(
            "get_screenshot_time" + deviceID,
            System.currentTimeMillis().toString()
        )
    Bus.send(BusNotifyEvent("refrensh_doobell_image", null))
}
