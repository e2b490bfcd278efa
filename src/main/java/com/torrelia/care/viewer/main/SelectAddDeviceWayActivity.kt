/*
 * Shows a list of ways to add a device and opens the screen for the chosen way. onCreate fills the
 * list in initData before initView hands it to the adapter. This activity is registered as the
 * adapter's click listener, so taps come back through onItemClick. Entries flagged by an icon of
 * -1 act as section headers; the rest open the QR code, access point or wired LAN flows.
 */
package com.torrelia.care.viewer.main

import android.content.Intent
import android.os.Bundle
import android.view.Window
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.torrelia.care.modelBean.SelectAddDeviceBean
import com.torrelia.care.viewer.R
import com.torrelia.care.viewer.adapter.SelectAddDeviceAdapter
import com.torrelia.care.viewer.add.LanSearchAddActivity
import com.torrelia.care.viewer.add.ap.direct.ApDirectResetActivity
import com.torrelia.care.viewer.add.qrcode.QRAddMainActivity
import com.torrelia.framwork.manager.UmengManager
import com.torrelia.prompttone.callback.ItemClickListener

class SelectAddDeviceWayActivity : BaseActivity(), ItemClickListener<SelectAddDeviceBean> {
    private var list = arrayListOf<SelectAddDeviceBean>()
   private lateinit var nameList: ArrayList<String>
    private lateinit var iconList: ArrayList<Int>
    /**
     * Read from the launching intent and may be null; only the two QR code branches forward it.
     */
    private var deviceId: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.select_add_device_way_activity)
        // Must run before initView, because the adapter receives the list when it is constructed.
        initData()
        initView()
    }

    private fun initData() {
        deviceId = intent.getStringExtra("deviceId")
        // -1 marks a section header entry rather than a selectable way
        iconList = arrayListOf(
            -1, R.drawable.qr_code_added, R.drawable.ap_direct_added, R.drawable.local_area_network,
            -1, R.drawable.qr_code_added
        )
        nameList = arrayListOf(
            getString(R.string.select_add_wifi_device),
            getString(R.string.add_device_by_qrcode_tips),
            getString(R.string.add_device_by_ap_tips),
            getString(R.string.add_device_by_wired_tips),
            getString(R.string.gprs_device),
            getString(R.string.add_device_by_qrcode_tips)
        )
        val contentList = arrayListOf(
            "",
            getString(R.string.qr_code_device_added_content),
            getString(R.string.ap_add_device_content),
            getString(R.string.network_line_device_content),
            "",
            getString(R.string.qr_code_device_added_content)
        )
        // Relies on iconList, nameList and contentList each holding six entries; a shorter list
        // would throw IndexOutOfBoundsException here.
        for (i in 0..5) {
            // The last argument is true for entries 0 and 4, whose icon is -1, marking them as
            // headers with empty content text.
            val bean = SelectAddDeviceBean(iconList[i], nameList[i], contentList[i], iconList[i] == -1)
            list.add(bean)

        }
    }

    private fun initView() {
        findViewById<RecyclerView>(R.id.recycler_view).layoutManager = LinearLayoutManager(this)
        val selectaddDeviceadapter = SelectAddDeviceAdapter(list)
        selectaddDeviceadapter.setItemClick(this)
        findViewById<RecyclerView>(R.id.recycler_view).adapter = selectaddDeviceadapter
        findViewById<ImageView>(R.id.back_iv).setOnClickListener { finish() }
    }

    override fun onItemClick(bean: SelectAddDeviceBean?) {
        // Throws if the adapter passes null. Cases 1, 2, 3 and 5 match the indices of the
        // non-header entries, so 0 and 4 do nothing.
        when (bean!!.position) {
            1 -> {
                //二维码添加
                val intent1 = Intent(this, QRAddMainActivity::class.java)
                // Only this Wi-Fi QR branch sends qr_setwifi; the other QR branch omits it and
                // passes device_type 4g_device instead.
                intent1.putExtra("qr_setwifi", false)
                intent1.putExtra("deviceId", deviceId)
                intent1.putExtra("device_type", "wifi_device")
                startActivity(intent1)
            }
            2 -> {
                //AP热点添加
                UmengManager.onEvent(this,"AP热点添加")
                val intent = Intent(this, ApDirectResetActivity::class.java)
                startActivity(intent)
            }
            3 -> {
                //局域网添加
                UmengManager.onEvent(this,"局域网添加")
                // Request code 200, but onActivityResult below only calls super, so the result has
                // no effect here.
                startActivityForResult(
                    Intent(this, LanSearchAddActivity::class.java),
                    200
                )
            }
            5 -> {
                //二维码添加
                UmengManager.onEvent(this,"二维码添加")
                val intent = Intent(this, QRAddMainActivity::class.java)
                intent.putExtra("deviceId", deviceId)
                intent.putExtra("device_type", "4g_device")
                startActivity(intent)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }
}
