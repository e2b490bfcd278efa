/*
 * Builds and drives the playback speed picker. initRecyclerView fills a vertical RecyclerView with
 * speeds chosen by timeline mode and registers this helper as the adapter's click listener, so
 * taps come back through onItemClick. Selection state lives on the beans and in the adapter's
 * curBean, which setCurrentSpeed and onItemClick both update before redrawing the whole list.
 * Clicks and window closes go on to the listener given to setOnSpeedClickListener.
 */
package com.evlevio.smarthome.viewer.ui.timeline.helper

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.ui.timeline.bean.SpeedSelectBean
import com.evlevio.smarthome.viewer.ui.timeline.callback.OnItemClickLisener

open class SpeedSelectHelper: OnItemClickLisener<SpeedSelectBean> {

    //选择倍速适配器
    private var adapter: SpeedSelectAdapter? = null

    private var context: Context? = null
    private var onSpeedClickListener: OnItemClickLisener<SpeedSelectBean>? = null

    companion object {
        private var instances: SpeedSelectHelper? = null
            @JvmName("newInstances") get() = SpeedSelectHelper()

        fun getInstances(): SpeedSelectHelper? {
            return instances
        }
    }

    /**
     * The list always starts with 1 marked selected and ends with 100, and the loop doubles the
     * speed in between. Mode 1002 gives 1, 2, 4, 8, 16, 100. Mode 1003 stops after three doublings
     * at 1, 2, 4, 8, 100. Any other mode gives just 1, 100.
     */
    private fun getSpeedSelectList(timeLineMode: Int): MutableList<SpeedSelectBean> {
        val list: MutableList<SpeedSelectBean> = ArrayList()
        val speedSelectModel = SpeedSelectBean(1, true)
        list.add(speedSelectModel)
        var multiple = 1 // 倍速
        for (i in 1..4) {
            when (timeLineMode) {
                1002 -> {
                    multiple *= 2
                    list.add(SpeedSelectBean(multiple))
                }
                1003 -> {
                    if (i <= 3) { // 最高支持8倍速
                        multiple *= 2
                        list.add(SpeedSelectBean(multiple))
                    }
                }
            }

        }

        val speedSelectModel100 = SpeedSelectBean(100)
        list.add(speedSelectModel100)

        return list
    }

    /**
     * This must run before setCurrentSpeed or onItemClick can do anything, since both act only
     * through the adapter created here.
     */
    fun initRecyclerView(context: Context, recyclerView: RecyclerView, timeLineMode: Int, currentSpeed: Int) {
        this.context = context
        recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        val list: MutableList<SpeedSelectBean> = getSpeedSelectList(timeLineMode)
        adapter = SpeedSelectAdapter(context, list)
        adapter?.setOnClickLisener(this)
        recyclerView.adapter = adapter
    }

    // 是否支持跳帧播放：当设备sdk版本不低于50724864时为true，否则为false
    fun isSupportJumpFramePlay(deviceId: String): Boolean {
        val deviceVersion = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).deviceInfo.sdkVersion
        var isSupportJumpFramePlay = false
        if (deviceVersion >= 50724864) {
            isSupportJumpFramePlay = true
        }
        return isSupportJumpFramePlay
    }


    override fun onFinishWindow() {
        onSpeedClickListener?.onFinishWindow()
    }

    //设置当前倍速
    fun setCurrentSpeed(speed: Int) {
        // Every bean whose speed equals the argument is selected and the rest are cleared. For
        // example, setCurrentSpeed(4) on the 1003 list leaves only the 4 bean selected. A speed
        // not in the list clears every bean and leaves curBean as it was.
        adapter?.speedList?.let {
            for (item in it) {
                item.isSelect = speed == item.speed
                if(item.isSelect){
                    adapter?.curBean = item
                }
            }
        }
        adapter?.notifyDataSetChanged()
    }

    override fun onItemClick(t: SpeedSelectBean, position: Int) {
        // Tapping the bean that is already current only closes the window. Otherwise the old
        // selection is cleared, the tapped bean is selected and the list is redrawn before the
        // listener gets the bean, with its speed passed in the position argument.
        if (adapter?.curBean != t) {
            val speed = t.speed
            adapter?.speedList?.minus(adapter?.curBean)
            adapter?.curBean?.isSelect = false;
            t.isSelect = true
            adapter?.curBean = t
            adapter?.notifyDataSetChanged()

            onSpeedClickListener?.onItemClick(t, speed)
        } else {
            onSpeedClickListener?.onFinishWindow()
        }
    }

    //设置控制操作的Listener
    fun setOnSpeedClickListener(onSpeedClickListener: OnItemClickLisener<SpeedSelectBean>) {
        this.onSpeedClickListener = onSpeedClickListener
    }
}
