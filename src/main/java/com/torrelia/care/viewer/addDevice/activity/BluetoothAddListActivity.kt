/*
 * The Bluetooth adding list. The Wi-Fi step opens it with the devices the search found
 * ("intent_object_list", as JSON) and the chosen Wi-Fi ("ssid", "wifi_pwd"); it lists them under a
 * header with their count and hands them to BleManager, which adds them one after another (bind
 * code, GATT link, Wi-Fi and bind code written, bind result), and each row follows its device's
 * state and progress. A failed row's retry adds that device again. An added device goes to the
 * naming screen, one at a time while this list is shown, and naming comes back here
 * ("intent_not_goto_main"): the config screens that follow it return with "deviceId",
 * "device_name" and "set_device_name" (NEW_TASK plus CLEAR_TOP), and that row is renamed. The list
 * and BleManager's callback live in the companion object, so they survive the screen being
 * recreated by CLEAR_TOP. A row's edit entry opens the naming screen and its returned name
 * replaces the row's name. The done button ends the session and goes back to the main screen, and
 * so does back.
 */
package com.torrelia.care.viewer.addDevice.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evlevio.smarthome.viewer.api.addDevice.wifi.BleManager
import com.evlevio.smarthome.viewer.bean.BLEModel
import com.evlevio.smarthome.viewer.callback.IAddDeviceCallback
import com.evlevio.smarthome.viewer.constant.BleDeviceStatus
import com.google.gson.Gson
import com.torrelia.care.viewer.R
import com.torrelia.care.viewer.add.DeviceAdditionNamingActivity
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
                } else if (position == BluetoothAddListAdapter.CLICK_ADD_BTN) {
                    addDevice(data)
                    showDevices()
                }
            }
        })
        findViewById<View>(R.id.next_btn).setOnClickListener(this)
        shown = this
        if (savedInstanceState == null) {
            intent.getStringExtra("intent_object_list")?.let { startAdding(it) }
        }
        onDeviceNamed(intent)
    }

    override fun onResume() {
        super.onResume()
        nameNextDevice()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (shown === this) shown = null
    }

    /**
     * A new session: the found devices wait to be added, and BleManager takes them in turn.
     */
    private fun startAdding(found: String) {
        addedDevices.clear()
        addedDevices.addAll(Gson().fromJson(found, Array<BluetoothDeviceModel>::class.java))
        BleManager.getInstance().configWifiInfo(intent.getStringExtra("ssid"), intent.getStringExtra("wifi_pwd"), ADD_TIMEOUT_SECONDS, bleCallback)
        addedDevices.forEach { addDevice(it) }
    }

    private fun addDevice(device: BluetoothDeviceModel) {
        device.addedStatus = BluetoothAddListAdapter.STATUS_TO_BE_ADDED
        BleManager.getInstance().connectBleDeviceByModel(device.macAddress)
    }

    /**
     * Opens the naming screen for the first added device not yet named, while this list is shown.
     */
    private fun nameNextDevice() {
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) return
        val device = addedDevices.firstOrNull { it.addedStatus == BluetoothAddListAdapter.STATUS_ADDED_SUCCESS && !it.isShowEdit } ?: return
        device.isShowEdit = true
        val intent = Intent(this, DeviceAdditionNamingActivity::class.java)
        intent.putExtra("deviceId", device.deviceId)
        intent.putExtra("device_name", device.bluetoothName)
        intent.putExtra("intent_is_add_device", true)
        intent.putExtra("intent_not_goto_main", true)
        startActivity(intent)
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
     * A header row comes first, with the count of the devices while some are being added and then
     * with the count of those added, followed by the devices in the order they were found.
     */
    private fun showDevices() {
        val title = BluetoothDeviceModel()
        title.isTitle = true
        val adding = addedDevices.any { it.addedStatus == BluetoothAddListAdapter.STATUS_ADDING || it.addedStatus == BluetoothAddListAdapter.STATUS_TO_BE_ADDED }
        title.deviceNum = if (adding) addedDevices.size else addedDevices.count { it.addedStatus == BluetoothAddListAdapter.STATUS_ADDED_SUCCESS }
        title.addedStatus = if (adding) BluetoothAddListAdapter.STATUS_ADDING else BluetoothAddListAdapter.STATUS_ADDED_SUCCESS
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
        private const val ADD_TIMEOUT_SECONDS = 120L

        /**
         * The devices of the current session, kept while the screen is recreated.
         */
        private val addedDevices: MutableList<BluetoothDeviceModel> = mutableListOf()

        /**
         * The list on screen, which BleManager's reports redraw.
         */
        private var shown: BluetoothAddListActivity? = null

        private val bleCallback = object : IAddDeviceCallback {
            override fun onBleDeviceStatusChanged(model: BLEModel?) {
                val progress = when (model?.status) {
                    BleDeviceStatus.CREATE_BIND_CODE -> 20
                    BleDeviceStatus.READY_CONNECT_BLE -> 40
                    BleDeviceStatus.CONNECTED_BLE -> 60
                    BleDeviceStatus.WRITE_DATA_SUCCESS -> 80
                    else -> return
                }
                update(model, BluetoothAddListAdapter.STATUS_ADDING) { it.addedProgress = progress }
            }

            override fun onActiveSuccess(model: BLEModel?, deviceId: String?) =
                update(model, BluetoothAddListAdapter.STATUS_ADDED_SUCCESS) { it.deviceId = deviceId }

            override fun onAddedBySelf(model: BLEModel?, deviceId: String?, ownerId: String?) =
                update(model, BluetoothAddListAdapter.STATUS_ALREADY_LISTED)

            override fun onAddedByOther(model: BLEModel?, deviceId: String?, ownerId: String?) =
                update(model, BluetoothAddListAdapter.STATUS_OTHER_ACCOUNT)

            override fun onError(model: BLEModel?, msg: String?) =
                update(model, BluetoothAddListAdapter.STATUS_ADD_FAILED)
        }

        /**
         * BleManager reports from its own threads too: the device's row is set on the main thread.
         */
        private fun update(model: BLEModel?, status: Int, change: (BluetoothDeviceModel) -> Unit = {}) {
            val mac = model?.macAddress
            Handler(Looper.getMainLooper()).post {
                addedDevices.firstOrNull { it.macAddress == mac }?.let {
                    it.addedStatus = status
                    change(it)
                    shown?.showDevices()
                    shown?.nameNextDevice()
                }
            }
        }
    }
}
