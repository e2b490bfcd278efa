/*
 * Activity base that, in onCreate after the superclass setup, gets the subclass's ViewModel from
 * ViewModelProvider and only then calls createObserver, so subclasses can use mViewModel there.
 */
package com.torrelia.framwork.base

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.hm.base.utils.ex.ViewModelClassHelper

/**
 * ViewModelActivity 基类 ，把ViewModel 注入进来
 */
abstract class BaseVmActivity<VM : BaseViewModel> : BasicActivity() {

    /**
     * Unset until onCreate runs, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mViewModel: VM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewModel = createViewModel()
        createObserver()
    }

    /**
     * 通过clazz实例化ViewModel
     *
     * @return VM
     */
    private fun createViewModel(): VM {
        return ViewModelProvider(this)[ViewModelClassHelper.getViewModelClass(this)]
    }

    abstract fun createObserver()

}
