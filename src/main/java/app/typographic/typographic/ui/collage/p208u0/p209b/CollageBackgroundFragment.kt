/*
 * Fragment that shows the collage background categories as tabs over a ViewPager. Once the view is
 * ready, it attaches a BackgroundPageAdapter and links the TabLayout, which takes its tab labels
 * from the adapter's page titles.
 */
package app.typographic.typographic.ui.collage.p208u0.p209b

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.typographic.typographic.R
import app.typographic.typographic.provider.FragmentProvider
import app.typographic.typographic.ui.collage.p208u0.ICollageFeatureFragment
import com.google.android.material.tabs.TabLayout

class CollageBackgroundFragment : ICollageFeatureFragment<CollageBackgroundViewModel>(
    R.layout.fragment_collage_background,
    CollageBackgroundViewModel::class.java
) {

    companion object {
        fun newInstance() = CollageBackgroundFragment()

        /**
         * Lets callers get this fragment through the FragmentProvider interface without naming the
         * class.
         */
        class FragmentProviderImpl : FragmentProvider {
            override fun createFragment(): Fragment {
                return CollageBackgroundFragment.newInstance()
            }
        }

        fun createProvider(): FragmentProvider = FragmentProviderImpl()
    }

    private fun setupViewPager() {
        // Uses the child fragment manager because the pages are nested inside this fragment.
        val adapter = BackgroundPageAdapter(childFragmentManager)
        requireView().findViewById<ViewPager>(R.id.v1).adapter = adapter

        val tabLayout: TabLayout = requireView().findViewById(R.id.i1)
        // Runs after the adapter is set, so the tabs are built from that adapter's pages and
        // titles.
        tabLayout.setupWithViewPager(requireView().findViewById(R.id.v1))
    }

    /**
     * Called once the view exists, which setupViewPager needs because it calls requireView.
     */
    override fun onViewReady(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        setupViewPager()
    }

}
