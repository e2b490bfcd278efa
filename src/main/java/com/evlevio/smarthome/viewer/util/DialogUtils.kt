/*
 * Shows a borderless, centred 96dp loading dialog built from an inflated layout and dismisses it
 * later; one instance holds at most one dialog, and createLoadingDialog must run first or the
 * other methods do nothing.
 */
package com.evlevio.smarthome.viewer.util

import android.app.Activity
import android.app.AlertDialog
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import com.evlevio.smarthome.viewer.R
import com.torrelia.framwork.utiles.DensityUtils

class DialogUtils {
    private var mMBuilder: AlertDialog? = null
    private var view: View? = null

    fun createLoadingDialog(
        activity: Activity
    ): DialogUtils {
        view =
            LayoutInflater.from(activity).inflate(R.layout.loading_dialog_layout, null, false)
        // A dialog still showing from an earlier call is dismissed so it is not left on screen
        // when the field is replaced.
        if (mMBuilder?.isShowing == true) {
            mMBuilder?.dismiss()
        }
        mMBuilder = AlertDialog.Builder(activity, R.style.dialogNoBg).create()
        mMBuilder?.setCanceledOnTouchOutside(false)
        // show() comes first because AlertDialog installs its own content on first show, which
        // would replace a view set earlier.
        mMBuilder?.show()
        val window = mMBuilder?.window
        if (null != window) {
            window.setContentView(view)
            val layoutParams = window.attributes
            layoutParams.width = DensityUtils.dip2px(activity, 96f)
            layoutParams.height = DensityUtils.dip2px(activity, 96f)
            window.attributes = layoutParams
            window.setGravity(Gravity.CENTER)
        }
        return this
    }

    fun dismissDialog() {
        try {
            if (mMBuilder?.isShowing == true) {
                mMBuilder?.dismiss()
                mMBuilder = null
            }
        } catch (ex: Exception) {
        }
    }

    fun setCanceledOnTouchOutside(isOnTouch: Boolean) {
        try {
            mMBuilder?.setCanceledOnTouchOutside(isOnTouch)
        } catch (ex: Exception) {
        }
    }
}
