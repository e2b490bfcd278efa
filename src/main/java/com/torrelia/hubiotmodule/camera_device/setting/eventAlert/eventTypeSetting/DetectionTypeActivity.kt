/*
 * Shows the triggers passed in "intent_event_list" as a vertical list with dividers, then hands
 * the adapter's list back on leaving. The eventTypeList getter rereads the intent extra each time
 * it is read and keeps only beans with a positive eventId. initView wraps that filtered list in a
 * DetectionTypeAdapter. goBack puts the adapter's getModelList result back under the same extra
 * with result code 1038 before the base goBack runs.
 */
package com.torrelia.hubiotmodule.camera_device.setting.eventAlert.eventTypeSetting

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evlevio.smarthome.viewer.bean.config.TriggerInfoBean
import com.torrelia.framwork.base.BasicActivity
import com.torrelia.hubiotmodule.R
import com.torrelia.hubiotmodule.camera_device.setting.eventAlert.eventTypeSetting.adapter.DetectionTypeAdapter

class DetectionTypeActivity : BasicActivity() {
    private var detectionTypeList: RecyclerView? = null
    private var detectionTypeAdapter: DetectionTypeAdapter? = null
    /**
     * Refilled from the intent each time eventTypeList is read.
     */
    private var triggerList: Array<Parcelable>? = null
    // Only triggers with a positive event id are listed
    private val eventTypeList: MutableList<TriggerInfoBean>
        get() {
            triggerList = intent.getParcelableArrayExtra("intent_event_list")
            val beans: MutableList<TriggerInfoBean> = ArrayList<TriggerInfoBean>()
            triggerList?.forEach { bean ->
                bean as TriggerInfoBean
                if (bean.eventId > 0) {
                    beans.add(bean)
                }
            }
            return beans
        }


    private fun initView() {
        detectionTypeList = findViewById(R.id.detection_type_list)
        detectionTypeList?.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        detectionTypeAdapter = DetectionTypeAdapter(eventTypeList)
        detectionTypeList?.adapter = detectionTypeAdapter
        detectionTypeList?.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
    }

    override fun goBack() {
        val triggerList = detectionTypeAdapter?.getModelList()
        val intent = Intent()
        // The list is turned into an array because the extra is read and written as a Parcelable
        // array.
        intent.putExtra("intent_event_list", triggerList?.toTypedArray())
        setResult(1038, intent)
        super.goBack()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(false, R.layout.activity_detection_type)
        setTitleContent(R.string.ai_detection_type)
        initView()
    }

}
