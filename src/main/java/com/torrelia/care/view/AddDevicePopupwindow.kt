/*
 * Shows the add-device drop-down below an anchor view and sends its three entries to an
 * AddDeviceEntryLisener. One lazily created instance holds the current PopupWindow and listener.
 * Each call to addedDevicePopupWindow inflates a new layout and replaces both, and the dismiss
 * listener clears them again.
 */
package com.torrelia.care.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import com.torrelia.care.viewer.R
import com.torrelia.care.viewer.callback.AddDeviceEntryLisener
import com.torrelia.framwork.utiles.DensityUtils

/**
 * <功能描述> 设备列表点击加号弹出框
 */
class AddDevicePopupwindow private constructor() : View.OnClickListener {

  private var popupWindow: PopupWindow? = null

  private var addDeviceEntryLisener : AddDeviceEntryLisener? = null

  companion object {
    private var instances: AddDevicePopupwindow? = null

    /**
     * Creation is checked again under the class lock, so the constructor runs at most once.
     */
    @JvmStatic
    fun getInstances(): AddDevicePopupwindow {
      if (null == instances) {
        synchronized(AddDevicePopupwindow::class.java) {
          if (null == instances) {
            instances = AddDevicePopupwindow()
          }
        }
      }
      return instances!!
    }
  }
  private fun initView(view: View) {
    val addDeviceLayout = view.findViewById<View>(R.id.add_device_text_layout)
    val addedGroupLayout = view.findViewById<View>(R.id.added_group_text_layout)
    val line2 = view.findViewById<View>(com.torrelia.pay.R.id.line2)
    val apDirectlyConnectedLayout = view.findViewById<View>(R.id.ap_directly_connected_layout)
    apDirectlyConnectedLayout.visibility = View.VISIBLE
    line2.visibility = View.VISIBLE
    addDeviceLayout.setOnClickListener(this)
    addedGroupLayout.setOnClickListener(this)
    apDirectlyConnectedLayout.setOnClickListener(this)
  }

  fun addedDevicePopupWindow(context: Context, parentView: View,addDeviceEntryLisener : AddDeviceEntryLisener) {
    this.addDeviceEntryLisener = addDeviceEntryLisener
    val view = LayoutInflater.from(context).inflate(R.layout.add_device_popupwindow_layout, null)
    initView(view)
    val mLocation = IntArray(2)
    parentView.getLocationOnScreen(mLocation)
    val windown = PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
    popupWindow = windown
    windown.setOnDismissListener {
      // This identity check stops an older popup that is dismissed late from clearing the newer
      // popup and listener that replaced it.
      if (popupWindow === windown) {
        popupWindow = null
        this.addDeviceEntryLisener = null
      }
    }
    // Measuring with UNSPECIFIED gives the content's natural width before the popup is shown, and
    // the x offset below needs that width.
    windown.getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
    windown.setOutsideTouchable(true)
    windown.setFocusable(true)
    windown.setAnimationStyle(com.torrelia.care.R.style.PopupWindowAnimStyle)
    windown.setBackgroundDrawable(ContextCompat.getDrawable(context, com.torrelia.care.R.color.trans))
    // The x offset is the anchor width minus the content width, which right-aligns the two. For
    // example, an anchor of 300 px and content of 200 px give 100 px. The y offset adds 10 dp.
    windown.showAsDropDown(parentView, parentView.width - windown.contentView.measuredWidth, DensityUtils.dp2px(context, 10f))
  }

  override fun onClick(v: View?) {
    val id = v?.id
    // add_device_text_layout calls onAddByWifi, added_group_text_layout calls onAddByManual and
    // ap_directly_connected_layout calls onAddCancel. A null view or any other id does nothing.
    if (id != null && id == R.id.add_device_text_layout) {
      addDeviceEntryLisener?.onAddByWifi()
    } else if (id != null && id == R.id.added_group_text_layout) {
      addDeviceEntryLisener?.onAddByManual()
    } else if (id != null && id == R.id.ap_directly_connected_layout) {
      addDeviceEntryLisener?.onAddCancel()
    }
  }

  /**
   * Does nothing when no popup is open. Dismissing fires the listener above, which clears the held
   * popup and listener.
   */
  fun dismissPopup() {
    popupWindow?.dismiss()
  }
}
