package com.torrelia.care.viewer.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import com.hm.xpopup.core.BottomPopupView
import com.torrelia.care.viewer.R

/**
 * Base of the app's bottom picker dialogs: a title (dialogTitle) and a close icon that dismisses
 * the dialog. Subclasses give the layout through getImplLayoutId and fill the rest in onCreate.
 */
abstract class NormalBottomDialog(context: Context) : BottomPopupView(context) {

    protected lateinit var dialogTitle: TextView

    override fun onCreate() {
        super.onCreate()
        dialogTitle = findViewById(R.id.dialogTitleTv)
        findViewById<View>(R.id.dialogCloseIv)?.setOnClickListener { dismiss() }
    }
}
