/*
 * Ties a fragment to a LoadingViewModel that drives its UI through the IUIChanged callbacks. The
 * view model is created in onCreate and registered as the fragment's callback target. The fragment
 * answers by showing or dismissing one loading dialog, and showing toasts, on the main thread. A
 * view model shared with other screens only holds this fragment while it is resumed.
 */
package com.torrelia.framwork.baseflow

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.hm.base.utils.ex.ViewModelClassHelper
import com.torrelia.framwork.utiles.DialogUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import toast.ToastUtil

/**
 * Fragment 片段基类
 * @property mViewModel VM
 * @property mActivity AppCompatActivity
 * @property loadingDialogUtil DialogUtil?
 */
open class BaseFlowFragment<VM : LoadingViewModel> : BaseFragment(), IUIChanged {
    /**
     * Must be assigned before onCreate reaches setUIChanged: when createViewModelAuto returns
     * false, a subclass has to set it itself, or the lateinit access throws.
     */
    lateinit var mViewModel: VM
    lateinit var mActivity: AppCompatActivity
    /**
     * Null whenever no dialog is held; dismissDialog always resets it, so the next show builds a
     * new dialog.
     */
    private var loadingDialogUtil: DialogUtil? = null

    override fun dismissLoadingDialog() {
        CoroutineScope(Dispatchers.Main).launch {
            dismissDialog()
        }
    }

    open fun dismissDialog() {
        CoroutineScope(Dispatchers.Main).launch {
            if (loadingDialogUtil != null && !mActivity.isFinishing) {
                loadingDialogUtil?.dismiss()
            }
            loadingDialogUtil = null
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must be an AppCompatActivity, otherwise this cast throws.
        mActivity = context as AppCompatActivity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (createViewModelAuto()) {
            mViewModel = createViewModel()
        }
        mViewModel.setUIChanged(this)
    }

    override fun onDestroyView() {
        if (!isViewModelShared()) {
            mViewModel.setUIChanged(null)
        }
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // A shared view model may be pointed at another screen, so the callback is dropped on
        // pause and set again in onResume.
        if (isViewModelShared()) {
            mViewModel.setUIChanged(null) //共享的VM 暂时清空了回调
        }
    }

    override fun onResume() {
        super.onResume()
        mViewModel.setUIChanged(this)
    }

    open fun createViewModel(): VM {
       return ViewModelProvider(this).get(ViewModelClassHelper.getViewModelClass(this))
    }

    open fun createViewModelAuto(): Boolean {
        return true
    }

    open fun isViewModelShared(): Boolean {
        return false
    }

    open fun progressDialogs() {
        CoroutineScope(Dispatchers.Main).launch {
            if (!mActivity.isFinishing) {
                // An existing dialog is reused, and show is skipped while it is already visible.
                if (loadingDialogUtil == null || loadingDialogUtil?.isShowing() == false) {
                    if (loadingDialogUtil == null) {
                        loadingDialogUtil = DialogUtil.CommonDialogBuilder.create()
                    }
                    loadingDialogUtil?.show(mActivity)
                }
            }
        }
    }

    override fun showLoadingDialog() {
        CoroutineScope(Dispatchers.Main).launch {
            progressDialogs()
        }
    }

    override fun showToast(toastContent: String) {
        CoroutineScope(Dispatchers.Main).launch {
            ToastUtil.show(toastContent)
        }
    }
}
