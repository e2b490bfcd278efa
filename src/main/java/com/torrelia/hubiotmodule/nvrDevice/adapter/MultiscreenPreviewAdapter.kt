/*
 * Feeds a ViewPager2 with page fragments supplied by the caller instead of creating them on
 * demand, so createFragment just returns the stored instance at that position. Item ids come from
 * each fragment's hashCode, which lets the pager's state tracking tell which pages are still
 * present after the list changes.
 */
package com.torrelia.hubiotmodule.nvrDevice.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.torrelia.hubiotmodule.nvrDevice.fragment.MultiscreenVideoFragment

class MultiscreenPreviewAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {

    private val pageFragments = mutableListOf<MultiscreenVideoFragment>()

    fun addPageFragment(pageFragment: MultiscreenVideoFragment) {
        pageFragments.add(pageFragment)
        notifyDataSetChanged()
    }

    /**
     * A null or empty list is ignored, so this method cannot be used to clear the pages.
     */
    fun setPageFragments(fragmentList: List<MultiscreenVideoFragment>?) {
        if (fragmentList.isNullOrEmpty()) {
            return
        }

        this.pageFragments.clear()
        this.pageFragments.addAll(fragmentList)
        notifyDataSetChanged()
    }

    override fun createFragment(position: Int): Fragment {
        return pageFragments[position]
    }

    override fun getItemCount(): Int {
        return pageFragments.size
    }

    /**
     * containsItem must agree with this id scheme; it answers true only for ids of fragments still
     * in the list.
     */
    override fun getItemId(position: Int): Long {
        return pageFragments[position].hashCode().toLong()
    }

    override fun containsItem(itemId: Long): Boolean {
        return pageFragments.any { it.hashCode().toLong() == itemId }
    }

    fun clearPageFragments() {
        pageFragments.clear()
    }
}
