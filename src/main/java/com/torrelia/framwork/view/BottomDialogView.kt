/*
 * Shows a given view in a full-width dialog at the bottom of the screen. By default it swallows
 * the back key, so the dialog closes on back only after setBackable(true). clearFlags removes the
 * dimming behind the window, and setDimAmount makes that dimming fully transparent.
 */
package com.torrelia.framwork.view

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import com.torrelia.framwork.R

class BottomDialogView : Dialog {
    /**
     * False by default, so back is blocked until setBackable(true) is called.
     */
    private var isBackable = false

    /**
     * 构造一个view对象，并且支持返回键的操作
     *
     * @param context
     * @param layoutView
     */
    constructor(context: Context?, layoutView: View) : super(context!!, R.style.ShareDialog) {
        initView(layoutView)
    }

    private fun initView(view: View) {
        setContentView(view)
        val dialogWindow = window!!
        val layoutParams = dialogWindow.attributes
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        layoutParams.gravity = Gravity.BOTTOM
        dialogWindow.attributes = layoutParams
        setOnKeyListener(object : DialogInterface.OnKeyListener {
            override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    // Returning true consumes the key, so the dialog is not cancelled; this holds
                    // for both the down and the up events.
                    return !isBackable
                }
                return false
            }
        })
    }

    fun clearFlags() {
        val window = window
        window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }

    fun setBackable(backable: Boolean) {
        isBackable = backable
    }

    fun setDimAmount() {
        val window = window
        // A dim amount of 0.0f keeps the dim flag set but makes the dim transparent.
        window?.setDimAmount(0.0f)
    }
}
