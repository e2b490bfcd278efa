/*
 * Shows a full-width dialog anchored to the bottom of the screen, built from a layout resource,
 * from a given view, or from a list of PublicLayoutBean rows in a vertical RecyclerView. Each path
 * sets the content view first, then sets the window to full width, wrap-content height and bottom
 * gravity. Only the layout-resource constructor keeps the inflated view in mView.
 * initDeviceMoreView, initGroupMoreView and setApDirect find their buttons in mView, and the first
 * two throw when it is null. onClick turns each button id into an option number for
 * ShareOnClickListener and then dismisses.
 */
package com.torrelia.framwork.view

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.torrelia.framwork.R
import com.torrelia.framwork.adapter.BottomDialogAdapter
import com.torrelia.framwork.base.BaseApplication
import com.torrelia.framwork.bean.Device
import com.torrelia.framwork.bean.PublicLayoutBean
import com.torrelia.framwork.callback.OnClickCallback

class BottomDialog : Dialog, View.OnClickListener {

    /**
     * Set only by the layout-resource constructor; it stays null for the view and list
     * constructors.
     */
    private var mView: View? = null
    /**
     * Receives option numbers from onClick; the list constructor never sets it.
     */
    private var mShareOnClickListener: ShareOnClickListener? = null
    var device: Device? = null

    /**
     * 更多弹出框
     *
     * @param context
     * @param layoutRes
     * @param shareOnClickListener
     */
    constructor(context: Context?, layoutRes: Int, shareOnClickListener: ShareOnClickListener) : super(
        context!!,
        R.style.ShareDialog
    ) {
        initView(layoutRes)
        mShareOnClickListener = shareOnClickListener
    }

    private fun getBottomListLayout(
        list: List<PublicLayoutBean>,
        clickCallBack: OnClickCallback<PublicLayoutBean>
    ): View {
        // Inflated with a null parent, so the root's XML layout params are not applied; the window
        // attributes set afterwards size the dialog.
        val view = layoutInflater.inflate(R.layout.bottom_dialog_list_layout, null, false)
        val recyclerView = view.findViewById<RecyclerView>(R.id.bottom_recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        val mAdapter = BottomDialogAdapter(list)
        // Row clicks reach clickCallBack through the adapter, not through onClick, so onClick's
        // dismiss does not run for them.
        mAdapter.setClickCallback(clickCallBack)
        recyclerView.adapter = mAdapter
        return view
    }

    /**
     * 使用传入的 view 构造弹出框
     *
     * @param context
     * @param view
     */
    constructor(context: Context?, view: View?, shareOnClickListener: ShareOnClickListener?) : super(
        context!!,
        R.style.ShareDialog
    ) {
        // A null view fails at setContentView(view!!) in setDialogView.
        setDialogView(view)
        mShareOnClickListener = shareOnClickListener
    }

    /**
     * 通用无返回列表弹框
     *
     * @param context
     * @param clickCallBack
     */
    constructor(context: Context?, list: List<PublicLayoutBean>, clickCallBack: OnClickCallback<PublicLayoutBean>) : super(
        context!!,
        R.style.ShareDialog
    ) {
        // This path sets no rounded-top background and no ShareOnClickListener.
        setDialogView(list, clickCallBack)

    }


    /**
     * 设置弹框布局
     *
     * @param list
     * @param clickCallBack
     */
    fun setDialogView(list: List<PublicLayoutBean>, clickCallBack: OnClickCallback<PublicLayoutBean>) {
        setContentView(getBottomListLayout(list, clickCallBack))
        // The attributes are a copy, so the width, height and gravity take effect only when
        // assigned back to the window.
        val dialogWindow = window!!
        val layoutParams = dialogWindow.attributes
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        layoutParams.gravity = Gravity.BOTTOM
        dialogWindow.attributes = layoutParams
    }

    private fun initView(layoutRes: Int) {
        // Inflated with the application context, not the dialog's context, and with no parent.
        val view: View = View.inflate(BaseApplication.getInstance(), layoutRes, null)
        mView = view
        setDialogView(view)
    }

    private fun setDialogView(view: View?) {
        setCancelable(true)
        val window = window
        if (window != null) {
            // The rounded-top drawable replaces the window background from the ShareDialog style.
            window.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.round_top_radius_bg))
        }
        setContentView(view!!)
        val params: WindowManager.LayoutParams = window!!.attributes
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        params.gravity = Gravity.BOTTOM
        window.attributes = params

    }


    fun initDeviceMoreView(sdCardEnable: Boolean, cloudEnable: Boolean, shareEnable: Boolean, ezvizEnable: Boolean, otherCloudEnable: Boolean) {
        // Every id looked up here must exist in the inflated layout with a matching view type, or
        // the non-null cast throws.
        val imageViewSdcard = mView!!.findViewById<View>(R.id.sd_card_iv) as ImageView
        val imageViewCloud = mView!!.findViewById<View>(R.id.cloud_iv) as ImageView
        val imageViewShare = mView!!.findViewById<View>(R.id.share_iv) as ImageView

        val textViewSdcard = mView!!.findViewById<View>(R.id.sd_card_text) as TextView
        val textViewCloud = mView!!.findViewById<View>(R.id.cloud_text) as TextView
        val textViewShare = mView!!.findViewById<View>(R.id.share_text) as TextView
        if (shareEnable) {
            imageViewShare.setImageResource(R.mipmap.device_but_share)
        } else {
            imageViewShare.setImageResource(R.mipmap.device_but_no_share)
        }
        val colorYes = ContextCompat.getColor(context, R.color.color_333333)
        val colorNo = ContextCompat.getColor(context, R.color.color_adadad)
        // Share and cloud labels turn grey when their option is off; the SD card label color is
        // not changed here.
        textViewShare.setTextColor(if (shareEnable) colorYes else colorNo)
        textViewCloud.setTextColor(if (cloudEnable) colorYes else colorNo)
        val cloudPlyBackButLayout = mView!!.findViewById<View>(R.id.card_cloud_playback_but)
        val sdCardButLayout = mView!!.findViewById<View>(R.id.sdcard_but)
        val cloudButLayout = mView!!.findViewById<View>(R.id.cloud_but)
        val shareButLayout = mView!!.findViewById<View>(R.id.share_but)
        val settingButLayout = mView!!.findViewById<View>(R.id.setting_but)
        val closeButLayout = mView!!.findViewById<View>(R.id.colose_but)

        cloudPlyBackButLayout.setOnClickListener(this)
        // A disabled cloud or share button also loses its listener, so onClick never reports it.
        if (cloudEnable) {
            cloudButLayout.setOnClickListener(this)
            cloudButLayout.isEnabled = true
        } else {
            cloudButLayout.setOnClickListener(null)
            cloudButLayout.isEnabled = false
        }
        // When false, the SD card button is only disabled; its listener is not cleared.
        if (sdCardEnable) {
            sdCardButLayout.setOnClickListener(this)
            sdCardButLayout.isEnabled = true
        } else {
            sdCardButLayout.isEnabled = false
        }
        if (shareEnable) {
            shareButLayout.setOnClickListener(this)
            shareButLayout.isEnabled = true
        } else {
            shareButLayout.setOnClickListener(null)
            shareButLayout.isEnabled = false
        }

        // Setting and close are always clickable; close has no option number in onClick, so it
        // only dismisses.
        settingButLayout.setOnClickListener(this)
        closeButLayout.setOnClickListener(this)
    }

    fun initGroupMoreView() {
        // Needs a layout with reset_name, delete_group and cancel_btn; cancel has no option number
        // and only dismisses.
        val resetName = mView!!.findViewById<View>(R.id.reset_name) as View
        val deleteGroup = mView!!.findViewById<View>(R.id.delete_group) as View
        val cancelButton = mView!!.findViewById<View>(R.id.cancel_btn) as View
        resetName.setOnClickListener(this)
        deleteGroup.setOnClickListener(this)
        cancelButton.setOnClickListener(this)
    }

    /**
     * Option numbers depend on the layout. The device menu uses 0 SD card, 1 cloud, 2 share, 3
     * setting and 4 cloud playback; the group menu uses 0 rename and 1 delete.
     */
    interface ShareOnClickListener {
        fun onOptionSelected(option: Int)
    }

    override fun onClick(v: View) {
        val id = v.getId()
        if (id == R.id.sdcard_but) {
            mShareOnClickListener?.onOptionSelected(0)
        } else if (id == R.id.cloud_but) {
            mShareOnClickListener?.onOptionSelected(1)
        } else if (id == R.id.share_but) {
            mShareOnClickListener?.onOptionSelected(2)
        } else if (id == R.id.setting_but) {
            mShareOnClickListener?.onOptionSelected(3)
        } else if (id == R.id.reset_name) {
            mShareOnClickListener?.onOptionSelected(0)
        } else if (id == R.id.delete_group) {
            mShareOnClickListener?.onOptionSelected(1)
        } else if (id == R.id.card_cloud_playback_but) {
            mShareOnClickListener?.onOptionSelected(4)
        }
        // Every click, including ids without an option, dismisses after any callback has run.
        dismiss()
    }

    fun setApDirect() {
        // Does nothing when mView is null (the view and list constructors). Otherwise it hides the
        // cloud group and the share button group, and both ids must exist.
        if (mView != null) {
            val group_share = mView!!.findViewById<View>(R.id.cloug_group)
            val shareButGroup = mView!!.findViewById<View>(R.id.share_but_group)
            group_share.visibility = View.GONE
            shareButGroup.visibility = View.GONE
        }
    }

    /**
     * Same effect as assigning device directly.
     */
    fun setDeviceBean(deviceBean: Device?) {
        this.device = deviceBean
    }

    override fun show() {
        super.show()
    }
}
