/*
 * Hosts the collage filter screen as a tabbed pager. setupViewPager puts a FilterPageAdapter on
 * the pager and binds the tab strip to that same pager, so the tabs and their titles come from the
 * adapter's pages.
 */
package app.typographic.typographic.ui.collage.p208u0.p211c.p212k

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.typographic.typographic.R
import app.typographic.typographic.provider.FragmentProvider
import app.typographic.typographic.ui.collage.CollageFeatureInf
import app.typographic.typographic.ui.collage.p208u0.ICollageFeatureFragment
import com.google.android.material.tabs.TabLayout

class FilterImageFragment :
    ICollageFeatureFragment<FilterImageViewModel>(
        layoutId = R.layout.fragment_collage_filter_image,
        classOfViewModel = FilterImageViewModel::class.java
    ),
    CollageFeatureInf {

    companion object {
        fun newInstance(): FilterImageFragment = FilterImageFragment()

        /**
         * Lets code that works with a FragmentProvider create this screen; each createFragment
         * call returns a new instance.
         */
        fun provider(): FragmentProvider {
            return FilterImageFragment.Companion.FilterImageProvider()
        }

        class FilterImageProvider : FragmentProvider {
            override fun createFragment(): Fragment {
                return newInstance()
            }
        }
    }

    private fun setupViewPager() {
        // Using the child fragment manager keeps the tab fragments owned by this fragment rather
        // than by the activity.
        view?.findViewById<ViewPager>(R.id.v1)!!.adapter = FilterPageAdapter(childFragmentManager)
        view?.findViewById<TabLayout>(R.id.i1)!!.setupWithViewPager(view?.findViewById<ViewPager>(R.id.v1))
    }


    override fun onViewReady(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        setupViewPager()
        setupListeners()
    }

    private fun setupListeners() {
    }
}
