/*
 * Builds a bottom sheet for choosing a camera's infrared mode from three rows (auto,
 * black-and-white, full colour), each with a flag image that marks the current choice. The
 * constructor inflates the layout and runs initViews, which binds the views, wires the clicks and
 * reads the device's mode before creating the BottomDialog. Choosing a row updates irMode and the
 * flags, reports the mode through InfraredModeCallback and dismisses the sheet.
 */
package com.torrelia.framwork.dialog

import android.app.Activity
import android.view.View
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.constant.IRModeEnum
import com.torrelia.framwork.R
import com.torrelia.framwork.callback.InfraredModeCallback
import com.torrelia.framwork.utiles.StringUtils
import com.torrelia.framwork.view.BottomDialog

class InfraredModeDialog(context: Activity,deviceId:String,callback: InfraredModeCallback) {

    private var autoLayout: View? = null
    private var autoFlagImg: View? = null

    private var bwLayout: View? = null
    private var bwFlagImg: View? = null

    private var colorfulLayout: View? = null
    private var colorfulFlagImg: View? = null

    private var dialog: BottomDialog? = null
    private var contentView: View? = null
    /**
     * Starts at AUTO, but is replaced by the device's reported mode during construction and again
     * on each show().
     */
    private var irMode: IRModeEnum = IRModeEnum.AUTO
    private var callback: InfraredModeCallback? = null
    private var activity: Activity? = null
    private var deviceId: String? = null

    init {
        this.callback =callback
        this.activity =context
        this.deviceId=deviceId
        // Inflated with no parent; the BottomDialog created in initViews hosts it.
        contentView =activity?.layoutInflater?.inflate(R.layout.night_mode_setting_layout,null,false)
        initViews()
    }

    private fun onCancelClick(view: View?) {
        dialog?.dismiss()
    }

    private fun initModeSelection(view: View) {
        autoLayout?.setOnClickListener {
            onAutoClick(it)
        }
        bwLayout?.setOnClickListener {
            onBwClick(it)
        }
        colorfulLayout?.setOnClickListener {
            onColorfulClick(it)
        }
        // Marks the row for the mode the device reports before the dialog exists, so the flags are
        // already set when it is built.
        irMode = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).camInfo.curIRWorkMode
        updateFlags(irMode)
    }

    private fun onAutoClick(view: View?) {
        irMode = IRModeEnum.AUTO
        updateFlags(irMode)
        callback?.onModeSelected(irMode)
        dialog?.dismiss()
    }

    private fun onBwClick(view: View?) {
        // The black-and-white mode is not a fixed constant; it comes from StringUtils for this
        // deviceId, and updateFlags marks the bw row for either IR or AUTO_NOLAMP.
        irMode = StringUtils.getSupportLowVersionAlwaysOpenLightIRMode(deviceId)
        updateFlags(irMode)
        callback?.onModeSelected(irMode)
        dialog?.dismiss()
    }

    private fun onColorfulClick(view: View?) {
        irMode = IRModeEnum.FULLCOLOR
        updateFlags(irMode)
        callback?.onModeSelected(irMode)
        dialog?.dismiss()
    }

    private fun updateFlags(irme: IRModeEnum) {
        // IR and AUTO_NOLAMP both mark the bw row, and a mode that matches no branch leaves the
        // flags as they were. Example: a device that reports AUTO_NOLAMP shows the bw flag, and
        // choosing auto then moves the flag to the auto row.
        when {
            irme === IRModeEnum.AUTO -> {
                autoFlagImg?.visibility = View.VISIBLE
                bwFlagImg?.visibility = View.GONE
                colorfulFlagImg?.visibility = View.GONE
            }
            irme === IRModeEnum.IR -> {
                autoFlagImg?.visibility= View.GONE
                bwFlagImg?.visibility = View.VISIBLE
                colorfulFlagImg?.visibility = View.GONE
            }
            irme === IRModeEnum.FULLCOLOR -> {
                autoFlagImg?.visibility= View.GONE
                bwFlagImg?.visibility = View.GONE
                colorfulFlagImg?.visibility = View.VISIBLE
            }
            irme === IRModeEnum.AUTO_NOLAMP -> {
                autoFlagImg?.visibility= View.GONE
                bwFlagImg?.visibility = View.VISIBLE
                colorfulFlagImg?.visibility = View.GONE
            }
        }
    }

    fun initViews() {
        autoLayout= contentView?.findViewById(R.id.night_mode_setting_auto_clayout)
        bwLayout= contentView?.findViewById(R.id.night_mode_setting_bw_clayout)
        colorfulLayout= contentView?.findViewById(R.id.night_mode_setting_colorful_clayout)
        autoFlagImg= contentView?.findViewById(R.id.night_mode_setting_auto_flag_img)
        bwFlagImg= contentView?.findViewById(R.id.night_mode_setting_bw_flag_img)
        colorfulFlagImg= contentView?.findViewById(R.id.night_mode_setting_colorful_flag_img)
        contentView?.findViewById<View>(R.id.cancel_btn)?.setOnClickListener {
            onCancelClick(it)
        }
        // Runs after the lookups above because it attaches listeners to these fields and sets
        // their flags; the !! throws if inflation produced no view.
        initModeSelection(contentView!!)
        dialog = BottomDialog(activity, contentView,null)
    }

    fun show() {
        // Reads the mode again so a reopened sheet shows the device's current mode rather than the
        // last selection.
        irMode = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).camInfo.curIRWorkMode
        updateFlags(irMode)
        dialog?.show()
    }

    fun isShowing(): Boolean {
        // Reports false when no dialog was created.
        return dialog?.isShowing ?: false
    }

}
