/*
 * Shows and edits when PIR detection is active for one device: either all day, or a list of custom
 * time periods. The period list comes in through the launching intent. Index 0 is always the
 * all-day entry, and the remaining entries are the custom periods. Taps on the two list rows
 * update openFlag on every entry and save the whole list through PirDetectHelper. Editing custom
 * periods is handed to PIRCustomPeriodListActivity, and its result reloads the list. On back, the
 * list is rebuilt and returned to the caller with result code 9111.
 */
package com.torrelia.care.viewer.setting.pir

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evlevio.smarthome.viewer.bean.buss.AlarmTimeDuration
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.hm.base.HmBaseApplication
import com.torrelia.care.viewer.R
import com.torrelia.care.viewer.main.BaseActivity
import com.torrelia.care.viewer.setting.bean.DetectDurationItem
import com.torrelia.care.viewer.utils.AlarmDaysFormatter

class PIRDetectDurationActivity : BaseActivity() {

    /**
     * Full list as last received or saved: entry 0 is the all-day period and any further entries
     * are custom.
     */
    private var customPeriodData: Intent? = null
    private var deviceId = ""
    private lateinit var mAdapter: DetectDurationAdapter
    private lateinit var vTimeRv: RecyclerView
    private val detectPeriods: ArrayList<AlarmTimeDuration> = ArrayList()
    /**
     * Custom periods only: a copy of detectPeriods from index 1 onward, rebuilt by
     * parsePeriodsData.
     */
    private val diyDetectPeriods: ArrayList<AlarmTimeDuration> = ArrayList()
    private var pirDetectHelper: PirDetectHelper? = null
    /**
     * Registered as a field so it exists before the activity starts. The result code is not
     * checked: any returned data replaces both lists and redraws the rows.
     */
    private val customPeriod = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if (it.data != null) {
            parsePeriodsData(it.data?.getParcelableArrayListExtra("detectPeriods"))
            mAdapter.setNewInstance(getDurationPageData())
        }
    }

    /**
     * Builds exactly two rows: all-day (type 0) and custom (type 1). Only one row can show as on,
     * because the custom row is on only when the all-day entry is off.
     */
    private fun getDurationPageData(): MutableList<DetectDurationItem> {
        var isOn = false
        if (detectPeriods.isNotEmpty() && detectPeriods.size > 0) {
            isOn = detectPeriods[0].isOpen
        }
        val detectDurationAdapterData = mutableListOf<DetectDurationItem>()
        detectDurationAdapterData.add(
            DetectDurationItem(
                HmBaseApplication.getInstance().getString(R.string.all_day),
                HmBaseApplication.getInstance().getString(R.string.setting_all_day_desc),
                isOn, false, 0
            )
        )
        // Example: with three periods and detectPeriods[0].isOpen false, the custom row is on and
        // its text has two lines.
        val diyOpen = !isOn && diyDetectPeriods.isNotEmpty()
        var customPeriod = HmBaseApplication.getInstance().getString(R.string.setting_custom_period_desc)
        val stringBuilder = StringBuilder()
        // Each custom period becomes one "time,days" line, with lines separated by newlines.
        for ((i, item) in diyDetectPeriods.withIndex()) {
            val time = AlarmTimeFormatter.formatTime(item)
            val days = AlarmDaysFormatter.formatDays(item)
            if (i > 0) {
                stringBuilder.append("\n")
            }
            stringBuilder.append(time).append(",").append(days)
        }
        var hasDetail = false
        // With no custom periods, the row keeps the generic description and hasDetail stays false.
        if (stringBuilder.isNotEmpty()) {
            customPeriod = stringBuilder.toString()
            hasDetail = true
        }
        detectDurationAdapterData.add(
            DetectDurationItem(
                HmBaseApplication.getInstance().getString(R.string.setting_custom_period), customPeriod,
                diyOpen, hasDetail, type = 1
            )
        )
        return detectDurationAdapterData
    }

    /**
     * 解析返回时间段list
     * */
    private fun parsePeriodsData(periodsData: ArrayList<AlarmTimeDuration>?) {
        // A null or empty result is ignored, so the previous lists stay as they were.
        if (periodsData.isNullOrEmpty()) {
            return
        }
        detectPeriods.clear()
        detectPeriods.addAll(periodsData)
        // A single entry means only the all-day period exists, so the custom list is emptied.
        if (detectPeriods.size == 1) {
            diyDetectPeriods.clear()
        } else if (detectPeriods.size > 1) {
            diyDetectPeriods.clear()
            diyDetectPeriods.addAll(detectPeriods.subList(1, detectPeriods.size))
        }
    }

    /**
     *  保存自定义时间段
     * */
    private fun saveDiyTimePeriodList() {
        // Switches to custom mode: the all-day entry gets flag 0 and every custom entry gets flag
        // 1.
        for (index in detectPeriods.indices) {
            detectPeriods[index].openFlag = if (index == 0) 0 else 1
        }
        progressDialogs()
        pirDetectHelper?.saveDetectPeriods(detectPeriods, object : IResultCallback {
            override fun onSuccess() {
                mAdapter.setNewInstance(getDurationPageData())
                dismissDialog()
            }

            // On failure, the flags go back to the all-day pattern and the rows are redrawn to
            // match.
            override fun onError(p0: Int) {
                for (index in detectPeriods.indices) {
                    detectPeriods[index].openFlag = if (index == 0) 1 else 0
                }
                mAdapter.setNewInstance(getDurationPageData())
                dismissDialog()
            }

        })
    }

    /**
     * Requires at least one period. detectPeriods[0] throws if the intent supplied none.
     */
    override fun goBack() {
        val newPeriods = ArrayList<AlarmTimeDuration>()
        newPeriods.add(detectPeriods[0])
        newPeriods.addAll(this.diyDetectPeriods)
        val intent = Intent()
        intent.putExtra("detectPeriods", newPeriods)
        // 9111 is the result code the caller receives with the rebuilt list.
        setResult(9111, intent)
        super.goBack()
    }

    fun initView() {
        deviceId = intent.getStringExtra("deviceId") ?: ""
        pirDetectHelper = PirDetectHelper(deviceId)
        // This must run before the adapter gets its first data, because getDurationPageData reads
        // both lists.
        parsePeriodsData(intent.getParcelableArrayListExtra("detectPeriods"))
        vTimeRv = findViewById(R.id.timeDurationRv)
        vTimeRv.run {
            layoutManager = LinearLayoutManager(this@PIRDetectDurationActivity)
            mAdapter = DetectDurationAdapter()
            adapter = mAdapter
        }
        mAdapter.run {
            setOnItemClickListener { adapter, _, position ->
                val itemData = (adapter.data[position] as DetectDurationItem)
                // Ignores rows that have detail text, unless they are the custom row. The all-day
                // row is built with hasDetail false, so it always passes.
                if (itemData.hasDetail && itemData.type != 1) {
                    return@setOnItemClickListener
                }
                onClickItemType(itemData)
            }
            // The change button always opens the custom-period editor, whatever mode is current.
            setOnItemChildClickListener { _, view, _ ->
                if (view.id == R.id.changeBtn) {
                    onClickChangeBtn()
                }
            }
            setNewInstance(getDurationPageData())
        }
    }

    fun onClickChangeBtn() {
        val customIntent = Intent()
        customIntent.setClass(this, PIRCustomPeriodListActivity::class.java)
        customIntent.putExtra("title", HmBaseApplication.getInstance().getString(R.string.detect_duration))
        customIntent.putExtra("deviceId", deviceId)
        // Passes the full list, including the all-day entry, so the editor can return a complete
        // replacement.
        customIntent.putParcelableArrayListExtra("detectPeriods", detectPeriods)
        customPeriod.launch(customIntent)
    }

    fun onClickItemType(itemData: DetectDurationItem) {
        when (itemData.type) {
            // type 为0：全天
            0 ->{
                // Switches to all-day mode: entry 0 gets flag 1 and every custom entry gets flag
                // 0.
                for (index in detectPeriods.indices) {
                    detectPeriods[index].openFlag = if (index == 0) 1 else 0
                }
                progressDialogs()
                pirDetectHelper?.saveDetectPeriods(detectPeriods, object : IResultCallback {
                    override fun onSuccess() {
                        mAdapter.setNewInstance(getDurationPageData())
                        dismissDialog()
                    }

                    // On failure, the custom-mode flags are restored, the reverse of the step
                    // above.
                    override fun onError(p0: Int) {
                        for (index in detectPeriods.indices) {
                            detectPeriods[index].openFlag = if (index == 0) 0 else 1
                        }
                        mAdapter.setNewInstance(getDurationPageData())
                        dismissDialog()
                    }

                })
            }
            1 -> {
                // The row's selected state decides the action. An unselected row with detail is
                // saved as custom mode. Any other tap opens the editor instead.
                if (!itemData.selected && itemData.hasDetail) {
                    saveDiyTimePeriodList()
                } else {
                    val customIntent = Intent()
                    customIntent.setClass(this, PIRCustomPeriodListActivity::class.java)
                    customIntent.putExtra("title", HmBaseApplication.getInstance().getString(R.string.detect_duration))
                    customIntent.putExtra("deviceId", deviceId)
                    customIntent.putParcelableArrayListExtra("detectPeriods", detectPeriods)
                    customPeriod.launch(customIntent)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(false, R.layout.activity_detect_duration)
        setTitleContent(R.string.detect_duration)
        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the helper when the activity is destroyed. Any save still in progress may then
        // complete after this point.
        pirDetectHelper?.release()
    }

    override fun onResume() {
        super.onResume()
    }
}
