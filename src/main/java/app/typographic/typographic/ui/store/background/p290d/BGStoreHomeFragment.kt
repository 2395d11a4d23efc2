/*
 * Hosts the background store as two tabs, online and downloaded, in a ViewPager linked to a
 * TabLayout. When the view is ready, it first sets the activity-scoped BackgroundStoreViewModel's
 * query to the background store string and then builds the pager.
 */
package app.typographic.typographic.ui.store.background.p290d

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import app.typographic.typographic.R
import app.typographic.typographic.ui.store.background.BackgroundStoreViewModel
import app.typographic.typographic.ui.store.background.home.downloaded.BGStoreDownloadedFragment
import app.typographic.typographic.ui.store.background.p290d.p292d.BGStoreOnlineFragment
import com.base.adapter.viewpager.ViewPagerAdapter
import com.base.ui.mvvm.BindFragment
import com.base.utils.ResourceUtils
import com.google.android.material.tabs.TabLayout

class BGStoreHomeFragment : BindFragment<BGStoreHomeViewModel>(R.layout.fragment_background_store_list, BGStoreHomeViewModel::class.java) {

    private lateinit var backgroundStoreViewModel: BackgroundStoreViewModel

    private fun setupTabs() {
        val fragments = listOf(
            BGStoreOnlineFragment.create(),
            BGStoreDownloadedFragment.newInstance()
        )

        // The titles are handed to the adapter together with the fragment list, whose online tab
        // comes first.
        val tabTitle = ResourceUtils.getStringArrayResource(R.array.backgroundTab).toList()

        // childFragmentManager makes the tab fragments children of this fragment.
        requireView().findViewById<ViewPager>(R.id.v1).adapter =
            ViewPagerAdapter(childFragmentManager, fragments, tabTitle)
        // setupWithViewPager creates its tabs from the pager's adapter, so the adapter has to be
        // set first.
        requireNotNull(requireView().findViewById<TabLayout>(R.id.i1)).apply {
            setupWithViewPager(requireView().findViewById<ViewPager>(R.id.v1))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is the same activity-scoped instance that the downloaded tab fetches in its own
        // onCreate.
        backgroundStoreViewModel =
            ViewModelProviders.of(requireActivity()).get(BackgroundStoreViewModel::class.java)
    }

    override fun onViewReady(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        // The query is set before the tabs are built, so it is already in place when they are
        // created.
        backgroundStoreViewModel.setQuery(getString(R.string.backgroundStore))
        setupTabs()
    }

    companion object {

        fun newInstance(): BGStoreHomeFragment = BGStoreHomeFragment()
    }
}
