/*
 * Shows the ways a device can be added for the device type named in the launching intent, and
 * opens the matching setup screen when a row is tapped. onCreate sets the layout, then initData
 * reads the device type and network-config type from the intent extras. initView then builds the
 * row list from the addDeviceModeList getter and binds it to a RecyclerView. That getter reads
 * deviceType, so initData must run before initView. Each row's icon resource id tells the click
 * handler which activity to start, and every launched intent carries configNetworkType unchanged.
 */
package com.torrelia.care.viewer.addDevice.addMode

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torrelia.care.viewer.R
import com.torrelia.care.viewer.add.LanSearchAddActivity
import com.torrelia.care.viewer.add.qrcode.QRAddMainActivity
import com.torrelia.care.viewer.addDevice.addMode.adapter.SelectDeviceAddModeAdapter
import com.torrelia.framwork.base.BasicActivity
import com.torrelia.framwork.callback.ItemClickListener
import com.torrelia.framwork.manager.UmengManager
import com.torrelia.framwork.push.BasicNotificationManager
import api.endpoints.ExtraKeys
import v2.PageFunctionProvider

/**
 * 选择设备添加方式
 *
 */
class SelectDeviceAddModeActivity : BasicActivity() {
    /**
     * This default is replaced in initData by the "device_type" extra. If that extra is missing
     * the value becomes null, the getter's when falls through to its empty else branch, and no
     * rows are shown.
     */
    private var deviceType: String? = "camera_device"
    /**
     * Read with a default of 0 and forwarded as it is to every screen this activity opens.
     */
    private var configNetworkType: Int? = 0
    /**
     * Fixed at true and sent only with the AP-hotspot intent.
     */
    private val apConnectMode : Boolean= true

    /**
     * A computed property, so each read calls PageFunctionProvider again and returns a new list.
     * initView reads it once and hands that list to the adapter.
     */
    private val addDeviceModeList: MutableList<AddDeviceMode>
        get() {
            val pageFunctionModel = PageFunctionProvider.getPageFunctionModel(this)
            val addDeviceModeList: MutableList<AddDeviceMode> = ArrayList()
            // In each branch the order of imgList sets the on-screen order of the rows, and the
            // title and content lists must match it index by index.
            when (deviceType) {
                "camera_device" -> {
                    val imgList= listOf(R.drawable.qr_code_mode_img, R.drawable.ap_mode_img, R.drawable.network_line_mode_img)
                    val titleList= listOf(R.string.add_device_by_qrcode_tips,R.string.add_device_by_ap_tips, R.string.add_device_by_wired_tips)
                    val contentList= listOf(R.string.qr_code_device_added_content,R.string.ap_add_device_content,R.string.network_line_device_content)
                    // A candidate row is kept only when the feature flag for its icon is on. For
                    // example, with getQrCode true, getAPHot false and getLocalAreaNetwork true,
                    // this branch yields two rows: QR code first, then wired.
                    for (i in 0..2){
                        val addDeviceMode: AddDeviceMode? = if (pageFunctionModel.addDeviceFunc.getQrCode() && imgList[i] == R.drawable.qr_code_mode_img) {
                            AddDeviceMode(imgList[i], titleList[i], contentList[i])
                        } else if (pageFunctionModel.addDeviceFunc.getAPHot() && imgList[i] == R.drawable.ap_mode_img) {
                            AddDeviceMode(imgList[i], titleList[i], contentList[i])
                        } else if (pageFunctionModel.addDeviceFunc.getLocalAreaNetwork() && imgList[i] == R.drawable.network_line_mode_img) {
                            AddDeviceMode(imgList[i], titleList[i], contentList[i])
                        } else {
                            null
                        }
                        addDeviceMode?.let { addDeviceModeList.add(it) }
                    }
                }
                "dual_frequency_wifi_device" -> {
                    val imgList= listOf(R.drawable.qr_code_mode_img, R.drawable.ap_mode_img, R.drawable.network_line_mode_img)
                    val titleList= listOf(R.string.add_device_by_qrcode_tips,R.string.add_device_by_ap_tips, R.string.add_device_by_wired_tips)
                    val contentList= listOf(R.string.qr_code_device_added_content,R.string.ap_add_device_content,R.string.network_line_device_content)
                    for (i in 0..2){
                        val addDeviceMode: AddDeviceMode? = if (pageFunctionModel.addDeviceFunc.getQrCode() && imgList[i] == R.drawable.qr_code_mode_img) {
                            AddDeviceMode(imgList[i], titleList[i], contentList[i])
                        } else if (pageFunctionModel.addDeviceFunc.getAPHot() && imgList[i] == R.drawable.ap_mode_img) {
                            AddDeviceMode(imgList[i], titleList[i], contentList[i])
                        } else if (pageFunctionModel.addDeviceFunc.getLocalAreaNetwork() && imgList[i] == R.drawable.network_line_mode_img) {
                            AddDeviceMode(imgList[i], titleList[i], contentList[i])
                        } else {
                            null
                        }
                        addDeviceMode?.let { addDeviceModeList.add(it) }
                    }
                }
                "smart_doorbell" -> {
                    // Only AP and QR code are offered here, with AP listed first, and no wired row
                    // is built whatever the LAN flag says.
                    val imgList= listOf(R.drawable.ap_mode_img,R.drawable.qr_code_mode_img)
                    val titleList= listOf(R.string.add_device_by_ap_tips, R.string.add_device_by_qrcode_tips)
                    val contentList= listOf(R.string.ap_add_device_content,R.string.qr_code_device_added_content, )
                    for (i in 0..1){
                        val addDeviceMode: AddDeviceMode? = if (pageFunctionModel.addDeviceFunc.getQrCode() && imgList[i] == R.drawable.qr_code_mode_img) {
                            AddDeviceMode(imgList[i], titleList[i], contentList[i])
                        } else if (pageFunctionModel.addDeviceFunc.getAPHot() && imgList[i] == R.drawable.ap_mode_img) {
                            AddDeviceMode(imgList[i], titleList[i], contentList[i])
                        } else {
                            null
                        }
                        addDeviceMode?.let { addDeviceModeList.add(it) }
                    }
                }
                "4g_device" -> {
                    // A 4G device is offered a QR-code row and a "scan" row. The scan row uses its
                    // own 4G content strings.
                    val imgList= listOf(R.drawable.qr_code_mode_img, R.drawable.scan_mode_img)
                    val titleList= listOf(R.string.add_device_by_qrcode_tips,R.string.gprs_scan_added)
                    val contentList= listOf(R.string.gprs_device_qr_code_added_content,R.string.gprs_scan_added_tips)
                    for (i in 0..1){
                        val addDeviceMode: AddDeviceMode? = when {
                            pageFunctionModel.addDeviceFunc.getQrCode() && imgList[i] == R.drawable.qr_code_mode_img -> {
                                AddDeviceMode(imgList[i], titleList[i], contentList[i])
                            }
                            pageFunctionModel.addDeviceFunc.getAPHot() && imgList[i] == R.drawable.ap_mode_img -> {
                                AddDeviceMode(imgList[i], titleList[i], contentList[i])
                            }
                            pageFunctionModel.addDeviceFunc.getLocalAreaNetwork() && imgList[i] == R.drawable.network_line_mode_img -> {
                                AddDeviceMode(imgList[i], titleList[i], contentList[i])
                            }
                            // The scan row is shown only when the getLocalAreaNetwork flag is on.
                            pageFunctionModel.addDeviceFunc.getLocalAreaNetwork() && imgList[i] == R.drawable.scan_mode_img -> {
                                AddDeviceMode(imgList[i], titleList[i], contentList[i])
                            }
                            else -> {
                                null
                            }
                        }
                        addDeviceMode?.let { addDeviceModeList.add(it) }
                    }
                }
                else -> {}
            }
            return addDeviceModeList
        }

    private fun initData() {
        // getStringExtra returns null when the extra is absent, which leads to the empty list
        // described above.
        deviceType = intent?.getStringExtra("device_type")
        // Falls back to 0 when the extra is absent.
        configNetworkType = intent?.getIntExtra(ExtraKeys.INTENT_CONFIG_NETWORK_TYPE, 0)

    }

    private fun initView() {
        val rvAddMode: RecyclerView = findViewById(R.id.addDeviceModeList)
        rvAddMode.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        // The list is built here, once. Flag changes made after this point do not affect the rows
        // already bound.
        val addDeviceModeAdapter = SelectDeviceAddModeAdapter(addDeviceModeList)
        addDeviceModeAdapter.setClickListener(object : ItemClickListener<AddDeviceMode?> {
            override fun onItemClick(addDeviceMode: AddDeviceMode?) {
                // Guards against a null item from the adapter's callback; a null tap does nothing.
                if (addDeviceMode == null) return

                        // AddDeviceMode has no separate mode field, so the icon id is the mode
                        // key. A new icon added to the getter also needs a case here, or tapping
                        // its row does nothing.
                        when (addDeviceMode.getAddModeImgRes()) {
                            R.drawable.qr_code_mode_img -> {
                                //扫描二维码添加
                                UmengManager.reportEvent(this@SelectDeviceAddModeActivity,"二维码添加")
                                val intent = Intent(this@SelectDeviceAddModeActivity,
                                    QRAddMainActivity::class.java)
                                intent.putExtra("deviceId", "")
                                intent.putExtra("device_type", deviceType)
                                intent.putExtra(ExtraKeys.INTENT_CONFIG_NETWORK_TYPE, configNetworkType)
                                // QR and AP both open QRAddMainActivity. This "add_device_type"
                                // value, together with ap_connect_mode for AP, is what tells the
                                // two flows apart.
                                intent.putExtra("add_device_type", "qr_add_device_type")
                                startActivity(intent)
                            }

                            R.drawable.ap_mode_img -> {
                                //AP热点添加
                                UmengManager.reportEvent(this@SelectDeviceAddModeActivity,"AP热点添加")
                                // Unlike the QR case, this intent sends no "deviceId" extra, and
                                // it sets ap_connect_mode.
                                val intent = Intent(this@SelectDeviceAddModeActivity, QRAddMainActivity::class.java)
                                intent.putExtra("device_type", deviceType)
                                intent.putExtra("ap_connect_mode", apConnectMode)
                                intent.putExtra(ExtraKeys.INTENT_CONFIG_NETWORK_TYPE, configNetworkType)
                                intent.putExtra("add_device_type", "ap_direct_connection_mode")
                                startActivity(intent)
                            }

                            // The wired path reports no analytics event and passes only the
                            // network-config type, not deviceType.
                            R.drawable.network_line_mode_img -> {
                                //网线添加
                                val lanSearchAddIntent = Intent(this@SelectDeviceAddModeActivity,
                                    LanSearchAddActivity::class.java)
                                lanSearchAddIntent.putExtra(ExtraKeys.INTENT_CONFIG_NETWORK_TYPE, configNetworkType)
                                startActivity(lanSearchAddIntent)
                            }

                            R.drawable.scan_mode_img -> {
                                //扫一扫
                                UmengManager.reportEvent(this@SelectDeviceAddModeActivity,"扫一扫")
                                val intent = Intent(this@SelectDeviceAddModeActivity, QRAddMainActivity::class.java)
                                intent.putExtra("deviceId", "")
                                intent.putExtra(ExtraKeys.INTENT_CONFIG_NETWORK_TYPE, configNetworkType)
                                // The scan path replaces deviceType with a fixed "device_type"
                                // value, so the next screen sees "scan_qr_code_add_device" and not
                                // the 4G type.
                                intent.putExtra("device_type", "scan_qr_code_add_device")
                                startActivity(intent)
                            }
                        }

            }
        })
        // Assigned after the click listener is set, so every bound row already uses this listener.
        rvAddMode.adapter = addDeviceModeAdapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The framework base class takes a Boolean flag along with the layout, and the screen
        // title is set right after it.
        setContentView(false, R.layout.select_device_add_mode_activity)
        setTitleContent(R.string.add_device_style)
        // Must come before initView, because the list getter branches on the deviceType that this
        // call loads.
        initData()
        initView()

    }

    override fun onStart() {
        super.onStart()
        // Sets a shared flag on the notification manager to true each time this screen starts.
        // Nothing in this class sets it back.
        BasicNotificationManager.fullScreenAlert = true
    }


}
