/*
 * Lists the device types that can be added as a sectioned three-column grid. It turns a tapped
 * type into an intent for mode selection, QR add or LAN search. The groups come from the shared
 * AddDeviceViewModel, one AddDeviceTypeSection per map entry, with this activity as the click
 * listener. The title bar's right image starts a QR scan once camera permission is granted, and
 * the AP direct layout opens QR add in AP mode.
 */
package com.torrelia.care.viewer.addDevice

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.LinearLayout
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import api.endpoints.ExtraKeys
import com.torrelia.care.viewer.R
import com.torrelia.care.viewer.add.LanSearchAddActivity
import com.torrelia.care.viewer.add.qrcode.QRAddMainActivity
import com.torrelia.care.viewer.addDevice.addMode.SelectDeviceAddModeActivity
import com.torrelia.care.viewer.addDevice.modle.AddDeviceTypeModle
import com.torrelia.care.viewer.addDevice.section.AddDeviceTypeSection
import com.torrelia.care.viewer.addDevice.viewModel.AddDeviceViewModel
import com.torrelia.care.viewer.main.BaseActivity
import com.torrelia.care.viewer.main.CaptureOneActivity
import com.torrelia.framwork.base.BasicActivity
import com.torrelia.framwork.manager.UmengManager
import location.LocationSettingsHelper
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter

class AddSelectDeviceTypeActivity : BasicActivity() , AddDeviceTypeSection.ClickListener,View.OnClickListener{
    private lateinit var sectionedAdapter:SectionedRecyclerViewAdapter
    /**
     * Assigned in onCreate before initView runs, because initView dereferences it with !!.
     */
    private var viewModle:AddDeviceViewModel? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        setContentView(true,R.layout.add_select_device_type_activity)


        setRightImg(R.mipmap.scan_qr_img)
        viewModle = AddDeviceViewModel.getInstance()
        initView()
        initEvent()
    }

    private fun initView() {
        setTitleContent(R.string.device_add_title)
        sectionedAdapter = SectionedRecyclerViewAdapter()
        // Each map entry becomes one section, added in the map's iteration order, so the grid
        // shows groups in that order.
        for ((key, deviceList) in viewModle!!.getDeviceTypeGroups(this).entries.iterator()){
            sectionedAdapter.addSection(AddDeviceTypeSection(key, deviceList, this))
        }

        val gridLayoutManager = GridLayoutManager(this, 3)

        // Headers take all 3 spans so each section starts on its own row, and items take 1. A
        // section with 4 types therefore fills one row of three plus one item on the next row.
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int =
                when (sectionedAdapter.getSectionItemViewType(position)) {
                    SectionedRecyclerViewAdapter.VIEW_TYPE_HEADER -> 3
                    else -> 1
                }
        }


        findViewById<RecyclerView>(R.id.recyclerview).layoutManager = gridLayoutManager

        findViewById<RecyclerView>(R.id.recyclerview).adapter = sectionedAdapter



    }

    /**
     * The only reaction here is a toast with the section title.
     */
    override fun onHeaderMoreButtonClicked(section: AddDeviceTypeSection, sectionAdapterPosition: Int) {
        Toast.makeText(this, section.title, Toast.LENGTH_SHORT).show()
    }

    override fun onItemRootViewClicked(item: AddDeviceTypeModle, itemAdapterPosition: Int) {
        // MAGNETIC_DOOR, DOORBELL, SMOKE_SENSOR, BODY_INFRARED_SENSOR, GAS_SENSOR and
        // PICTURE_DOORBELL fall through to the empty else branch, so tapping them does nothing.
        when(item.deviceType){
            AddDeviceTypeEnum.WIFI_CAMERA -> {
                val intent=Intent(this, SelectDeviceAddModeActivity::class.java)
                intent.putExtra("qr_setwifi",false)
                intent.putExtra("deviceId","")
                intent.putExtra("device_type","camera_device")
                startActivity(intent)
            }
            // The only branch that logs an analytics event. Unlike WIFI_CAMERA, it sends no
            // qr_setwifi extra.
            AddDeviceTypeEnum.CAMERA_4G -> {
                UmengManager.onEvent(this, "二维码添加")
                val intent = Intent(this, SelectDeviceAddModeActivity::class.java)
                intent.putExtra("deviceId", "")
                intent.putExtra("device_type", "4g_device")
                startActivity(intent)
            }
            // Skips mode selection and opens QR add directly, with scan_frequency set to false.
            AddDeviceTypeEnum.MULTIFUNCTIONNAL_GATEWAY->{
                val intent = Intent(this, QRAddMainActivity::class.java)
                //多功能网关 跳转到 配网页面
                intent.putExtra("scan_frequency", false)
                intent.putExtra("device_type", "Multifunctionnal_Gateway")
                startActivity(intent)
            }
            // Same extras as WIFI_CAMERA, plus network config type 2 under the ExtraKeys key.
            AddDeviceTypeEnum.DUAL_FREQUENCY_WIFI_DEVICE -> {
                val intent=Intent(this, SelectDeviceAddModeActivity::class.java)
                intent.putExtra("qr_setwifi",false)
                intent.putExtra("deviceId","")
                intent.putExtra(ExtraKeys.INTENT_CONFIG_NETWORK_TYPE, 2)
                intent.putExtra("device_type","dual_frequency_wifi_device")
                startActivity(intent)
            }
            // Uses the same wifi_device tag as the Wi-Fi path, but goes straight to QR add and
            // marks add_device_type for QR adding.
            AddDeviceTypeEnum.LOW_POWER_CAMERA -> {
                //扫码添加设备
                val intent = Intent(this, QRAddMainActivity::class.java)
                    intent.putExtra("qr_setwifi", false)
                    intent.putExtra("deviceId", "")
                    intent.putExtra("device_type", "wifi_device")
                    intent.putExtra("add_device_type", "qr_add_device_type")
                    startActivity(intent)

            }
            // Sends no deviceId extra, unlike the low-power branch.
            AddDeviceTypeEnum.VISUAL_DOORBELL -> {
                val intent = Intent(this, QRAddMainActivity::class.java)
                intent.putExtra("qr_setwifi", false)
                intent.putExtra("device_type", "Visual_doorbell_device")
                intent.putExtra("add_device_type", "qr_add_device_type")
                startActivity(intent)
            }
            // NVRs are added through LAN search rather than QR or mode selection.
            AddDeviceTypeEnum.NVR_DEVICE -> {
                val intent = Intent(this, LanSearchAddActivity::class.java)
                intent.putExtra("device_type", "nvr_device")
                startActivity(intent)
            }
            // Passes ap_direct_connection_mode as the add mode to mode selection. The AP direct
            // button instead passes the same value as device_type to QR add.
            AddDeviceTypeEnum.SMART_DOORBELL -> {
                val intent=Intent(this, SelectDeviceAddModeActivity::class.java)
                intent.putExtra("add_device_type", "ap_direct_connection_mode")
                intent.putExtra("device_type","smart_doorbell")
                startActivity(intent)
            }
            else -> {

            }
        }
        "  ${item.name} ${item.deviceType}"

    }

    override fun rightClick(v: View?) {
        // The camera-permission text is stored in BaseActivity's shared static field before the
        // request. It stays there for any later reader of that field.
        BaseActivity.content = getString(R.string.permission_camera)
        LocationSettingsHelper.requestPermission(this, Manifest.permission.CAMERA) {
            // The callback can run after the activity has started finishing, and this check stops
            // it from launching a scan screen in that case.
            if (!this.isFinishing) {
                UmengManager.onEvent(this, "扫一扫")
                val intent = Intent()
                intent.setClass(this, CaptureOneActivity::class.java)
                intent.putExtra("qrcode_type", 3)
                startActivity(intent)
            }
        }
    }

    private fun initEvent() {
        findViewById<LinearLayout>(R.id.ap_direct_layout).setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when(v.id) {
            com.torrelia.pay.R.id.back_btn -> finish()
            // Unlike the grid branches, this skips mode selection and goes straight to QR add.
            com.torrelia.care.viewerpro.R.id.ap_direct_layout -> {
                UmengManager.onEvent(this, "AP热点添加")
                val intent = Intent(this, QRAddMainActivity::class.java)
                intent.putExtra("device_type", "ap_direct_connection_mode")
                startActivity(intent)
            }
        }
    }
}
