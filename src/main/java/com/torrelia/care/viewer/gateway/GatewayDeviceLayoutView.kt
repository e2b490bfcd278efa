/*
 * Shows a titled three-column grid of gateways and, when there is exactly one gateway, its IoT
 * sensors. Rows are built from GatewayIotManager's gateway list. Each Device becomes a
 * GatewayDeviceBean whose online state comes from DeviceManager, and getIotList adds the child
 * count and, for a single gateway, the child rows. The view registers pageCallback with
 * GatewayIotManager under its class name, so a change reported there rebuilds the list. It
 * registers on construction and on attach, and unregisters on detach.
 */
package com.torrelia.care.viewer.gateway

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.MainThread
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import callback.ImageHeightCallback
import com.evlevio.smarthome.viewer.constant.DeviceStatusEnum
import com.evlevio.smarthome.viewer.constant.DeviceTypeEnum
import com.torrelia.care.viewer.R
import com.torrelia.framwork.bean.Device
import com.torrelia.framwork.bean.GatewayDeviceBean
import com.torrelia.framwork.manager.DeviceManager
import com.torrelia.framwork.manager.GatewayIotManager
import com.torrelia.framwork.utiles.DensityUtils
import com.torrelia.framwork.view.GridLayoutManagerDivider

class GatewayDeviceLayoutView : LinearLayout {

    private var smartDevicesCount: TextView? = null
    
    private var listView: RecyclerView? = null

    private var adapter: AdapterGatewayDeviceList? = null

    private val arrayList: ArrayList<GatewayDeviceBean> = ArrayList()

    private val pageCallback = object : ImageHeightCallback {
        override fun onChanged() {
            setGatewayDeviceList()
        }
    }

    /**
     * Builds rows in gateway order. Two gateways give [g0, g1] with only their child counts set,
     * while one gateway with three sensors gives [g0, s1, s2, s3]. Child rows are appended only in
     * the single-gateway case, so add(i, bean) always lands at the end of the list.
     */
    private fun getGatewayDeviceList(gatewayDevices: List<Device>): List<GatewayDeviceBean> {
        val temp = ArrayList<GatewayDeviceBean>()
        if (gatewayDevices.isNotEmpty()) {
            for (i in gatewayDevices.indices) {
                val bean = GatewayDeviceBean()
                var device = gatewayDevices[i]
                bean.deviceName = device.deviceName
                bean.groupID = device.groupId
                val deviceStatus = DeviceManager.getInstance().getDeviceStatus(device.deviceId)
                // Any status other than OFFLINE counts as online.
                bean.deviceStatus = (DeviceStatusEnum.OFFLINE.intValue() != deviceStatus)
                bean.deviceType = DeviceTypeEnum.GATEWAY.intValue()
                bean.deviceId = device.deviceId
                temp.add(i, bean)
                getIotList(bean, temp, gatewayDevices)
            }
        }
        return temp
    }

    private fun getIotList(
        bean: GatewayDeviceBean, temp: ArrayList<GatewayDeviceBean>, gatewayDevices: List<Device>,
    ) {
        // childDeviceCount is set for every gateway, and the gateway row shows it even when the
        // sensors themselves are not listed.
        val iotDevices = GatewayIotManager.instance.loadIotDevices(bean.deviceId)
        bean.childDeviceCount = iotDevices.size
        if (gatewayDevices.size == 1 && iotDevices.isNotEmpty()) {
            temp.addAll(iotDevices)
        }

    }


    constructor(context: Context?) : super(context) {
        inflaterView(context)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        inflaterView(context)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        inflaterView(context)
    }

    /**
     * The constructors accept a null context, but the !! uses below throw if it is null.
     */
    private fun inflaterView(context: Context?) {
        @SuppressLint("InflateParams") val view =
            LayoutInflater.from(context).inflate(R.layout.gateway_device_list_layout, null, false)
        smartDevicesCount = view.findViewById(R.id.smart_devices_count)
        listView = view.findViewById(com.torrelia.care.R.id.recycler_view)
        addView(view)
        listView?.layoutManager = GridLayoutManager(context, 3, RecyclerView.VERTICAL, false)
        listView?.isNestedScrollingEnabled = false
        // The divider uses color_F7F7F7 and two 8dp spacing values, converted to pixels for the
        // screen density.
        listView?.addItemDecoration(
            GridLayoutManagerDivider(
                ContextCompat.getColor(context!!, R.color.color_F7F7F7),
                DensityUtils.dp2px(context, 8f),
                DensityUtils.dp2px(context, 8f),
                false
            )
        )
        adapter = AdapterGatewayDeviceList(context!!)
        adapter?.setItemClickListener(GatewayItemClickListener(context))
        listView?.adapter = adapter
        GatewayIotManager.instance
            .addPage(GatewayDeviceLayoutView::class.java.name, pageCallback)
        // post defers the first fill to the view's message queue, so it runs after construction
        // has finished.
        post(Runnable { setGatewayDeviceList() })
    }

    // The callback is dropped when the view leaves its window and registered again when it comes
    // back, so the manager neither keeps nor updates the view of a closed screen.
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        GatewayIotManager.instance.addPage(GatewayDeviceLayoutView::class.java.name, pageCallback)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        GatewayIotManager.instance.removePage(GatewayDeviceLayoutView::class.java.name)
    }

    fun notifyDataSetChanged() {
        setGatewayDeviceList()
        adapter?.notifyDataSetChanged()
    }

    @MainThread
    fun setGatewayDeviceList() {
        val gatewayDeviceList = GatewayIotManager.instance.getGatewayDeviceList()
        // A null or empty gateway list skips the update, so the grid and the count keep whatever
        // they showed before.
        if (!gatewayDeviceList.isNullOrEmpty()) {
            val arrayList = getGatewayDeviceList(gatewayDeviceList.toList())

            // The count covers gateways and listed sensors, so one gateway with three sensors
            // gives " (4)".
            smartDevicesCount?.text = context?.getString(R.string.add_gateway_device) + " (" + arrayList.size + ")"
            adapter?.replaceDevices(arrayList)
        }
    }


}
