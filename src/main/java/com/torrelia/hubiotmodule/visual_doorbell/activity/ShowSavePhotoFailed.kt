/*
 * Shows the save-photo-failed toast on the doorbell video activity.
 */
package com.torrelia.hubiotmodule.visual_doorbell.activity

import com.torrelia.hubiotmodule.R

fun DoorbellVideoActivity.showSavePhotoFailed() {
    showFaildToast(R.string.warnning_save_photo_failed)
}
