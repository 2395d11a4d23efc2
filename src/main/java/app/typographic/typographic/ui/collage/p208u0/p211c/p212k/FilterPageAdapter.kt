/*
 * Supplies the two filter tabs to a ViewPager in the order the TabType constants are declared:
 * position 0 is the normal filter list and position 1 is the glitch list.
 */
package app.typographic.typographic.ui.collage.p208u0.p211c.p212k

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import app.typographic.typographic.R
import app.typographic.typographic.ui.collage.filter.glitch.FilterGlitchFragment
import app.typographic.typographic.ui.collage.p208u0.p211c.p212k.p213d.p215b.FilterNormalFragment
import com.base.utils.ResourceUtils

class FilterPageAdapter(
    fm: FragmentManager
) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    enum class TabType(val title: Int) {
        FILTER(R.string.tab_filter),
        GLITCH(R.string.tab_glitch);

        companion object {
            /**
             * Maps a page position to a tab by declaration order; a position out of range gives
             * null instead of throwing.
             */
            fun fromPosition(position: Int): TabType? {
                return TabType.values().getOrNull(position)
            }
        }
    }

    override fun getCount(): Int {
        return TabType.values().size
    }

    /**
     * Builds a new fragment for each call; adding a tab requires a new TabType constant and a
     * branch here.
     */
    override fun getItem(position: Int): Fragment {
        when (TabType.fromPosition(position)) {
            TabType.FILTER -> {
                return FilterNormalFragment.newInstance()
            }
            TabType.GLITCH -> {
                return FilterGlitchFragment.newInstance()
            }
            else -> throw NullPointerException("Error support filter type")
        }
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return ResourceUtils.getStringResource(TabType.fromPosition(position)?.title?: 0)
    }
}
