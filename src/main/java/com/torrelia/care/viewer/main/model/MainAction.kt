package com.torrelia.care.viewer.main.model

/**
 * Requests the main screen sends to MainViewModel.dispatchAction.
 */
sealed class MainAction {
    /** Reload the device list. */
    object Refresh : MainAction()
}
