/*
 * Lets the user edit the two record-time policies, TIME_RECORD_1 and TIME_RECORD_2, of the device
 * named in the launching intent. onCreate reads the ids and calls initData, which loads the
 * device's record-time policies from the SDK and shows them in startTimeView and endTimeView,
 * building a default for any that is missing. The save button sends both views back to the device,
 * through the old-device protocol or as two separate policy writes. On success the activity
 * returns TIMING_RECORDING with whether either policy is open, then finishes.
 */
package com.torrelia.care.viewer.setting.record

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.api.policy.ITimeRecordPolicy
import com.evlevio.smarthome.viewer.bean.config.TimePolicyBean
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.constant.DefaultPolicyIDEnum
import com.evlevio.smarthome.viewer.constant.RecordTypeTimeEnum
import com.evlevio.smarthome.viewer.old.bean.ScheduleInfo
import com.hm.base.HmBaseApplication
import com.torrelia.care.viewer.R
import com.torrelia.care.viewer.databinding.ActivityRecordTimeBinding
import com.torrelia.care.viewer.main.BaseActivity
import com.torrelia.care.viewer.setting.TimeRecordSettingActivity
import com.torrelia.framwork.utiles.DialogUtil
import callback.DialogActionCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class RecordTimeSettingActivity : BaseActivity() {

    private lateinit var mBinding: ActivityRecordTimeBinding

    private lateinit var mDeviceId: String
    private lateinit var mGroupId: String

    /**
     * Holds the SDK's policies; after initData only entries with the two handled policy ids
     * remain.
     */
    private var timePolicyList: MutableList<TimePolicyBean> = mutableListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityRecordTimeBinding.inflate(LayoutInflater.from(this))
        setContentView(false, mBinding.root)
        setTitleContent(R.string.video_time_setting_title)
        setRightText(R.string.save_btn)
        // Missing extras become empty strings, which are passed straight to the SDK calls.
        mDeviceId = intent.getStringExtra("deviceId") ?: ""
        mGroupId = intent.getStringExtra("groupId") ?: ""
        initData()
    }

    /**
     * 初始化数据
     */
    private fun initData() {
        //获取策略
        timePolicyList = ZJViewerSdk.getInstance().newPolicyInstance(mDeviceId)
            .getTimePolicyInfo() ?: ArrayList()
        // Removing through the iterator avoids a concurrent-modification failure; for example, ids
        // [5, TIME_RECORD_1] leave only [TIME_RECORD_1].
        val iterator = timePolicyList.listIterator()
        while (iterator.hasNext()) {
            val next = iterator.next()
            if (next.policyId != DefaultPolicyIDEnum.TIME_RECORD_1.intValue() &&
                next.policyId != DefaultPolicyIDEnum.TIME_RECORD_2.intValue()
            ) {
                iterator.remove()
            }
        }
        // These flags record which view got a stored policy; if an id appears twice, the later
        // bean overwrites the earlier one in its view.
        var hasRecord1 = false
        var hasRecord2 = false
        if (timePolicyList.size > 0) {
            timePolicyList.forEach {
                when (it.policyId) {
                    DefaultPolicyIDEnum.TIME_RECORD_1.intValue() -> {
                        mBinding.startTimeView.setTimePolicyBean(it)
                        hasRecord1 = true
                    }
                    DefaultPolicyIDEnum.TIME_RECORD_2.intValue() -> {
                        mBinding.endTimeView.setTimePolicyBean(it)
                        hasRecord2 = true
                    }
                    else -> {
                    }
                }
            }
        }
        // The default policy 1 is open and spans 0 to 86399, that is 24*60*60-1, so it ends on the
        // last second of the day; 0x7F sets the seven low bits of weekFlag.
        if (!hasRecord1) {//初始化默认时间策略1
            mBinding.startTimeView.setTimePolicyBean(
                ZJViewerSdk.getInstance().getPolicyFactoryInstance().createTimeRecordPolicy(
                    mDeviceId,
                    ITimeRecordPolicy.Builder()
                        .policyId(DefaultPolicyIDEnum.TIME_RECORD_1.intValue())
                ).timePolicyBean.apply {
                    isOpenFlag = true
                    startTime = 0
                    endTime = 24 * 60 * 60 - 1
                    weekFlag = 0x7F
                }
            )
        }
        if (!hasRecord2) {//初始化默认时间策略2
            mBinding.endTimeView.setTimePolicyBean(
                ZJViewerSdk.getInstance().getPolicyFactoryInstance().createTimeRecordPolicy(
                    mDeviceId,
                    ITimeRecordPolicy.Builder()
                        .policyId(DefaultPolicyIDEnum.TIME_RECORD_2.intValue())
                ).timePolicyBean.apply {
                    // Policy 2's default has the same range and weekFlag as policy 1 but starts
                    // closed.
                    isOpenFlag = false
                    startTime = 0
                    endTime = 24 * 60 * 60 - 1
                    weekFlag = 0x7F
                }
            )
        }
    }

    override fun rightClick(view: View?) {
        super.rightClick(view)
        val startIsOpen = mBinding.startTimeView.openFlag
        val endIsOpen = mBinding.endTimeView.openFlag
        // Recording counts as on when at least one of the two views is open; this value goes back
        // to the caller in the result intent.
        val isOpenRecordTime = startIsOpen || endIsOpen
        val oldInstance = ZJViewerSdk.getInstance().oldInstance
        // Old devices take the whole schedule in one call and skip the confirmation dialog, even
        // when both policies are closed.
        if (oldInstance.isOldDevice(mDeviceId)) {
            // 旧协议走这里设置时间策略
            progressDialogs()
            // The list holds the start view's schedule first, then the end view's.
            val list = ArrayList<ScheduleInfo>()
            list.add(mBinding.startTimeView.getScheduleInfo())
            list.add(mBinding.endTimeView.getScheduleInfo())
            oldInstance.setTimeRecordInfo(mDeviceId, list, object : IResultCallback {
                override fun onSuccess() {
                    val intent = Intent()
                    intent.putExtra("intent_timing_recording", isOpenRecordTime)
                    setResult(TimeRecordSettingActivity.TIMING_RECORDING, intent)
                    dismissDialog()
                    showToast(R.string.warnning_save_successfully)
                    finish()
                }

                // On failure the activity stays open, so the user can press save again.
                override fun onError(errorCode: Int) {
                    dismissDialog()
                    showToast(R.string.warnning_request_failed)
                }

            })
        } else {
            // If both policies are closed, the user must confirm before anything is saved;
            // cancelling saves nothing.
            if (startIsOpen || endIsOpen) {
                saveTimePolicy(startIsOpen, endIsOpen)
            } else {

                showNoOpenRecordTimeDialog {
                    saveTimePolicy(startIsOpen, endIsOpen)
                }
            }
        }
    }

    // 保存开始和结束录制时间策略
    private fun saveTimePolicy(startIsOpen: Boolean, endIsOpen: Boolean) {
        progressDialogs()
        // The two writes run one after the other; if the start write throws, the end write is
        // never attempted.
        CoroutineScope(Dispatchers.Default).launch {
            try {
                val startSuccess = setTimerPolicy(mBinding.startTimeView.getTimePolicyBean())
                val endSuccess = setTimerPolicy(mBinding.endTimeView.getTimePolicyBean())
                // Dialogs, toasts, setResult and finish touch the UI, so they are posted back to
                // the main dispatcher.
                launch(Dispatchers.Main) {
                    if (startSuccess && endSuccess) {
                        val intent = Intent()
                        intent.putExtra("intent_timing_recording", startIsOpen || endIsOpen)
                        setResult(TimeRecordSettingActivity.TIMING_RECORDING, intent)
                        dismissDialog()
                        showToast(R.string.warnning_save_successfully)
                        finish()
                    } else {
                        dismissDialog()
                        showToast(R.string.warnning_request_failed)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                launch(Dispatchers.Main) {
                    dismissDialog()
                    showToast(R.string.warnning_request_failed)
                }
            }
        }
    }

    // 调用sdk接口设置录制定时策略
    private suspend fun setTimerPolicy(timePolicyBean: TimePolicyBean): Boolean =
        suspendCancellableCoroutine {
            ZJViewerSdk.getInstance().newPolicyInstance(mDeviceId)
                .setTimerPolicy(timePolicyBean, object : IResultCallback {
                    override fun onSuccess() {
                        it.resume(true)
                    }

                    override fun onError(errorCode: Int) {
                        it.resumeWithException(IllegalArgumentException("errorCode = $errorCode"))
                    }
                })
        }

    /**
     * The dialog is shown first, and its title, message, button texts and colours are set on the
     * same object afterwards.
     */
    private fun showNoOpenRecordTimeDialog(doConfirm: () -> Unit) {
        val commonDialog = DialogUtil.CommonDialogBuilder.create()
        commonDialog.show(this, object : DialogActionCallback {
            override fun onConfirm() {
                // Runs the save only when the user confirms, then closes the dialog; the save
                // shows its own progress dialog.
                doConfirm.invoke()
                commonDialog.dismiss()
            }

            override fun onCancel() {
                commonDialog.dismiss()
            }
        })
        commonDialog.setTitle(R.string.alert_title)
        val desc =
            HmBaseApplication.getInstance().resources.getString(R.string.close_record_time_tip_desc)
        commonDialog.setMessage(desc)
        commonDialog.setNegativeText(getString(R.string.cancel_btn))
        commonDialog.setPositiveText(getString(R.string.ok_btn))

        commonDialog.setNegativeColor(R.color.color_999999)
        commonDialog.setPositiveColor(R.color.theme_color)
    }
}
