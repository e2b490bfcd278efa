package com.evlevio.smarthome.viewer.ui.timeline

import android.content.Context
import android.graphics.Point
import android.graphics.Rect
import android.view.View

import com.makeramen.roundedimageview.RoundedImageView

class HMRoundedImageView(context: Context) : RoundedImageView(context) {
    /**
     * Check whether a controls is visible
     *
     * @param context the context used to read the screen size
     * @param view    the view
     * @return true if at least part of the view is visible
     */
    protected fun checkIsVisible(context: Context, view: View): Boolean {
        // Only the return value of getLocalVisibleRect decides the result; it overwrites screen
        // with the view's visible part.
        val screenMetrix = getScreenMetrics(context)
        val width = screenMetrix.x
        val height = screenMetrix.y
        val screen = Rect(0, 0, width, height)
        val location = IntArray(2)
        view.getLocationInWindow(location)
        return view.getLocalVisibleRect(screen)
    }

    /**
     * Size in pixels from the display metrics, e.g. a 1080 x 2340 display gives Point(1080, 2340).
     */
    fun getScreenMetrics(context: Context): Point {
        val edm = context.resources.displayMetrics
        val width = edm.widthPixels
        val height = edm.heightPixels
        return Point(width, height)
    }

    /**
     * Check whether the view is covered
     * 是否存在被遮盖的情况
     *
     * @param view the controls
     * @return true if the view is considered covered
     */
    protected fun isCover(view: View): Boolean {
        val r = Rect()
        val vis = view.getGlobalVisibleRect(r)
        if (vis) {
            val context = view.context
            val isVis = checkIsVisible(context, view)
            val x: Float = getX()
            val y: Float = getY()
            val viewX: Float = view.getX()
            val viewY: Float = view.getY()
            // Compares this view's own width and height with the other view's offset in its
            // parent, e.g. width 100 and view.x 150 counts as covered.
            if ((width < view.getX()) || (height < viewY)) {
                return true
            }
            // vis is true on this path, so this returns false.
            return !vis
        }
        // A view with no visible part on screen counts as covered.
        return true
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
    }
}
