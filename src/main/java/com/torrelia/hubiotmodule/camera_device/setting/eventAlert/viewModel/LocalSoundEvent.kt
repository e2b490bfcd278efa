package com.torrelia.hubiotmodule.camera_device.setting.eventAlert.viewModel

import model.RingtoneSoundBean

/**
 * What the local sound view model reports back to its screen.
 */
sealed class LocalSoundEvent {
    /** The scan finished; the list is empty when nothing was found or the scan failed. */
    class SoundListLoaded(val soundList: MutableList<RingtoneSoundBean>) : LocalSoundEvent()
}
