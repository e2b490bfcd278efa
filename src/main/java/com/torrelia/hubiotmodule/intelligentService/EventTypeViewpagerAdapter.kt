/*
 * Serves a fixed list of already created IntelligentServiceFragment pages to a ViewPager2: the
 * page count is the list size, and each position returns the fragment at that index.
 */
package com.torrelia.hubiotmodule.intelligentService

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * Pages of the intelligent service banner, one [IntelligentServiceFragment] per four services.
 */
class EventTypeViewpagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    val fragments: List<IntelligentServiceFragment>
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun createFragment(position: Int): Fragment = fragments[position]

    override fun getItemCount(): Int = fragments.size
}
