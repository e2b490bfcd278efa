/*
 * Edits one device's strong-reminder settings: master switch, sound, vibration, and banner or
 * full-screen style. They are stored with LitePal under the deviceId intent extra. initView wires
 * the views, and initData loads any saved rows into them. The save button, handled in rightClick,
 * updates the matching rows or inserts a new one, then returns the master switch state with result
 * code 500. onClick and onActivityResult keep the two style radios from both being checked.
 */
package com.torrelia.care.viewer.setting.alarmNoticeSetting.strong_reminder

import android.content.ContentValues
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.constraintlayout.widget.Group
import com.torrelia.care.viewer.R
import com.torrelia.care.viewer.utils.AlertPermissionUtils
import com.torrelia.framwork.base.BasicActivity
import com.torrelia.framwork.view.SlideButton
import com.torrelia.hubiotmodule.camera_device.model.StrongReminderModel
import org.litepal.LitePal
import android.widget.ImageView

/**
 * 强提醒设置
 */
class StrongReminderSettingActivity : BasicActivity() {

    //强提醒开关设置Group
    private var strongReminderGroup: Group? = null

    //强提醒开关
    private var strongReminderSwitch: SlideButton? = null

    //声音开关
    private var voiceSwitch: SlideButton? = null

    //振动开关
    private var vibrationSwitch: SlideButton? = null

    //横幅提醒
    private var bannersRemindRadio: AppCompatRadioButton? = null

    //全屏提醒
    private var fullScreenRemindRadio: AppCompatRadioButton? = null
    /**
     * Read from the "deviceId" extra in onCreate and used as the key for every query and insert
     * here. The insert path uses deviceID!!, so saving a new row needs it set.
     */
    private var deviceID: String? = null //设备ID

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(false, R.layout.activity_strong_reminder_layout)
        setTitleContent(R.string.motion_buzzer_label)
        setRightText(R.string.save_btn)
        deviceID = intent.getStringExtra("deviceId")
        initView()
        initData()
    }

    private fun initView() {
        strongReminderGroup = findViewById(R.id.strong_reminder_group)
        strongReminderSwitch = findViewById(R.id.strong_reminder_switch)
        voiceSwitch = findViewById(R.id.voice_switch)
        vibrationSwitch = findViewById(R.id.vibration_switch)
        bannersRemindRadio = findViewById(R.id.banners_remind_radio)
        fullScreenRemindRadio = findViewById(R.id.full_screen_remind_radio)
        val bannersRemindImage = findViewById<ImageView>(R.id.banners_remind_image)
        val strongReminderImage = findViewById<ImageView>(R.id.strong_reminder_image)
        // The detail group is visible only while the master switch is on.
        strongReminderSwitch?.setOnCheckedListener {
            strongReminderGroup?.visibility = if (it) View.VISIBLE else View.GONE
        }
        // Turning the master switch on also turns on sound and vibration; turning it off leaves
        // them as they were.
        strongReminderSwitch?.setOnClickListener { //打开强提醒时同步打开声音和振动
            if (strongReminderSwitch!!.isChecked) {
                voiceSwitch?.isChecked = strongReminderSwitch!!.isChecked
                vibrationSwitch?.isChecked = strongReminderSwitch!!.isChecked
            }
        }
        // Both images and both radios go to onClick, which checks one style and unchecks the
        // other.
        bannersRemindImage.setOnClickListener(this)
        strongReminderImage.setOnClickListener(this)
        fullScreenRemindRadio?.setOnClickListener(this)
        bannersRemindRadio?.setOnClickListener(this)
    }

    /**
     * 初始化数据
     */
    private fun initData() {
        // Every matching row is applied in turn, so with duplicates the views show the last row's
        // values. With no saved row the views keep their layout defaults and the detail group
        // starts hidden.
        if(LitePal.isExist(StrongReminderModel::class.java,"deviceId = ? ",deviceID)){
            val models = LitePal.where("deviceId = ? ",deviceID).find(StrongReminderModel::class.java)
            for (strongReminderModel in models){
                strongReminderSwitch?.isChecked = strongReminderModel.strongReminderSwitch
                voiceSwitch?.isChecked = strongReminderModel.voiceSwitch
                vibrationSwitch?.isChecked = strongReminderModel.vibrationSwitch
                bannersRemindRadio?.isChecked = strongReminderModel.bannersRemindRadio
                fullScreenRemindRadio?.isChecked = strongReminderModel.fullScreenRemindRadio
            }
        }else{
        //如果没有 默认值
            strongReminderGroup?.visibility = View.GONE
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Whatever request returned, full-screen style is selected if checkAlertUtils returns
        // true; otherwise the radios stay as they were.
        if (AlertPermissionUtils.checkAlertUtils(this)) {
            bannersRemindRadio?.isChecked = false
            fullScreenRemindRadio?.isChecked = true
        }
    }

    override fun rightClick(view: View?) {
        // Existing rows are updated in place, so duplicate rows all receive the same values;
        // otherwise one new row is saved. In the update path a missing view gives a null entry,
        // while the insert path requires every view to exist.
        if(LitePal.isExist(StrongReminderModel::class.java,"deviceId = ? ",deviceID)){
            val values = ContentValues()
            values.put("strongReminderSwitch",strongReminderSwitch?.isChecked)
            values.put("voiceSwitch",voiceSwitch?.isChecked)
            values.put("vibrationSwitch",vibrationSwitch?.isChecked)
            values.put("bannersRemindRadio",bannersRemindRadio?.isChecked)
            values.put("fullScreenRemindRadio",fullScreenRemindRadio?.isChecked)
            LitePal.updateAll(StrongReminderModel::class.java, values, "deviceId = ? ", deviceID)
        }else{
            val strongReminderModel = StrongReminderModel(deviceID!!, strongReminderSwitch!!.isChecked,
                voiceSwitch!!.isChecked, vibrationSwitch!!.isChecked, bannersRemindRadio!!.isChecked,
                fullScreenRemindRadio!!.isChecked)
            strongReminderModel.save()
        }
        val intent = Intent()
        // The caller receives the master switch state under "iot_open_flag".
        intent.putExtra("iot_open_flag", strongReminderSwitch!!.isChecked)
        setResult(500, intent)
        finish()
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            // The banner image or radio selects banner style; the full-screen radio or
            // strong_reminder_image selects full-screen style.
            R.id.banners_remind_image, R.id.banners_remind_radio -> {
                bannersRemindRadio?.isChecked = true
                fullScreenRemindRadio?.isChecked = false

            }
            R.id.full_screen_remind_radio, R.id.strong_reminder_image -> {
                bannersRemindRadio?.isChecked = false
                fullScreenRemindRadio?.isChecked = true
            }
        }
    }
}
