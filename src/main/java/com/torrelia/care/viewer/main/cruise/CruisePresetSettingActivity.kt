/*
 * Lets the user choose and order which of a device's preset points a cruise uses. The list shows
 * the selected presets, then an empty PresetModel, then the remaining presets fetched from the
 * SDK. Long-press dragging reorders rows. Selected presets come in through the
 * "cruise_preset_set_list" extra and are removed from the available ones, so initData must run
 * before that step. Saving returns the rows before the adapter's lineIndex under the same extra,
 * with result code 4.
 */
package com.torrelia.care.viewer.main.cruise

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.api.preset.PresetManager
import com.torrelia.care.viewer.R
import com.torrelia.framwork.base.BaseVmActivity
import com.torrelia.hubiotmodule.camera_device.setting.entity.PresetModel
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import com.yanzhenjie.recyclerview.touch.OnItemMoveListener
import ext.init
import java.util.Collections

/**
 * 巡航-预设点设置
 *
 */
class CruisePresetSettingActivity : BaseVmActivity<CruisePresetSettingViewModel>() {
    /**
     * Assigned in initData; stays null until then.
     */
    private var presetManager: PresetManager? = null
    private lateinit var mPresetAdapter: PresetSettingAdapter
    /**
     * Set in onCreate before initView runs, because initData reads it; a missing extra gives an
     * empty string.
     */
    private lateinit var deviceId: String

    override fun createObserver() {

    }


    /**
     * Appends one PresetModel per SDK preset, built from its picture id, name, preset id and z
     * coordinate as a string; a null or empty list adds nothing. It never clears availablePresets
     * first.
     */
    fun initData() {
        presetManager = ZJViewerSdk.getInstance().getPresetInstance(this)
        val presetDataList = presetManager?.getPresetList(deviceId)
        presetDataList?.takeIf { it.isNotEmpty() }?.let {
            it.forEach { item ->
                mViewModel.availablePresets.add(
                    PresetModel(
                        item.picId, deviceId, item.name, false, item.presetId,
                        item.presetPoint.z.toString()
                    )
                )
            }
        }


    }

    /**
     * Row order is selected presets, then one empty PresetModel, then available presets. With two
     * selected and three available, the list has six rows and the empty one is at index 2.
     */
    fun initRecyclerView() {
        val presetList =
            mutableListOf<PresetModel>().apply {
                this.addAll(mViewModel.selectedPresets)
                this.add(
                    PresetModel()
                )
                this.addAll(mViewModel.availablePresets)
            }
        mPresetAdapter = PresetSettingAdapter(presetList)
        findViewById<SwipeRecyclerView>(R.id.recycler_preset).init(
            LinearLayoutManager(this),
            mPresetAdapter
        )
        //开启拖拽排序功能
        findViewById<SwipeRecyclerView>(R.id.recycler_preset).setLongPressDragEnabled(true)
        //设置拖拽移动监听
        findViewById<SwipeRecyclerView>(R.id.recycler_preset).setOnItemMoveListener(object :
            OnItemMoveListener {
            // Refuses to drag the row at lineIndex. Any other row can move to any target position.
            override fun onItemMove(srcHolder: RecyclerView.ViewHolder?, targetHolder: RecyclerView.ViewHolder?): Boolean {
                val adapter = mPresetAdapter
                // 检测范围
                if (srcHolder!!.layoutPosition == adapter.lineIndex) {
                    return false
                }
                val fromPosition = srcHolder.layoutPosition
                val toPosition = targetHolder!!.layoutPosition
                // 更换元素 更新ui
                if (fromPosition < toPosition) {// 分情况 往下拉 需要延后插入资源
                    // Dragging down from 1 to 3 swaps (1,2) then (2,3): the item ends at 3, and
                    // the two rows it passed each shift up by one.
                    for (i in fromPosition until toPosition) {
                        Collections.swap(adapter.data, i, i + 1)
                    }
                } else {// 往上拉 得提前插入资源
                    // Dragging up from 3 to 1 swaps (3,2) then (2,1), which mirrors the downward
                    // case.
                    for (i in fromPosition downTo toPosition + 1) {
                        Collections.swap(adapter.data, i, i - 1)
                    }
                }
                adapter.notifyItemMoved(fromPosition, toPosition)
                // Rebinds the moved row so it is redrawn at its new position.
                adapter.notifyItemChanged(toPosition)
                return true
            }

            override fun onItemDismiss(srcHolder: RecyclerView.ViewHolder?) {
            }
        })
    }


    fun initView() {
        initData()

        // removeAll matches items with PresetModel's equals, so a selected preset is removed from
        // the available list only if it compares equal to that entry.
        intent?.getParcelableArrayListExtra<PresetModel>("cruise_preset_set_list")
            ?.let {
                mViewModel.selectedPresets.clear()
                mViewModel.selectedPresets.addAll(it)
                mViewModel.availablePresets.removeAll(it)
            }
        initRecyclerView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(false, R.layout.activity_cruise_preset)
        setRightText(R.string.save_btn)
        deviceId = intent?.getStringExtra("deviceId").orEmpty()
        setTitleContent(R.string.preset_function_intelligent_patrol_path)
        initView()
    }

    /**
     * Empties both shared lists, because initData and initView add to them without resetting.
     */
    override fun onDestroy() {
        super.onDestroy()
        mViewModel.selectedPresets.clear()
        mViewModel.availablePresets.clear()
    }

    override fun rightClick(v: View?) {
        val presetList =
            ArrayList<PresetModel>().apply {
                // subList(0, lineIndex) keeps indices below lineIndex; with lineIndex 2 it returns
                // rows 0 and 1. The rows are copied into an ArrayList because that is the type the
                // extra needs.
                this.addAll(mPresetAdapter.data.subList(0, mPresetAdapter.lineIndex))
            }
        Intent().also {
            it.putParcelableArrayListExtra("cruise_preset_set_list", presetList)
        }.also {
            setResult(4, it)
            finish()
        }
    }
}
