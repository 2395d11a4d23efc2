/*
 * Hosts the filter tabs for the current background. It reads the image path from the creator's
 * background state, builds a FilterPagerAdapter on the child fragment manager and links the
 * TabLayout to the ViewPager. The path is read once, when the view is ready, and is handed to the
 * adapter as a plain string.
 */
package app.typographic.typographic.ui.creator.editor.effect.shape

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout

import app.typographic.typographic.R
import app.typographic.typographic.provider.FragmentProvider
import app.typographic.typographic.state.entities.ImageBackground
import app.typographic.typographic.ui.creator.feature.BindCreatorFeatureFragment

class FilterTabsFragment : BindCreatorFeatureFragment<ShapeViewModel>(
   R.layout.fragment_creator_filter_image,
   ShapeViewModel::class.java
) {
   
   companion object factory {
      fun create(): FilterTabsFragment {
         val fragment = FilterTabsFragment()
         
         return fragment
      }
      
      fun createProvider(): FragmentProvider = object : FragmentProvider {
         override fun createFragment(): Fragment {
            return create()
         }
      }
   }
   
   private fun init() { }
   
   /**
    * Empty when the current background is not an ImageBackground or its path is null.
    */
   private val imagePath: String
      get() = (creatorViewModel.currentBackground.get() as? ImageBackground)?.imageFilePath ?: ""
   
   private fun setupTabs() {
      // The adapter is set before setupWithViewPager runs, so the tabs can be built from its page
      // titles.
      requireView().findViewById<ViewPager>(R.id.viewPager).adapter =
         FilterPagerAdapter(childFragmentManager, imagePath)
      requireView().findViewById<TabLayout>(R.id.tabLayout).setupWithViewPager(
         requireView().findViewById<ViewPager>(R.id.viewPager)
      )
   }
   
   override fun onViewReady(binding: ViewDataBinding, savedInstanceState: Bundle?) {
      setupTabs()
      init()
   }
   
}
