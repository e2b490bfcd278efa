/*
 * Feeds each NVR sub-device into its own LiveVideoView row, passing along shared ids and
 * callbacks. Callers set the NVR and sub-device ids and the callbacks through the setters, then
 * call setSubDevices, which redraws all rows. Each bind pushes the current values into that row's
 * view. The setters other than setSubDevices do not trigger a redraw, so a value set after binding
 * reaches a row only when that row is bound again.
 */
package com.torrelia.hubiotmodule.nvrDevice.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evlevio.smarthome.viewer.api.ui.ZJMediaRenderView
import com.evlevio.smarthome.viewer.bean.config.NvrSubDevInfoBean
import com.torrelia.hubiotmodule.R
import com.torrelia.hubiotmodule.callback.IResultCallback
import com.torrelia.hubiotmodule.callback.LiveVideoFristFrameCallback
import com.torrelia.hubiotmodule.callback.OnGestureCallback
import com.torrelia.hubiotmodule.nvrDevice.video.LiveVideoView

class SubDeviceListAdapter : RecyclerView.Adapter<SubDeviceListAdapter.ViewHolder>() {
    /**
     * Items to show, one video view per bean; setSubDevices replaces them as a whole.
     */
    private var subDevices: MutableList<NvrSubDevInfoBean> = ArrayList()
    private var frameCallback: LiveVideoFristFrameCallback? = null
    private var gestureCallback: OnGestureCallback<LiveVideoView>? = null
    private var talkVolumeCallback: ZJMediaRenderView.TalkVolumeCallback? = null
    private var addedSubdeviceCallback: IResultCallback<NvrSubDevInfoBean>? = null
    /**
     * These two ids are the same for every row; only the bean differs by position.
     */
    private var deviceId: String? = null
    private var subDeviceId: String? = null
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val liveVideoView: LiveVideoView = itemView.findViewById(R.id.live_video_view)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(
                R.layout.play_sub_device_item_layout,
                parent,
                false
            )
        return ViewHolder(view)
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int
    ) {
        val subDeviceInfo = subDevices[position]
        holder.liveVideoView.setDeviceId(
            deviceId,
            subDeviceId,
            subDeviceInfo
        )
        holder.liveVideoView.setFirstVideoFrameCallback(frameCallback)
        // Tags the view with its bean, so code that holds only the view can find which sub-device
        // it shows.
        holder.liveVideoView.tag = subDeviceInfo
        // The callbacks are passed through as they are, null included, and the same instances go
        // to every row.
        holder.liveVideoView.setOnGestureCallback(gestureCallback)
        holder.liveVideoView.setTalkVolumeCallback(talkVolumeCallback)
        holder.liveVideoView.setAddedSubdeviceCallback(addedSubdeviceCallback)
    }

    override fun getItemCount(): Int {
        return subDevices.size
    }

    /**
     * Copies the given items, so later changes to the caller's list are not seen until this is
     * called again.
     */
    fun setSubDevices(dataList: List<NvrSubDevInfoBean>) {
        subDevices.clear()
        subDevices.addAll(dataList)
        notifyDataSetChanged()
    }

    fun setDeviceIds(
        deviceId: String?,
        subDeviceId: String?
    ) {
        this.deviceId = deviceId
        this.subDeviceId = subDeviceId
    }

    fun setFirstFrameCallback(frameCallback: LiveVideoFristFrameCallback?) {
        this.frameCallback = frameCallback
    }

    fun setGestureCallback(gestureCallback: OnGestureCallback<LiveVideoView>?) {
        this.gestureCallback = gestureCallback
    }

    fun setTalkVolumeCallback(talkVolumeCallback: ZJMediaRenderView.TalkVolumeCallback?) {
        this.talkVolumeCallback = talkVolumeCallback
    }

    fun setAddedSubdeviceCallback(addedSubdeviceCallback: IResultCallback<NvrSubDevInfoBean>?) {
        this.addedSubdeviceCallback = addedSubdeviceCallback
    }
}
