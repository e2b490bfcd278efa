/*
 * Lets the user edit a notification schedule held in a NoticeTimeModel passed in as the
 * "push_time_param" extra: a start and end time of day counted in seconds, plus a week flag.
 * initData reads the model, and initView seeds the two time wheels from it and wires their
 * listeners, which write each pick back into the model and its label. Tapping a row toggles its
 * collapsible panel, and opening one panel collapses the other. The repeat row opens
 * TimeWeekSelectActivity and takes back a new week flag. Saving checks that start precedes end,
 * then returns the model with result code 400 and finishes.
 */
package com.torrelia.hubiotmodule.camera_device.setting.time_select

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.github.gzuliyujiang.wheelpicker.entity.TimeEntity
import com.torrelia.framwork.base.BasicActivity
import com.torrelia.framwork.utiles.KdToast
import com.torrelia.hubiotmodule.R
import com.torrelia.hubiotmodule.camera_device.model.NoticeTimeModel
import com.torrelia.hubiotmodule.databinding.ActivityNoticeTimeLayoutBinding
import w8.WeekFormatter

class SettingTimeSelectActivity : BasicActivity() {
    /**
     * Null when no model was passed; every write to it uses a safe call, so edits then only change
     * the labels, and the returned extra stays null.
     */
    private var noticeTimeModel: NoticeTimeModel? = null
    private lateinit var dataBinding: ActivityNoticeTimeLayoutBinding

    companion object {
        /**
         * Result code handed back on save; callers read it through getSelectTimeResult to match
         * the returned result.
         */
        private val SELECT_TIME_RESULT: Int = 400
        fun getSelectTimeResult(): Int {
            return SELECT_TIME_RESULT
        }
    }
    /**
     * Registered as a field initializer so the launcher exists before the activity starts, as the
     * Activity Result API requires. Only the week picker's own result code is acted on; any other
     * result code leaves the flag unchanged.
     */
    var activityStart: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == TimeWeekSelectActivity.TIME_WEEK_SELECT_RESULT) {
            val data = result.data
            // The flag comes back as a string and is parsed to Int both for the model and for
            // WeekFormatter, which supplies the text of startTimeText.
            data?.getStringExtra("week_select_list_key")?.let {
                noticeTimeModel?.weekFlag = it.toInt()
                dataBinding.startTimeText.text = WeekFormatter.format(it.toInt())
            }

        }
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.lin_time_start -> clickStartTime()
            R.id.lin_time_end -> clickEndTime()
            R.id.lin_time_repeat -> goWeekSelect()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated without a parent and handed to the base class's setContentView; the activity
        // variable gives the layout access to this activity.
        dataBinding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_notice_time_layout, null, false)
        dataBinding.activity = this
        setContentView(false, dataBinding.root)
        setTitleContent(R.string.preset_function_intelligent_time_settings1)
        setRightText(R.string.save_btn)
        // initData must run before initView, which seeds the wheels from the model that initData
        // loads.
        initData()
        initView()
        initEvent()
    }

    private fun initEvent() {

    }

    private fun goWeekSelect() {
        var intent = Intent(this, TimeWeekSelectActivity::class.java)
        // The current flag goes out under the same key the result comes back on; 127 is sent when
        // there is no model.
        intent.putExtra("week_select_list_key" ,noticeTimeModel?.weekFlag?:127)
        activityStart.launch(intent)
    }

    private fun clickEndTime() {
        // The end panel is timeSetLayout; a second tap while it is open collapses it.
        if (dataBinding.timeSetLayout.visibility == View.VISIBLE) {
            closeEndSelectTime()
        } else {
            dataBinding.endTimeLayout.setBackground(ContextCompat.getDrawable(this,
                R.drawable.round13_top_radius_grey_stroke_bg))
            var animation =
                AnimationUtils.loadAnimation(this, R.anim.top_in)
            dataBinding.timeSetLayout.animation = animation
            dataBinding.timeSetLayout.visibility = View.VISIBLE
            dataBinding.timeSetIcon.setImageResource(R.mipmap.expand)
            // This check always passes because visibility was just set, so opening the end panel
            // always collapses the start panel.
            if (dataBinding.timeSetLayout.visibility == View.VISIBLE) {
                closeSelectStartTime()
            }
        }
    }

    private fun clickStartTime() {
        // The start panel is startTimeLayout, framed by repeatLayout and marked by repeatIcon.
        if (dataBinding.startTimeLayout.visibility == View.VISIBLE) {
            closeSelectTime()
        } else {
            dataBinding.repeatLayout.setBackground(ContextCompat.getDrawable(this,
                R.drawable.round13_top_radius_grey_stroke_bg))
            var animation =
                AnimationUtils.loadAnimation(this, R.anim.top_in)
            dataBinding.startTimeLayout.animation = animation
            dataBinding.startTimeLayout.visibility = View.VISIBLE
            dataBinding.repeatIcon.setImageResource(R.mipmap.expand)
            // Collapses the end panel only if it is open, so at most one panel shows at a time.
            if (dataBinding.timeSetLayout.visibility == View.VISIBLE) {
                closeSelectEndTime()
            }
        }
    }

    /**
     * Restores the rounded background, plays top_out, hides the end panel and puts back the
     * next_grey icon; closeSelectEndTime performs the same steps.
     */
    private fun closeEndSelectTime() {
            dataBinding.endTimeLayout.setBackground(ContextCompat.getDrawable(this,
                R.drawable.round13_radius_grey_bg))
            var animation =
                AnimationUtils.loadAnimation(this, R.anim.top_out)
            dataBinding.timeSetLayout.animation = animation
            dataBinding.timeSetLayout.visibility = View.GONE
            dataBinding.timeSetIcon.setImageResource(R.mipmap.next_grey)
    }

    private fun closeSelectEndTime() {
        dataBinding.endTimeLayout.setBackground(ContextCompat.getDrawable(baseContext,
            R.drawable.round13_radius_grey_bg))
        var animation =
            AnimationUtils.loadAnimation(this, R.anim.top_out)
        dataBinding.timeSetLayout.animation = animation
        dataBinding.timeSetLayout.visibility = View.GONE
        dataBinding.timeSetIcon.setImageResource(R.mipmap.next_grey)
    }

    /**
     * Same steps as closeSelectTime, applied to the start panel.
     */
    private fun closeSelectStartTime() {
        dataBinding.repeatLayout.setBackground(ContextCompat.getDrawable(this,
            R.drawable.round13_radius_grey_bg))
        var animation =
            AnimationUtils.loadAnimation(this, R.anim.top_out)
        dataBinding.startTimeLayout.animation = animation
        dataBinding.startTimeLayout.visibility = View.GONE
        dataBinding.repeatIcon.setImageResource(R.mipmap.next_grey)
    }

    private fun closeSelectTime() {
        dataBinding.repeatLayout.setBackground(ContextCompat.getDrawable(this,
            R.drawable.round13_radius_grey_bg))
        var animation =
            AnimationUtils.loadAnimation(this, R.anim.top_out)
        dataBinding.startTimeLayout.animation = animation
        dataBinding.startTimeLayout.visibility = View.GONE
        dataBinding.repeatIcon.setImageResource(R.mipmap.next_grey)
    }

    private fun initData() {
        // Stays null when the extra is absent, which initView handles by showing 00:00 on both
        // wheels.
        noticeTimeModel = intent.getParcelableExtra("push_time_param")
    }

    fun initView() {
        if (noticeTimeModel != null) {
            val timeEntity = TimeEntity()
            // Seconds of day are split into hour and minute: 30600 gives 510 minutes, so minute 30
            // and hour 8, shown as 08:30.
            val minute: Int = noticeTimeModel!!.startTime / 60 % 60
            val hour: Int = noticeTimeModel!!.startTime / 60 / 60
            timeEntity.hour = hour
            timeEntity.minute = minute
            dataBinding.startTimeWheel.setDefaultValue(timeEntity)
            dataBinding.endTimeText.text = getHour(hour) + ":" + getMinute(minute)
            // 86400 would give hour 24, so the model itself is lowered to 86399, which reads as
            // 23:59; this change stays in the model and is returned on save even if the end wheel
            // is never touched.
            if (noticeTimeModel!!.endTime == 86400) {
                //00:00问题处理
                noticeTimeModel!!.endTime = noticeTimeModel!!.endTime - 1
            }
            val endTimeEntity = TimeEntity()
            // By this point endTime is never 86400, since it was just lowered, so the plain value
            // is divided: 86399 gives 1439 minutes, minute 59 and hour 23.
            val endMinute: Int =
                (if (noticeTimeModel!!.endTime == 86400) noticeTimeModel!!.endTime - 1 else noticeTimeModel!!.endTime) / 60 % 60
            val endHour: Int =
                (if (noticeTimeModel!!.endTime == 86400) noticeTimeModel!!.endTime - 1 else noticeTimeModel!!.endTime) / 60 / 60
            endTimeEntity.hour = endHour
            endTimeEntity.minute = endMinute
            dataBinding.endTimeWheel.setDefaultValue(endTimeEntity)
            dataBinding.timeSetTitleText.text = getHour(endHour) + ":" + getMinute(endMinute)
        } else {
            val timeEntity = TimeEntity()
            timeEntity.hour = 0
            timeEntity.minute = 0
            dataBinding.startTimeWheel.setDefaultValue(timeEntity)
            dataBinding.endTimeWheel.setDefaultValue(timeEntity)
            dataBinding.endTimeText.text = getHour(0) + ":" + getMinute(0)
            dataBinding.timeSetTitleText.text = getHour(0) + ":" + getMinute(0)
        }
        dataBinding.startTimeWheel.hourLabelView.text = ":"
        // The wheel's seconds are dropped, so a picked 23:59 is stored as 86340, and a re-picked
        // end can no longer reach 86399.
        dataBinding.startTimeWheel.setOnTimeSelectedListener { hour, minute, second ->
            noticeTimeModel?.startTime = hour * 60 * 60 + minute * 60
            dataBinding.endTimeText.text = getHour(hour) + ":" + getMinute(minute)
        }
        dataBinding.endTimeWheel.hourLabelView.text = ":"
        dataBinding.endTimeWheel.setOnTimeSelectedListener { hour, minute, second ->
            noticeTimeModel?.endTime = hour * 60 * 60 + minute * 60
            dataBinding.timeSetTitleText.text = getHour(hour) + ":" + getMinute(minute)
        }
    }

    /**
     * 获取小时的时间字符串
     *
     * @param hour 小时
     */
    private fun getHour(hour: Int): String {
        // Pads to two digits: 7 gives "07", while 12 stays "12".
        return if (hour < 10) {
            "0$hour"
        } else hour.toString()
    }

    /**
     * 获取分钟的时间字符串
     *
     * @param minute 分钟
     */
    private fun getMinute(minute: Int): String {
        return if (minute < 10) {
            "0$minute"
        } else minute.toString()
    }

    override fun rightClick(v: View?) {
        // The screen closes only when setResult accepts the range; otherwise it stays open with
        // the toast shown.
        if (setResult()) {
            finish()
        }
    }

    /** Sets the result and answers true; a refused range answers false and the screen stays open. */
    private fun setResult(): Boolean {
        // Equal times are refused as well, so 08:00 to 08:00 fails. With no model, the check is
        // skipped and a null extra is returned.
        if (noticeTimeModel != null && noticeTimeModel!!.startTime >= noticeTimeModel!!.endTime) {
            KdToast.showFaildToast(getString(R.string.client_alarm_time_end_less_than_start))
            return false
        }
        val intent = Intent()
        intent.putExtra("push_time_param", noticeTimeModel)
        // Calls the platform's setResult(int, Intent), not this no-argument overload.
        setResult(SELECT_TIME_RESULT, intent)
        return true
    }

}
