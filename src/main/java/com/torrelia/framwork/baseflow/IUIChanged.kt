package com.torrelia.framwork.baseflow

/** The screen side of a LoadingViewModel: a loading dialog and toasts. */
interface IUIChanged {
    fun showLoadingDialog()

    fun dismissLoadingDialog()

    fun showToast(toastContent: String)
}
