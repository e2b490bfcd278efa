/*
 * Refreshes a video view's mask when invoked, only while it is visible.
 */
package com.evlevio.smarthome.viewer.ui.playback.ui

class StartMaskJobUpdate(
    private val view: PBVideoView
){
    suspend operator fun invoke(){
        if (view.isMaskVisible){
            // 遮挡框显示时才需要更新遮挡框
            view.checkMaskUI()
        }
    }
}
