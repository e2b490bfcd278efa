package com.torrelia.hubiotmodule.visual_doorbell.activity

import android.view.View
import com.torrelia.hubiotmodule.R

/**
 * Shows the save prompt with the success tip; each view is skipped if null.
 */
fun DoorbellVideoActivity.showSaveVideoPrompt() {
    saveVideoAndImagePrompt?.visibility = View.VISIBLE
    promptSaveVideoText?.setText(R.string.client_save_video_suc_tips)
}
