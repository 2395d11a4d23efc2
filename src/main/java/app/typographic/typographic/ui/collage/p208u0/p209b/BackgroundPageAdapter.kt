/*
 * Pager adapter that shows one CollageBackgroundItemFragment for each BackgroundCategory, using
 * the page position as the enum ordinal for both the page and its title. Only the current page is
 * resumed.
 */
package app.typographic.typographic.ui.collage.p208u0.p209b

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import app.typographic.typographic.R
import app.typographic.typographic.ui.collage.p208u0.p209b.p210d.CollageBackgroundItemFragment
import com.base.utils.ResourceUtils

class BackgroundPageAdapter(fm: FragmentManager) :
    FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * Declaration order sets the tab order, and title holds a string resource id.
     */
    enum class BackgroundCategory(val title: Int) {
        COLORS(R.string.colors),
        GRADIENTS(R.string.gradients),
        PATTERN(R.string.pattern)
    }

    override fun getCount(): Int {
        return BackgroundCategory.values().size
    }

    override fun getItem(position: Int): Fragment {
        // For example, position 0 gives COLORS and position 2 gives PATTERN, so getCount must stay
        // equal to the enum size.
        return CollageBackgroundItemFragment.newInstance(BackgroundCategory.values()[position])
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return ResourceUtils.getStringResource(BackgroundCategory.values()[position].title)
    }
}
