/*
 * Ties a MagicIndicator to a ViewPager2 in both directions. A tap on a title sets the pager's
 * current item and calls action. The registered page callback forwards scroll state, offsets and
 * selection to the indicator so its highlight follows swipes, and it calls action for each
 * selected page.
 */
package com.torrelia.care.viewer.setting.record.ui

import android.content.Context
import androidx.viewpager2.widget.ViewPager2
import indicator.TitleNavigatorAdapter
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

fun MagicIndicator.bindPagerIndicator(
    context: Context,
    viewPager: ViewPager2,
    mStringList: MutableList<String> = mutableListOf(),
    action: (Int) -> Unit = {},
) {
    val commonNavigator = CommonNavigator(context)
    // Tapping a title other than the current page calls action here and again from onPageSelected
    // once the pager switches, so action can run twice for one tap.
    commonNavigator.adapter = TitleNavigatorAdapter(mStringList) {
        viewPager.currentItem = it
        action.invoke(it)
    }
    navigator = commonNavigator
    viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrollStateChanged(state: Int) {
            super.onPageScrollStateChanged(state)
            this@bindPagerIndicator.onPageScrollStateChanged(state)
        }

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            this@bindPagerIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
        }

        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            this@bindPagerIndicator.onPageSelected(position)
            action.invoke(position)
        }
    })
}
