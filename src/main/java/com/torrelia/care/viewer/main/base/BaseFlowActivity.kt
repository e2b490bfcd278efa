/*
 * Base activity that binds a LoadingViewModel to itself as its IUIChanged receiver, so the view
 * model can show or hide a loading dialog and post toasts. The view model is created in onCreate
 * and attached again on every resume. When it is shared, the link is dropped on pause; otherwise
 * it is dropped only on destroy.
 */
package com.torrelia.care.viewer.main.base

import android.os.Bundle
import com.torrelia.care.viewer.main.BaseActivity
import androidx.lifecycle.ViewModelProvider
import com.hm.base.utils.ex.ViewModelClassHelper
import com.torrelia.framwork.baseflow.IUIChanged
import com.torrelia.framwork.baseflow.LoadingViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import toast.ToastUtil

open class BaseFlowActivity<VM : LoadingViewModel> : BaseActivity(), IUIChanged {
    lateinit var mViewModel: VM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When a subclass returns false here, it must assign mViewModel before calling
        // super.onCreate, or the lateinit access below throws.
        if (createViewModelAuto()) {
            mViewModel = createViewModel()
        }
        mViewModel.setUIChanged(this)
    }

    override fun onPause() {
        super.onPause()
        // A shared view model is detached as soon as this screen leaves the foreground, and
        // onResume attaches it again.
        if(isViewModelShared())
            mViewModel.setUIChanged(null)
    }

    override fun onResume() {
        super.onResume()
        mViewModel.setUIChanged(this)
    }

    override fun onDestroy() {
        if(!isViewModelShared())
            mViewModel.setUIChanged(null)
        super.onDestroy()
    }

    open fun isViewModelShared(): Boolean = false

    open fun createViewModelAuto(): Boolean = true

    @Suppress("UNCHECKED_CAST")
    open fun createViewModel(): VM {
        return ViewModelProvider(this).get(ViewModelClassHelper.getViewModelClass(this)) as VM
    }

    override fun showLoadingDialog() {
        // Posting to Dispatchers.Main lets the view model call these methods from any thread.
        CoroutineScope(Dispatchers.Main).launch {
            progressDialogs()
        }
    }

    override fun dismissLoadingDialog() {
        CoroutineScope(Dispatchers.Main).launch {
            dismissDialog()
        }
    }

    override fun showToast(toastContent: String) {
        CoroutineScope(Dispatchers.Main).launch {
            ToastUtil.show(toastContent)
        }
    }
}
