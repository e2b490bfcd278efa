/*
 * Turns a view click into a call to PresetPositionViewModle.onWatchToggle, passing along the view
 * model, activity, text view and the shared flag and index holders.
 */
package com.torrelia.care.viewer.preset.viewmodle

import android.app.Activity
import android.view.View
import android.widget.TextView
import kotlin.jvm.internal.Ref

class PresetPositionClickListener(
    private val viewModle: PresetPositionViewModle,
    private val activity: Activity,
    private val flagRef: Ref.BooleanRef,
    private val indexRef: Ref.IntRef,
    private val textView: TextView
) : View.OnClickListener {
    override fun onClick(view: View?) {
        PresetPositionViewModle.onWatchToggle(viewModle, activity, flagRef, indexRef, textView, view!!)
    }
}
