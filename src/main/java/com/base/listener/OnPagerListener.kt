/*
 * ViewPager page-change listener with empty defaults for all three callbacks, so implementers
 * override only what they need.
 */
package com.base.listener

import androidx.viewpager.widget.ViewPager

interface OnPagerListener : ViewPager.OnPageChangeListener {

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageScrollStateChanged(state: Int) {}

    override fun onPageSelected(position: Int) {}

}
