package com.torrelia.hubiotmodule.camera_device.setting.eventAlert.viewModel

import android.app.Activity

/**
 * What the local sound screen asks its view model to do.
 */
sealed class LocalSoundAction {
    /** Scan the phone's audio files, reading them through the given activity. */
    class LoadSoundList(val activity: Activity) : LocalSoundAction()
}
