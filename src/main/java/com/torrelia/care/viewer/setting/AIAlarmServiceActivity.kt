/*
 * Lists the AI alarm events stored in a device's inner IoT configuration and lets the user turn
 * each one on or off. onCreate fetches the InnerIoTBean for the requested AI type through
 * ZJViewerSdk, parses its buss JSON into bussEventList and hands that list's events to the
 * adapter. Toggling a row changes that item's openFlag, and onItemCheckedChanged then writes the
 * whole list back as JSON. Because the adapter and bussEventList hold the same item objects, a
 * rebind shows the saved or restored flags.
 */
package com.torrelia.care.viewer.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.bean.buss.AIAlarmEventItem
import com.evlevio.smarthome.viewer.bean.buss.AIAlarmEventList
import com.evlevio.smarthome.viewer.bean.config.InnerIoTBean
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum
import com.evlevio.smarthome.viewer.constant.EventTypeID
import com.google.gson.Gson
import com.torrelia.care.viewer.R
import com.torrelia.care.viewer.databinding.AiAlarmServiceActivityBinding
import com.torrelia.framwork.base.BasicActivity
import toast.ToastUtil

class AIAlarmServiceActivity : BasicActivity() {
    private lateinit var mBinding: AiAlarmServiceActivityBinding
    private var mAdapter: BaseQuickAdapter<AIAlarmEventItem, BaseViewHolder>? = null
    private var innerIoTBean: InnerIoTBean? = null
    /**
     * Parsed form of the bean's buss JSON. It is both what the adapter displays and what gets
     * serialized back on every toggle, so the adapter must keep working on these same item
     * objects.
     */
    private var bussEventList: AIAlarmEventList? = null

    private var deviceId = ""
    private var serviceId = 0
    /**
     * Integer form of an AIIoTTypeEnum value; 0 when the extra is absent.
     */
    private var aiIotType = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = AiAlarmServiceActivityBinding.inflate(LayoutInflater.from(this))
        setContentView(mBinding.root)

        deviceId = intent.getStringExtra("deviceId").orEmpty()
        serviceId = intent.getIntExtra("serviceId", 0)
        aiIotType = intent.getIntExtra("ai_iot_type", 0)
        innerIoTBean =
            ZJViewerSdk.getInstance().newIoTInstance(deviceId)
                .getInnerIoTBean(AIIoTTypeEnum.valueOfInt(aiIotType))

        // A null buss becomes an empty string through orEmpty, and Gson parses that to null rather
        // than throwing, which leaves bussEventList null.
        bussEventList =
            Gson().fromJson(innerIoTBean?.buss.orEmpty(), AIAlarmEventList::class.java)
        // Falls back to a new empty list, so the screen shows no rows instead of failing when
        // nothing was parsed.
        val eventList = bussEventList?.eventList ?: mutableListOf()
        mBinding.backBtn.setOnClickListener {
            finish()
        }
        mBinding.aiAlarmRv.layoutManager = LinearLayoutManager(this@AIAlarmServiceActivity)
        mAdapter =
            object : BaseQuickAdapter<AIAlarmEventItem, BaseViewHolder>(R.layout.ai_alarm_service_item, eventList) {

                override fun convert(holder: BaseViewHolder, item: AIAlarmEventItem) {
                    val serviceName = holder.getView<TextView>(R.id.serviceName)
                    val serviceDesc = holder.getView<TextView>(R.id.serviceDesc)
                    val openSwitch = holder.getView<SwitchCompat>(R.id.openSwitch)
                    // Captured at bind time and reused by the listener below, so the index is this
                    // row's place in eventList as of its last bind.
                    val position = holder.bindingAdapterPosition
                    // 先移除旧监听，避免回显开关状态时触发保存
                    openSwitch.setOnCheckedChangeListener(null)
                    // Only the string "1" shows as on; any other value shows as off.
                    openSwitch.isChecked = item.openFlag.equals("1")

                    openSwitch?.setOnCheckedChangeListener { _, checked ->
                        onItemCheckedChanged(position, checked)
                    }
                    // Seven child-recognition IDs share one label; an ID not listed here sets
                    // neither text.
                    when (item.eventID.toInt()) {
                        //儿童识别
                        109600,
                        109601,
                        109602,
                        109603,
                        109604,
                        109605,
                        109606, -> {
                            serviceName.text = context.resources.getString(R.string.children_identification)
                            serviceDesc.text = context.resources.getString(R.string.children_identification_desc)
                        }
                        //老人识别
                        109700 -> {
                            serviceName.text = context.resources.getString(R.string.old_man_identification)
                            serviceDesc.text = context.resources.getString(R.string.old_man_identification_desc)
                        }
                        //车辆识别
                        108300 -> {
                            serviceName.text = context.resources.getString(R.string.aibox_type_check_car)
                            serviceDesc.text = context.resources.getString(R.string.car_identification_desc)
                        }
                        EventTypeID.PET_IDENTIFICATION -> {
                            //宠物识别
                            serviceName.text = context.resources.getString(R.string.pet_identification)
                            serviceDesc.text = context.resources.getString(R.string.pet_identification_desc)
                        }
                        109800 -> {
                            //智能告警
                            serviceName.text = context.resources.getString(R.string.intelligent_alarm)
                            serviceDesc.text = context.resources.getString(R.string.ai_identification_desc)
                        }
                    }
                }

            }
        mBinding.aiAlarmRv.adapter = mAdapter
    }

    /**
     * Updates the flag before saving so the list sent matches the switch, then sends the whole
     * event list rather than just this item. For example, switching row 2 off sets
     * eventList[2].openFlag to "0", and the JSON carries every other row's flag unchanged. Returns
     * without saving if the bean or the parsed list is missing.
     */
    fun onItemCheckedChanged(position: Int, checked: Boolean) {
        val mInnerIoTBean = innerIoTBean ?: return
        val eventList = bussEventList ?: return
        eventList.eventList?.get(position)?.let {
            if (checked) {
                it.openFlag = "1"
            } else {
                it.openFlag = "0"
            }
        }
        // The dialog stays up until one of the callbacks below dismisses it.
        progressDialogs()
        ZJViewerSdk.getInstance().newIoTInstance(deviceId).setInIoTBuss(mInnerIoTBean.ioTType,
            mInnerIoTBean.ioTId, Gson().toJson(bussEventList), object : IResultCallback {
            override fun onError(code: Int) {
                // Puts back the flag from before the toggle. The rebind from notifyDataSetChanged
                // then moves the switch back, and because the listener is removed during binding,
                // this does not start another save.
                bussEventList?.eventList?.get(position)?.let {
                    if (checked) {
                        it.openFlag = "0"
                    } else {
                        it.openFlag = "1"
                    }
                }
                ToastUtil.showToast(R.string.save_faild)
                mAdapter?.notifyDataSetChanged()
                dismissDialog()
            }

            override fun onSuccess() {
                // Rebinds so every row, and the position its listener captured, reflects the saved
                // list.
                mAdapter?.notifyDataSetChanged()
                dismissDialog()
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
    }

}
