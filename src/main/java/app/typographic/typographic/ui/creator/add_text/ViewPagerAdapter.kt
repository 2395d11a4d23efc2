/*
 * Pager adapter that creates one quotes fragment per category name, in list order, and uses that
 * name as the page's tab title. Being a state pager adapter, it may destroy off-screen fragments
 * and recreate them through getItem.
 */
package app.typographic.typographic.ui.creator.add_text

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import app.typographic.typographic.ui.creator.add_text.p224i.ItemQuotesFragment

class ViewPagerAdapter(fragmentManager: FragmentManager,  private val categories: List<String>) : FragmentStatePagerAdapter(fragmentManager) {

    override fun getItem(position: Int) = ItemQuotesFragment.newInstance(categories[position])

    override fun getCount() = categories.size

    override fun getPageTitle(position: Int) = categories[position]
}
