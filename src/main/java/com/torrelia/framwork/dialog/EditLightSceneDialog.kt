/*
 * Edits one light scene of a device: the name field and the brightness and colour-temperature bars
 * start from the scene data, and every action sends an IoT command built from their current
 * values. Releasing either bar sends a silent adjust command. Save sends an edit command. Delete
 * asks for confirmation before sending a delete command. All sends go through applyIoTChange,
 * which cancels the request still pending before starting a new one and, on a non-silent success,
 * closes the popups and runs the caller's afterEdit.
 */
package com.torrelia.framwork.dialog

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.evlevio.smarthome.viewer.api.ITask
import com.evlevio.smarthome.viewer.api.IZJViewerIoT
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.bean.config.InnerIoTBean
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.torrelia.framwork.R
import com.torrelia.framwork.bean.prop.LightControlItemData
import com.torrelia.framwork.utiles.EmojiLimitFilter
import com.torrelia.framwork.utiles.HintSetter
import com.torrelia.framwork.utiles.IoTBeanHelper
import com.torrelia.framwork.utiles.KdToast
import com.torrelia.framwork.utiles.LoadingDialog
import com.torrelia.framwork.utiles.ToastUtil
import com.torrelia.framwork.view.LightControlSeekBar

/**
 * The view is inflated once at construction and reused on every show. The constructor's afterEdit
 * runs after each successful non-silent send.
 */
class EditLightSceneDialog(
    val context: Activity,
    val deviceId: String,
    val data: LightControlItemData,
    val afterEdit: () -> Unit
) {
    private val dialogView: View = LayoutInflater.from(context).inflate(R.layout.edit_scene_dialog, null, false)
    private val sceneNameEdit: EditText = dialogView.findViewById(R.id.addSceneEdit)
    private val cancelBtn: View = dialogView.findViewById(R.id.cancelBtn)
    private val saveBtn: TextView = dialogView.findViewById(R.id.saveBtn)
    private val deleteBtn: View = dialogView.findViewById(R.id.deleteBtnClick)
    private val brightnessSeekBar: LightControlSeekBar = dialogView.findViewById(R.id.brightnessPB)
    private val colorTemperatureSeekBar: LightControlSeekBar = dialogView.findViewById(R.id.colorTemperaturePB)
    /**
     * Hosts dialogView. Cancel dismisses it, and so does the result of any non-silent send,
     * success or failure.
     */
    private val softKeyboardPopup = LoadingDialog.newInstance()
    private val loadingPopup = LoadingDialog.newInstance()
    /**
     * The request from the latest send. A new send cancels it and replaces it, so at most one
     * request is held at a time.
     */
    private var pendingTask: ITask? = null

    /**
     * Created once per dialog and bound to deviceId. Every command goes through it.
     */
    private val iotViewer: IZJViewerIoT = ZJViewerSdk.getInstance().newIoTInstance(deviceId)


    init {
        brightnessSeekBar.setImageTip(
            R.mipmap.light_ic_brightness_less,
            R.mipmap.light_ic_brightness,
            R.mipmap.light_ic_brightness_white
        )
        val warnString = context.resources.getString(R.string.warm)
        val coldString = context.resources.getString(R.string.cold)
        colorTemperatureSeekBar.setTextTip(warnString, coldString)
        sceneNameEdit.setText(data.name)
        brightnessSeekBar.setProgress(data.brightness.toInt())
        colorTemperatureSeekBar.setProgress(data.colorTemperature.toInt())
        // Save starts enabled because the name field is prefilled. onTextChanged then switches it
        // on or off depending on whether the text is empty.
        saveBtn.isEnabled = true
        saveBtn.setTextColor(ContextCompat.getColor(context, R.color.color_666666))

        saveBtn.setOnClickListener {
            val deleteFailWarn = context.resources.getString(R.string.warnning_delete_fail)
            // The error tip passed here is the delete-failure string, so that is the toast shown
            // when the edit fails.
            applyIoTChange({
                IoTBeanHelper.buildEditScene(
                    it,
                    data.modeId,
                    sceneNameEdit.text.toString(),
                    brightnessSeekBar.getProgress(),
                    colorTemperatureSeekBar.getProgress()
                )
            }, tip = deleteFailWarn)
        }
        // Only closes the popup. Bar adjustments already sent are not undone.
        cancelBtn.setOnClickListener {
            softKeyboardPopup.dismiss()
        }

        deleteBtn.setOnClickListener {
            showDeleteDialog()
        }

        EmojiLimitFilter.setSymbolFilter(sceneNameEdit)
        sceneNameEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                EmojiLimitFilter.setSymbolFilter(sceneNameEdit)

                if (s.isNotEmpty()) {
                    saveBtn.isEnabled = true
                    saveBtn.setTextColor(ContextCompat.getColor(context, R.color.color_666666))
                } else {
                    saveBtn.isEnabled = false
                    saveBtn.setTextColor(ContextCompat.getColor(context, R.color.color_c7c7c7))
                }
                // The watcher is removed around setText, because setText would otherwise call
                // onTextChanged again from inside itself.
                sceneNameEdit.removeTextChangedListener(this)
                // Strip line breaks and limit the scene name to 10 characters
                var resultStr = s.toString().replace("\n", "")
                // Line breaks are removed before the length check. For example, "abc\ndef" becomes
                // "abcdef", and a 13-character name such as "Living room 1" is cut to "Living
                // roo".
                if (resultStr.length > 10) {
                    resultStr = resultStr.substring(0, 10);
                    sceneNameEdit.setText(resultStr)
                } else if (resultStr.length > 0) {
                    sceneNameEdit.setText(resultStr)
                }
                // The cursor goes to the length of HintSetter.truncate applied to the cleaned
                // text.
                val length = HintSetter.truncate(resultStr, 30).length;
                sceneNameEdit.setSelection(length);
                sceneNameEdit.addTextChangedListener(this);
            }

            override fun afterTextChanged(s: Editable) {

            }
        })
        colorTemperatureSeekBar.setMListener(object : LightControlSeekBar.OnProgressChangedListener {
            override fun onProgressChanged(progress: Int, fromUser: Boolean) {

            }

            // On release, sends both bars' current values with the current name. The send is
            // silent: no loading popup, no tip, and the callbacks return at once.
            override fun onStopTrackingTouch() {
                applyIoTChange({
                    IoTBeanHelper.buildAdjustScene(
                        it,
                        data.modeId,
                        sceneNameEdit.text.toString(),
                        brightnessSeekBar.getProgress(),
                        colorTemperatureSeekBar.getProgress()
                    )
                }, "", {}, true)
            }

        })
        brightnessSeekBar.setMListener(object : LightControlSeekBar.OnProgressChangedListener {
            override fun onProgressChanged(progress: Int, fromUser: Boolean) {

            }

            // Same silent adjust as the colour-temperature bar, so either bar sends both values
            // together.
            override fun onStopTrackingTouch() {
                applyIoTChange({
                    IoTBeanHelper.buildAdjustScene(
                        it, data.modeId,
                        sceneNameEdit.text.toString(),
                        brightnessSeekBar.getProgress(),
                        colorTemperatureSeekBar.getProgress()
                    )
                }, "", {}, true)
            }

        })
    }

    fun show() {
        // The popup is shown the first time. Later calls refresh the existing dialog instead of
        // showing it again.
        if (softKeyboardPopup.getDialog() == null) {
            softKeyboardPopup.show(context, dialogView, R.style.dialogCarrySoftKeyBoard, true)
        } else {
            softKeyboardPopup.refresh()
        }
        // Makes the name field focusable and focuses it before asking the input method to show the
        // keyboard.
        sceneNameEdit.run {
            setFocusable(true)
            setFocusableInTouchMode(true)
            requestFocus()
            var inputMethodManager = this@EditLightSceneDialog.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.showSoftInput(sceneNameEdit, 0)
        }
    }

    /**
     * Looks up the bean for deviceId and does nothing if none is found. The builder turns the bean
     * into a command string, which is sent with the bean's type and id. A silent call skips the
     * loading popup, and both of its callbacks return immediately, so neither afterEdit runs.
     */
    private fun applyIoTChange(
        function: (InnerIoTBean) -> String,
        tip: String = "",
        afterEdit: () -> Unit = {},
        silent: Boolean = false
    ) {
        var ioTBean = IoTBeanHelper.findBean(deviceId)
        ioTBean?.let { bean ->
            val command = function.invoke(bean)
            // An empty command sends nothing and leaves the pending task running.
            if (command.isEmpty()) return
            pendingTask?.cancelRequest()
            pendingTask = null
            if (!silent){
                loadingPopup.showLoading(context)
            }
            pendingTask =
                iotViewer.setInIoTBuss(bean.ioTType, bean.ioTId, command, object : IResultCallback {
                    override fun onSuccess() {
                        if (silent) return
                        loadingPopup.dismiss()
                        softKeyboardPopup.dismiss()
                        // The per-call afterEdit runs first, then the constructor's afterEdit.
                        afterEdit()
                        this@EditLightSceneDialog.afterEdit()
                    }

                    override fun onError(errCode: Int) {
                        if (silent) return
                        // A silent call never gets here, so its empty tip is never shown.
                        ToastUtil.showBottomShort(tip)
                        loadingPopup.dismiss()
                        softKeyboardPopup.dismiss()
                    }
                });
        }
    }

    /**
     * Builds a confirmation alert with a neutral cancel button and a positive confirm button.
     */
    private fun showDeleteDialog() {
        val deleteTitle = context.resources.getString(R.string.alert_title)
        val deleteMsg = context.resources.getString(R.string.sure_delete_this_mode)
        val deleteConfirmDialog = AlertDialog.Builder(context)
            .setTitle(deleteTitle)
            .setMessage(deleteMsg)
            .setNeutralButton(R.string.cancel_btn) { di, i ->
                onDialogCancelClick(di, i)
            }
            .setPositiveButton(R.string.ok_btn) { di, i ->
                onDeleteConfirmed(di, i)
            }.show()
        // Button colours are set after show(), because getButton only returns buttons once the
        // dialog has been shown.
        deleteConfirmDialog.getButton(AlertDialog.BUTTON_POSITIVE)
            .setTextColor(context.resources.getColor(R.color.color_eb4d3d))
        deleteConfirmDialog.getButton(AlertDialog.BUTTON_NEUTRAL)
            .setTextColor(context.resources.getColor(R.color.theme_color));
    }

    /**
     * Closes the alert, then sends a non-silent delete. Success shows the delete toast before the
     * constructor's afterEdit. Failure shows the delete-failure tip.
     */
    private fun onDeleteConfirmed(di: DialogInterface?, i: Int) {
        di?.dismiss()
        val deleteFailWarn = context.resources.getString(R.string.warnning_delete_fail)
        applyIoTChange({
            IoTBeanHelper.buildDeleteScene(it, data.modeId)
        }, deleteFailWarn, {
            KdToast.showToast(R.string.delete_success_tip, R.mipmap.success_icon)
        })
    }

    /**
     * Only closes the alert. The edit popup stays open.
     */
    private fun onDialogCancelClick(di: DialogInterface?, i: Int) {
        di?.dismiss()
    }
}
