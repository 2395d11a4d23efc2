/*
 * Feeds a fixed fragment list to a ViewPager; the count and each item come straight from that list
 * by position.
 */
package com.base.adapter.viewpager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

open class ViewPagerAdapter(
    fm: FragmentManager,
    private val listFragment: List<Fragment>,
    private val listTile: List<String> = emptyList(),
) :
    FragmentStatePagerAdapter(fm) {
    override fun getCount(): Int {
        return listFragment.size
    }

    override fun getItem(position: Int): Fragment {
        return listFragment[position]
    }

    /**
     * Empty titles fall back to the default title; otherwise the title list must cover every
     * position, or indexing throws.
     */
    override fun getPageTitle(position: Int): CharSequence? {
        return if (listTile.isEmpty()) super.getPageTitle(position) else listTile[position]
    }
}
