package com.torrelia.care.ext

import android.graphics.Rect
import android.util.TypedValue
import android.view.TouchDelegate
import android.view.View

object ViewTools {

    /**
     * Makes the view react to touches up to extraDp beyond each of its edges, through a touch
     * delegate on its parent, once the parent is laid out. The parent holds one delegate, so the
     * last view expanded in a parent wins.
     */
    fun expandTouchArea(view: View, extraDp: Int) {
        val parent = view.parent as? View ?: return
        parent.post {
            val extra = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, extraDp.toFloat(), view.resources.displayMetrics
            ).toInt()
            val bounds = Rect()
            view.getHitRect(bounds)
            bounds.inset(-extra, -extra)
            parent.touchDelegate = TouchDelegate(bounds, view)
        }
    }
}
