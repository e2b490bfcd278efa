/*
 * Shows a light's brightness and colour-temperature sliders together with a grid of saved scenes,
 * and pushes each change to the device. show() calls loadData(true), which reads the light bean's
 * prop and buss, fills the scene list and sliders, and keeps the loaded buss as a snapshot. Moving
 * a slider clears any scene selection and saves the manual values without a loading indicator.
 * Tapping a scene selects it and saves it. OK saves and closes once the device answers, while
 * Cancel sends the snapshot back. Every send first cancels the request still in flight, so only
 * the latest one reports back. Add and edit requests and the dismiss event go to the owner through
 * OnLightControlCallback.
 */
package com.torrelia.framwork.dialog

import android.app.Activity
import android.content.DialogInterface
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.evlevio.smarthome.viewer.api.ITask
import com.evlevio.smarthome.viewer.api.IZJViewerIoT
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.bean.config.InnerIoTBean
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.torrelia.framwork.R
import com.torrelia.framwork.adapter.LightSceneAdapter
import com.torrelia.framwork.bean.prop.LightControlBuss
import com.torrelia.framwork.bean.prop.LightControlItemData
import com.torrelia.framwork.manager.DeviceManager
import com.torrelia.framwork.network.JsonSerializer
import com.torrelia.framwork.utiles.IoTBeanHelper
import com.torrelia.framwork.utiles.LoadingDialog
import com.torrelia.framwork.utiles.ToastUtil
import com.torrelia.framwork.view.LightControlSeekBar

class LightControlDialog(val context: Activity, val deviceId: String) {

    private val dialogView: View =
        LayoutInflater.from(context).inflate(R.layout.light_control_dialog, null, false)
    private val sceneRecyclerView: RecyclerView
    private val brightnessBar: LightControlSeekBar
    private val colorTemperatureBar: LightControlSeekBar
    private val cancelButton: View
    private val okButton: View
    private val brightnessText: TextView
    private val colorTemperatureText: TextView

    private val iotViewer: IZJViewerIoT = ZJViewerSdk.getInstance().newIoTInstance(deviceId)
    /**
     * A shared device gets no add button, and a tap on its selected scene does not open editing.
     */
    private val isSharedDevice: Boolean = DeviceManager.getInstance().isSharedDevice(deviceId)

    private val sceneAdapter: LightSceneAdapter
    /**
     * Index into itemList of the active scene, or -1 when the sliders hold manual values.
     * saveSetting chooses the buss shape from this value.
     */
    private var selectedIndex: Int = -1
    /**
     * Mirrors the adapter's data in the same order, so adapter positions and selectedIndex can
     * both index it. It can end with an add-button item whose fields are empty strings.
     */
    private val itemList = mutableListOf<LightControlItemData>()

    private var bean: InnerIoTBean? = null
    private var propJson: String? = null
    private var propMap: Map<*, *>? = null
    /**
     * Each of these two flags is true only when the prop JSON has the matching key. They control
     * slider visibility and which values count in the duplicate check.
     */
    private var hasBrightness: Boolean = false
    private var hasColorTemperature: Boolean = false
    private var callback: OnLightControlCallback? = null

    /**
     * The buss captured by loadData(true). Cancel sends it back unchanged, which undoes the
     * changes made while the dialog was open.
     */
    private var lightBuss: LightControlBuss? = null
    /**
     * The only request this dialog still waits on. Each new send cancels it first.
     */
    private var pendingTask: ITask? = null

    /**
     * dialog hosts the control view, and loadingDialog is the spinner shown during blocking saves.
     * Both are internal so SaveResultCallback can dismiss them.
     */
    internal val dialog: LoadingDialog = LoadingDialog.create()
    internal val loadingDialog: LoadingDialog = LoadingDialog.create()

    init {
        sceneAdapter = LightSceneAdapter(isSharedDevice)
        sceneRecyclerView = dialogView.findViewById(R.id.lightSceneRv)
        brightnessBar = dialogView.findViewById(R.id.brightnessPB)
        colorTemperatureBar = dialogView.findViewById(R.id.colorTemperaturePB)
        cancelButton = dialogView.findViewById(R.id.cancel_btn)
        okButton = dialogView.findViewById(R.id.ok_btn)
        brightnessText = dialogView.findViewById(R.id.brightnessTv)
        colorTemperatureText = dialogView.findViewById(R.id.colorTemperatureTv)
        brightnessBar.setImageTip(
            R.mipmap.light_ic_brightness_less,
            R.mipmap.light_ic_brightness,
            R.mipmap.light_ic_brightness_white
        )
        val warm = context.resources.getString(R.string.warm)
        val cold = context.resources.getString(R.string.cold)
        colorTemperatureBar.setTextTip(warm, cold)
        sceneRecyclerView.setLayoutManager(GridLayoutManager(context, 3))
        sceneRecyclerView.setAdapter(sceneAdapter)
        bindListeners()
    }

    // Sends back the buss that was loaded when the dialog was shown
    private fun sendBuss() {
        // With no snapshot loaded, nothing is sent and the dialog just closes. The same happens
        // when no light bean is found.
        val buss = lightBuss ?: run {
            dialog.dismiss()
            return
        }
        pendingTask?.cancelRequest()
        pendingTask = null
        var iotBean = IoTBeanHelper.findLightBean(deviceId)
        if (iotBean != null) {
            loadingDialog.showLoading(context)
            var iotType = iotBean!!.getIoTType()
            var iotId = iotBean!!.getIoTId()
            var bussJson = IoTBeanHelper.toBussJson(buss, iotBean!!)
            pendingTask =
                iotViewer.setInIoTBuss(iotType, iotId, bussJson, object : IResultCallback {
                    override fun onSuccess() {
                        var l = loadingDialog
                        l.dismiss()
                        val D = dialog
                        D.dismiss()
                    }

                    override fun onError(error: Int) {
                        loadingDialog.dismiss()
                        val D = dialog
                        D.dismiss()
                    }
                })
        } else {
            dialog.dismiss()
        }
    }

    /**
     * Each flag is set when any item matches, and the two need not come from the same item. Values
     * compare as strings, so progress 50 matches "50". The add-button item's empty strings never
     * match.
     */
    private fun isDuplicateValue(): Boolean {
        var isDuplicatedBrightness = false
        var isDuplicatedColorTemperature = false
        val brightness = brightnessBar.progress
        val colorTemperature = colorTemperatureBar.progress
        for (itemData in itemList) {
            if (brightness.toString() == itemData.brightness && !isDuplicatedBrightness) {
                isDuplicatedBrightness = true
            }
            if (colorTemperature.toString() == itemData.colorTemperature && !isDuplicatedColorTemperature) {
                isDuplicatedColorTemperature = true
            }
        }
        // Only the slider kinds the device has are considered. With neither kind present, the
        // values never count as duplicates.
        if (hasColorTemperature && hasBrightness) {
            return isDuplicatedBrightness && isDuplicatedColorTemperature
        } else if (hasBrightness) {
            return isDuplicatedBrightness
        } else if (hasColorTemperature) {
            return isDuplicatedColorTemperature
        }
        return false
    }

    private fun onDismiss(di: DialogInterface) {
        callback?.onDismissed()
    }

    private fun bindListeners() {
        okButton.setOnClickListener(this::onOkClick)
        cancelButton.setOnClickListener(this::onCancelClick)
        sceneAdapter.setOnItemClickListener(this::onSceneItemClick)
        val listener = object : LightControlSeekBar.OnProgressChangedListener {
            override fun onProgressChanged(progress: Int, isSlide: Boolean) {
                // Dragging a slider leaves scene mode. Clearing the selection makes the next
                // saveSetting send mode "0" with the slider values. Changes made in code with
                // isSlide false keep the selection.
                if (isSlide && selectedIndex != -1) {
                    selectedIndex = -1
                    val itemCount = sceneAdapter.data.size
                    for (i in 0 until itemCount) {
                        sceneAdapter.data[i].isSelected = false
                    }
                    sceneAdapter.notifyDataSetChanged()
                }
            }

            // Saves once when the finger lifts, not on every progress step, and silently, without
            // a spinner or dismissal.
            override fun onStopTrackingTouch() {
                saveSetting(true)
            }
        }
        colorTemperatureBar.mListener = listener
        brightnessBar.mListener = listener
    }

    private fun onOkClick(view: View) {
        saveSetting(false)
    }

    private fun onCancelClick(view: View) {
        sendBuss()
    }

    private fun onSceneItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        var item = sceneAdapter.data[position]
        // The add button passes the current slider values to the owner only when they are not
        // already stored in the scene list.
        if (item.isAddBtn) {
            if (isDuplicateValue()) {
                ToastUtil.showBottomShort(context.resources.getString(R.string.repetition_of_light_value))
            } else {
                callback?.onAddClick(brightnessBar.progress, colorTemperatureBar.progress)
            }
        } else {
            // The first tap on a scene selects it, moves the sliders to its values and saves it
            // silently. A second tap on the selected scene asks the owner to edit it.
            if (!item.isSelected) {
                selectedIndex = position
                val itemCount = sceneAdapter.data.size
                for (i in 0 until itemCount) {
                    sceneAdapter.data[i].isSelected = i == position
                }
                sceneAdapter.notifyDataSetChanged()
                brightnessBar.progress = item.brightness.toInt()
                colorTemperatureBar.progress = item.colorTemperature.toInt()
                saveSetting(true)
            } else if (!isSharedDevice) {
                callback?.onItemClick(item)
            }
        }
    }

    fun show() {
        if (dialog.getDialog() == null) {
            dialog.showCustomDialog(context, dialogView, R.style.dialogNoBg, false, this::onDismiss)
        } else {
            dialog.show()
        }

        this.loadData(true)
    }

    /**
     * With updateBuss false the sliders and list refresh from the device but the cancel snapshot
     * keeps what was loaded at show().
     */
    fun loadData(updateBuss: Boolean) {
        bean = IoTBeanHelper.findLightBean(deviceId)
        propJson = bean?.getProp()
        propMap = JsonSerializer.fromJson(propJson, Map::class.java)
        hasBrightness = propMap?.containsKey("Brightness") ?: false
        hasColorTemperature = propMap?.containsKey("ColorTemperature") ?: false
        var curModeId: String
        var brightness = 100
        var colorTemperature = 100
        var buss = bean?.getBuss()
        itemList.clear()
        // The selection is reset before parsing, so a curModeId that matches no scene leaves the
        // sliders in manual mode.
        selectedIndex = -1
        buss?.let {
            if (it.isNotEmpty()) {
                val lightControlBuss = JsonSerializer.fromJson(buss, LightControlBuss::class.java)
                if (updateBuss) {
                    lightBuss = lightControlBuss
                }
                curModeId = lightControlBuss.curModeId
                // An empty curModeId is treated as manual mode "0". Brightness then comes from the
                // buss and defaults to 100 when missing.
                if (TextUtils.isEmpty(curModeId)) {
                    curModeId = "0"
                }
                if ("0" == curModeId) {
                    if (!TextUtils.isEmpty(lightControlBuss.brightness)) {
                        brightness = lightControlBuss.brightness.toInt()
                    }
                    // A stored colour temperature of "100" is lowered to 99 in the parsed object,
                    // and an empty value defaults to 99. A missing buss, though, keeps the local
                    // default of 100.
                    if ("100" == lightControlBuss.colorTemperature) {
                        lightControlBuss.colorTemperature = "99"
                    }
                    if (!TextUtils.isEmpty(lightControlBuss.colorTemperature)) {
                        colorTemperature = lightControlBuss.colorTemperature.toInt()
                    } else {
                        colorTemperature = 99
                    }
                }
                val lightModeList = lightControlBuss.modeList
                itemList.clear()
                if (lightModeList.isNotEmpty()) {
                    val size = lightModeList.size
                    for (i in 0 until size) {
                        val scene = lightModeList[i]
                        // A scene whose modeId equals curModeId becomes selected, and its values
                        // replace the manual ones. If several match, the last one wins.
                        val isSelected = curModeId == scene.modeId
                        if ("100" == scene.colorTemperature) {
                            scene.colorTemperature = "99"
                        }
                        if (isSelected) {
                            selectedIndex = i
                            brightness = scene.brightness.toInt()
                            colorTemperature = scene.colorTemperature.toInt()
                        }
                        itemList.add(
                            LightControlItemData(
                                scene.modeId,
                                scene.name,
                                scene.brightness,
                                scene.colorTemperature,
                                isSelected,
                                false
                            )
                        )
                    }
                }
            }
        }
        // The add button appears only on an owned device with fewer than 6 scenes. Five scenes
        // give six grid items, while six scenes give no add item.
        if (itemList.size < 6 && !isSharedDevice) {
            itemList.add(LightControlItemData("", "", "", "", false, true))
        }
        brightnessText.visibility = if (hasBrightness) View.VISIBLE else View.GONE
        brightnessBar.visibility = if (hasBrightness) View.VISIBLE else View.GONE
        colorTemperatureText.visibility = if (hasColorTemperature) View.VISIBLE else View.GONE
        colorTemperatureBar.visibility = if (hasColorTemperature) View.VISIBLE else View.GONE
        // Progress is written only to visible sliders, so a hidden slider keeps its old value.
        // That old value still goes into a manual-mode buss.
        if (hasBrightness) {
            brightnessBar.progress = brightness
        }
        if (hasColorTemperature) {
            colorTemperatureBar.progress = colorTemperature
        }
        sceneAdapter.setList(itemList)
        sceneAdapter.notifyDataSetChanged()
    }

    /**
     * refresh true means a silent save from a slider or scene tap. refresh false, used by OK,
     * shows the spinner and closes the dialog when the device answers.
     */
    fun saveSetting(refresh: Boolean) {
        pendingTask?.cancelRequest()
        pendingTask = null
        val iotBean = IoTBeanHelper.findLightBean(deviceId)
        iotBean?.let {
            var buss: String
            // A selected scene is sent with its stored values. Otherwise mode "0" is built from
            // the current progress of both sliders as strings.
            if (selectedIndex > -1) {
                val scene = itemList[selectedIndex]
                buss = IoTBeanHelper.buildModeBuss(it, scene.modeId, scene.brightness, scene.colorTemperature)
            } else {
                buss = IoTBeanHelper.buildModeBuss(
                    it,
                    "0",
                    brightnessBar.progress.toString(),
                    colorTemperatureBar.progress.toString()
                )
            }
            if (!refresh) {
                loadingDialog.showLoading(context)
            }
            // The returned task is kept so the next save or cancel can abort this request before
            // sending its own.
            pendingTask = iotViewer.setInIoTBuss(
                it.getIoTType(),
                it.getIoTId(),
                buss,
                SaveResultCallback(refresh, this@LightControlDialog)
            )
        }
    }

    fun setOnLightControlCallback(callback: OnLightControlCallback) {
        this.callback = callback
    }

    /**
     * onAddClick receives the slider values checked against duplicates, and onItemClick receives
     * the already-selected scene that was tapped again.
     */
    interface OnLightControlCallback {
        fun onDismissed()
        fun onItemClick(data: LightControlItemData)
        fun onAddClick(brightness: Int, colorTemperature: Int)
    }

}
