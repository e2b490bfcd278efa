package ext

import androidx.recyclerview.widget.RecyclerView

/**
 * Sets a list's layout manager and adapter in one call; isScroll false lets an enclosing scroll
 * view do the scrolling.
 */
fun <T : RecyclerView> T.init(
    layoutManager: RecyclerView.LayoutManager,
    adapter: RecyclerView.Adapter<*>,
    isScroll: Boolean = true
): T {
    this.layoutManager = layoutManager
    this.adapter = adapter
    this.isNestedScrollingEnabled = isScroll
    return this
}
