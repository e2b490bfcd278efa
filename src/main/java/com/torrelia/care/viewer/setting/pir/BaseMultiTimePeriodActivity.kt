/*
 * Base screen for a device's list of detection time periods, generic over its view model. onCreate
 * builds the view model, whose class is resolved from the type argument, shows the period list
 * layout, calls initView, which sets up the list and routes taps to the subclass hooks, and then
 * calls createObserver.
 */
package com.torrelia.care.viewer.setting.pir

import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.hm.base.utils.ex.ViewModelClassHelper
import com.torrelia.framwork.base.BaseViewModel
import com.torrelia.care.viewer.R
import com.torrelia.care.viewer.databinding.ActivityDetectDurationBinding
import com.torrelia.care.viewer.main.BaseActivity
import com.torrelia.care.viewer.setting.bean.DetectDurationItem

abstract class BaseMultiTimePeriodActivity<VM : BaseViewModel> : BaseActivity() {

    lateinit var mViewModel: VM

    lateinit var mAdapter: DetectDurationAdapter

    var deviceId : String = ""

    private lateinit var mViewBind: ActivityDetectDurationBinding


    // Resolves the concrete view model class from the generic type argument.
    private fun createViewModel(): VM {
        return ViewModelProvider(this).get(ViewModelClassHelper.getViewModelClass(this))
    }

    open fun initView(savedInstanceState: Bundle?) {
        // Defaults to an empty string when the extra is missing.
        deviceId = intent.getStringExtra("deviceId") ?: ""
        var title = intent.getStringExtra("title")

        mViewBind.timeDurationRv.layoutManager = LinearLayoutManager(this)
        mAdapter = DetectDurationAdapter()
        mViewBind.timeDurationRv.adapter = mAdapter

        mAdapter.setOnItemClickListener { adapter, view, position ->
            var type = mAdapter.data[position].type
            var locked = mAdapter.data[position].isLocked()
            // Locked rows are ignored unless their type is 1. For example, a locked type-2 row
            // does nothing, while a locked type-1 row still reaches onClickItemType.
            if (locked && type != 1) {
                return@setOnItemClickListener
            }
            onClickItemType(mAdapter.data[position])
        }

        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.changeBtn) {
                onClickChangeBtn()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is created before createObserver runs, so subclasses can observe it
        // there.
        mViewModel = createViewModel()
        mViewBind = ActivityDetectDurationBinding.inflate(LayoutInflater.from(this))
        setContentView(false, mViewBind.root)
        initView(savedInstanceState)
        createObserver()
    }

    abstract fun createObserver()

    abstract fun onClickItemType(itemData: DetectDurationItem)

    abstract fun onClickChangeBtn()
}
