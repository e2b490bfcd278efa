package com.torrelia.framwork.baseflow

import androidx.lifecycle.ViewModel

/**
 * A view model that can show and hide its screen's loading dialog and post toasts through the
 * IUIChanged the screen attaches; with none attached the calls do nothing.
 */
open class LoadingViewModel : ViewModel() {

    private var uiChanged: IUIChanged? = null

    fun setUIChanged(changed: IUIChanged?) {
        uiChanged = changed
    }

    fun showLoading() {
        uiChanged?.showLoadingDialog()
    }

    fun hideLoading() {
        uiChanged?.dismissLoadingDialog()
    }

    fun showToast(content: String) {
        uiChanged?.showToast(content)
    }

    override fun onCleared() {
        uiChanged = null
        super.onCleared()
    }
}
