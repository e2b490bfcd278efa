/*
 * The list of devices added one after another in this adding session. The config screens that
 * follow the naming step come back here with "deviceId", "device_name" and "set_device_name"
 * (NEW_TASK plus CLEAR_TOP), and that device is put in the list, or renamed there, as added. The
 * list lives in the companion object, so it survives the screen being recreated by CLEAR_TOP. A
 * row's edit entry opens the naming screen and its returned name replaces the row's name. The done
 * button ends the session and goes back to the main screen, and so does back.
 */
package com.torrelia.care.viewer.addDevice.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torrelia.care.viewer.R
import com.torrelia.care.viewer.addDevice.activity.adapter.BluetoothAddListAdapter
import com.torrelia.care.viewer.addDevice.modle.BluetoothDeviceModel
import com.torrelia.framwork.base.BasicActivity
import com.torrelia.framwork.callback.OnItemClickCallback
import com.torrelia.hubiotmodule.camera_device.setting.name.DeviceNamingActivity

class BluetoothAddListActivity : BasicActivity() {

    private val adapter = BluetoothAddListAdapter()

    /**
     * The device whose naming screen is open, so its returned name goes to the right row.
     */
    private var renamingDeviceId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(false, R.layout.activity_bluetooth_add_list)
        setTitleContent(R.string.device_add_title)
        val recyclerView = findViewById<RecyclerView>(R.id.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
        adapter.setItemClickCallback(object : OnItemClickCallback<BluetoothDeviceModel> {
            override fun onItemClick(data: BluetoothDeviceModel, position: Int) {
                if (position == BluetoothAddListAdapter.CLICK_EDIT) {
                    renamingDeviceId = data.deviceId
                    val intent = Intent(this@BluetoothAddListActivity, DeviceNamingActivity::class.java)
                    intent.putExtra("deviceId", data.deviceId)
                    intent.putExtra("device_name", data.bluetoothName)
                    startActivityForResult(intent, REQUEST_RENAME)
                }
            }
        })
        findViewById<View>(R.id.next_btn).setOnClickListener(this)
        onDeviceNamed(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        onDeviceNamed(intent)
    }

    /**
     * Puts the device the intent names into the session list as added, or renames its row.
     */
    private fun onDeviceNamed(intent: Intent) {
        if (intent.getBooleanExtra("set_device_name", false)) {
            setDeviceName(intent.getStringExtra("deviceId"), intent.getStringExtra("device_name"))
        }
        showDevices()
    }

    private fun setDeviceName(deviceId: String?, deviceName: String?) {
        if (deviceId.isNullOrEmpty()) return
        var device = addedDevices.firstOrNull { it.deviceId == deviceId }
        if (device == null) {
            device = BluetoothDeviceModel()
            device.deviceId = deviceId
            device.addedStatus = BluetoothAddListAdapter.STATUS_ADDED_SUCCESS
            device.isShowEdit = true
            addedDevices.add(device)
        }
        if (!deviceName.isNullOrEmpty()) {
            device.bluetoothName = deviceName
        }
    }

    /**
     * A header row with the count comes first, then the devices in the order they were added.
     */
    private fun showDevices() {
        val title = BluetoothDeviceModel()
        title.isTitle = true
        title.deviceNum = addedDevices.size
        title.addedStatus = BluetoothAddListAdapter.STATUS_ADDED_SUCCESS
        val rows = mutableListOf(title)
        rows.addAll(addedDevices)
        adapter.setData(rows)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_RENAME && data != null) {
            setDeviceName(renamingDeviceId, data.getStringExtra("device_name"))
            showDevices()
        }
    }

    override fun onClick(v: View) {
        super.onClick(v)
        if (v.id == R.id.next_btn) {
            goBack()
        }
    }

    /**
     * Ends the adding session: the list is cleared and the main screen is shown.
     */
    override fun goBack() {
        addedDevices.clear()
        backToMainActivity()
        finish()
    }

    override fun onBackPressed() {
        goBack()
    }

    companion object {
        private const val REQUEST_RENAME = 1012

        /**
         * The devices added in the current session, kept while the screen is recreated.
         */
        private val addedDevices: MutableList<BluetoothDeviceModel> = mutableListOf()
    }
}
