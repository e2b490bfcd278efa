/*
 * Reports ad exposure, closing, numeric errors, and clicks with their position and optional image
 * data.
 */
package com.torrelia.framwork.callback

import com.torrelia.carepro.model.ImageTitleBean

interface AdVertisingCallback {
    fun onADExposure()
    fun onADClosed()
    fun onError(errorNum: Int)
    fun onADClick(position: Int, imageTitleBean: ImageTitleBean?)
}
