/*
 * Binds each custom time-period row inside a swipe layout and keeps the row's look in sync with
 * whether its right-side menu is open. convert resets the recycled row to closed, then sets up a
 * touch listener and a delete-button click. The touch listener re-styles the row shortly after a
 * finger lift, and the click opens the menu. Subclasses supply the period and weekday text for
 * each item.
 */
package com.torrelia.care.viewer.base

import android.view.MotionEvent
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hm.base.utils.ex.delay
import com.torrelia.care.viewer.R
import com.yanzhenjie.recyclerview.SwipeMenuLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import logging.AppLogger

/**
 * 自定义时间段适配器
 */
abstract class BaseCustomPeriodListAdapter<T> :
    BaseQuickAdapter<T, BaseViewHolder>(R.layout.item_custom_period) {

    /**
     * Rows are recycled, so every bind resets the row to its closed state: delete button visible
     * and menu closed. Listeners are replaced on every bind, so they always capture this holder's
     * views.
     */
    override fun convert(holder: BaseViewHolder, item: T) {
        val swipeMenuLayout = holder.itemView as SwipeMenuLayout
        val deleteBtn = holder.getView<View>(R.id.deleteBtn)
        val rootItem = holder.getView<View>(R.id.rootItem)
        deleteBtn.visibility = View.VISIBLE
        rootItem.setBackgroundResource(R.drawable.color_white_radius_15)
        swipeMenuLayout.smoothCloseMenu()//关闭菜单
        var lastMove = false
        // On ACTION_UP, the menu state is checked 100 ms later. An open menu hides the delete
        // button and uses the left-rounded background; a closed one restores the button and the
        // fully rounded background.
        swipeMenuLayout.setOnTouchListener { v: View, event: MotionEvent ->
            AppLogger.log("BaseCustomPeriodListAdapter", "event action:${event.action},x:${event.x},y:${event.y}")
            when {
                event.action == MotionEvent.ACTION_UP -> {
                    AppLogger.log("BaseCustomPeriodListAdapter", "ACTION_UP isRightMenuOpen:${swipeMenuLayout.isRightMenuOpen},x:${event.x},y:${event.y}")
                    // 等待菜单滑动结束后再根据菜单状态刷新样式
                    CoroutineScope(Dispatchers.Main).delay(100L) {
                        if (swipeMenuLayout.isRightMenuOpen) {
                            deleteBtn.visibility = View.GONE
                            rootItem.setBackgroundResource(R.drawable.color_white_left_radius_15)
                        } else {
                            deleteBtn.visibility = View.VISIBLE
                            rootItem.setBackgroundResource(R.drawable.color_white_radius_15)
                        }
                    }
                }
                event.action == MotionEvent.ACTION_MOVE -> {
                    AppLogger.log("BaseCustomPeriodListAdapter", "ACTION_MOVE isRightMenuOpen:${swipeMenuLayout.isRightMenuOpen},x:${event.x},y:${event.y}")
                    if (lastMove != swipeMenuLayout.isRightMenuOpen) {
                        lastMove = swipeMenuLayout.isRightMenuOpen
                    }
                }
            }
            // Returning false leaves the event unconsumed, so SwipeMenuLayout still performs the
            // swipe itself.
            false
        }
        // Tapping the delete button opens the right menu directly, so the row changes without a
        // swipe.
        deleteBtn.setOnClickListener {
            swipeMenuLayout.smoothOpenRightMenu()
            deleteBtn.visibility = View.GONE
            rootItem.setBackgroundResource(R.drawable.color_white_left_radius_15)
        }
        holder.setText(R.id.timeDurationTv, getPeriodString(item))
        holder.setText(R.id.weekFlagTv, getWeekString(item))
    }

    /**
     * Subclasses return the text shown in timeDurationTv for the item.
     */
    abstract fun getPeriodString(
        item: T
    ): String

    /**
     * Subclasses return the text shown in weekFlagTv for the item.
     */
    abstract fun getWeekString(
        item: T
    ): String
}
