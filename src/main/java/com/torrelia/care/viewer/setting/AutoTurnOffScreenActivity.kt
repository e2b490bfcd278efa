/*
 * Shows the auto screen-off durations for one device as a list and sends the chosen one to the
 * device. onCreate parses the options from the app config JSON and labels them by position from
 * the auto_screen_time array. It marks the entry whose seconds equal the manager's current
 * screenTime. A click selects exactly one row, shows the loading dialog and hands the choice to
 * ScreenTimeCallback, which ends the request.
 */
package com.torrelia.care.viewer.setting

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evlevio.smarthome.viewer.tools.RvsVideoManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.hm.base.HmBaseApplication
import com.torrelia.care.viewer.R
import com.torrelia.care.viewer.main.BaseActivity
import com.torrelia.framwork.utiles.DialogUtil
import config.AppConfigReader

class AutoTurnOffScreenActivity: BaseActivity() {

    private lateinit var autoTurnOffRV: RecyclerView

    private lateinit var deviceId: String

    var mLoadingDialog: DialogUtil? = null

    private lateinit var rvsVideoManager: RvsVideoManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(false, R.layout.activity_auto_turn_off_screen)
        setTitleContent(R.string.title_text_pause_screen)
        mLoadingDialog = DialogUtil.getInstance()
        deviceId = intent.getStringExtra("deviceId").toString()
        rvsVideoManager = RvsVideoManager(deviceId)
        autoTurnOffRV = findViewById(R.id.autoTurnOffRV)

        val content = AppConfigReader.readString(HmBaseApplication.getInstance())

        val listType = object : TypeToken<MutableList<AutoScreenData>>() {}.type

        val dataSource: MutableList<AutoScreenData> = Gson().fromJson(content, listType)

        val list = resources.getStringArray(R.array.auto_screen_time)
        // Labels pair with entries by index, so entries past the array's end keep their parsed
        // desc. If seconds repeat, several entries can start selected.
        dataSource.forEachIndexed { index, data ->
            if (index < list.size) {
                data.desc = list[index]
            }

            if (data.seconds == rvsVideoManager.screenTime) {
                data.isSelected = true
            }
        }

        val adapter = object : BaseQuickAdapter<AutoScreenData, BaseViewHolder>(R.layout.item_auto_turn_off_screen, dataSource) {
            override fun convert(holder: BaseViewHolder, item: AutoScreenData) {
                holder.setGone(R.id.autoSelectedIv, !item.isSelected)
                // A desc equal to the literal checked here shows the localized never text; any
                // other desc is shown as it is.
                holder.setText(R.id.autoTurnOffTimeTv, if (item.desc == "永不")  getString(R.string.text_never) else item.desc)
            }
        }

// 设置布局管理器
        autoTurnOffRV.layoutManager = LinearLayoutManager(this)

        autoTurnOffRV.adapter = adapter

        // Only the clicked row stays selected, so notifyDataSetChanged redraws every row.
        adapter.setOnItemClickListener { adapter, view, position ->
            dataSource.forEachIndexed { index, data ->
                data.isSelected = index == position
            }

            val itemData = dataSource[position]

            adapter.notifyDataSetChanged()


            // The dialog stays up until ScreenTimeCallback dismisses it on success or error.
            mLoadingDialog?.show(this)

            //发送指令，设置自动息屏时间，秒
            rvsVideoManager.setRVSVideoScreenTime(itemData.seconds, ScreenTimeCallback(this, itemData))

        }




    }
}
