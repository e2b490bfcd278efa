/*
 * Collects a scene name from the user and saves it to a light device as a new scene. The
 * constructor inflates the layout and wires the buttons and a text watcher that enables saving
 * only for non-empty input and keeps the name to one line of at most 10 characters. show() opens
 * the dialog and raises the keyboard. Saving looks up the light bean, builds an add-scene buss
 * from the typed name, sceneType and sceneIndex, and sends it through the device's IoT instance.
 * On success the dialog closes and successCallback runs; on error a toast appears and the dialog
 * closes.
 */
package com.torrelia.framwork.dialog

import android.app.Activity
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.evlevio.smarthome.viewer.api.IZJViewerIoT
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.torrelia.framwork.R
import com.torrelia.framwork.utiles.EmojiLimitFilter
import com.torrelia.framwork.utiles.HintSetter
import com.torrelia.framwork.utiles.IoTBeanHelper
import com.torrelia.framwork.utiles.LoadingDialog
import com.torrelia.framwork.utiles.ToastUtil

/**
 * sceneType and sceneIndex are only passed through to the add-scene buss builder, and
 * successCallback fires only after the device reports success.
 */
class AddSceneDialog(
    val context: Activity,
    val deviceId: String,
    private val sceneType: Int,
    private val sceneIndex: Int,
    val successCallback: () -> Unit
) {
    private val dialogView: View =
        LayoutInflater.from(context).inflate(R.layout.add_scene_dialog, null, false)
    private val nameEdit: EditText = dialogView.findViewById(R.id.addSceneEdit)
    private val cancelButton: View = dialogView.findViewById(R.id.cancelBtn)
    private val saveButton: TextView = dialogView.findViewById(R.id.saveBtn)
    /**
     * Holds the dialog window, which show() builds on first use from dialogView, so dismissing
     * before show() acts on an empty wrapper.
     */
    private val dialog: LoadingDialog = LoadingDialog.create()
    private val iotViewer: IZJViewerIoT = ZJViewerSdk.getInstance().newIoTInstance(deviceId)

    init {
        saveButton.setOnClickListener { onSaveClick(it) }
        cancelButton.setOnClickListener { onCancelClick(it) }
        // Save starts disabled because the field starts empty; the watcher below is the only thing
        // that enables it.
        saveButton.isEnabled = false
        saveButton.setTextColor(ContextCompat.getColor(context, R.color.color_c7c7c7))
        EmojiLimitFilter.setSymbolFilter(nameEdit)
        nameEdit.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
            }

            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            // Runs on every edit, and also on the setText calls below, which is why the listener
            // is detached around them.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                EmojiLimitFilter.setSymbolFilter(nameEdit)
                val length = s.length
                if (length > 0) {
                    saveButton.isEnabled = true
                    saveButton.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.color_666666
                        )
                    )
                } else {
                    saveButton.isEnabled = false
                    saveButton.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.color_c7c7c7
                        )
                    )
                }
                // setText would fire this watcher again and recurse, so the listener is removed
                // here and added back at the end.
                nameEdit.removeTextChangedListener(this)
                var str = s.toString().replace("\n", "")
                // Newlines are removed first, then the name is cut to 10 characters, so pasting
                // "abcdefghijkl" leaves "abcdefghij". Text that is empty after stripping is not
                // written back.
                if (str.length > 10) {
                    str = str.substring(0, 10)
                    nameEdit.setText(str)
                } else if (str.isNotEmpty()) {
                    nameEdit.setText(str)
                }
                nameEdit.setSelection(HintSetter.limitLength(str, 30).length)
                nameEdit.addTextChangedListener(this)
            }
        })
    }

    private fun onSaveClick(view: View) {
        save()
    }

    private fun onCancelClick(view: View) {
        val aVar = dialog
        aVar.dismiss()
    }

    /**
     * Returns silently, with no toast, when no light bean is found, its prop is null or empty, or
     * the built buss is empty.
     */
    private fun save() {
        val bean = IoTBeanHelper.findLightBean(deviceId)
        if (bean != null) {
            val prop = bean.getProp()
            if (prop != null && prop.isNotEmpty()) {
                var buss = IoTBeanHelper.buildAddSceneBuss(bean, nameEdit.text.toString(), sceneType, sceneIndex)
                if (buss.isEmpty()) {
                    return
                }
                // A separate loading indicator is used so the input dialog stays open until the
                // request finishes. Both are dismissed in either callback.
                var loadingDialog = LoadingDialog.create().showLoading(context)
                iotViewer.setInIoTBuss(
                    bean.getIoTType(),
                    bean.getIoTId(),
                    buss,
                    object : IResultCallback {
                        override fun onSuccess() {
                            loadingDialog?.dismiss()
                            dialog.dismiss()
                            successCallback.invoke()
                        }

                        override fun onError(error: Int) {
                            ToastUtil.showBottomShort(context.resources.getString(R.string.save_faild))
                            loadingDialog?.dismiss()
                            dialog.dismiss()
                        }
                    })
            }
        }
    }

    /**
     * The first call builds the dialog with the keyboard-friendly style; later calls re-show the
     * same window, which keeps the typed text.
     */
    fun show() {
        if (dialog.getDialog() == null) {
            dialog.showCustomDialog(context, dialogView, R.style.dialogCarrySoftKeyBoard, true)
        } else {
            dialog.show()
        }
        nameEdit.isFocusable = true
        nameEdit.isFocusableInTouchMode = true
        // Focus must be on the field before showSoftInput, or the keyboard has no target.
        nameEdit.requestFocus()
        val systemService = context.getSystemService(Context.INPUT_METHOD_SERVICE)
        val inputMethodManager = systemService as InputMethodManager?
        inputMethodManager!!.showSoftInput(nameEdit, 0)
    }

}
