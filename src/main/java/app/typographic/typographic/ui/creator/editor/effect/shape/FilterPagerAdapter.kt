/*
 * Supplies the two pages of the filter tab strip, FILTER and GLITCH, giving each page fragment the
 * same image file path. Tab titles come from the string resource stored on each enum entry.
 */
package app.typographic.typographic.ui.creator.editor.effect.shape

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import app.typographic.typographic.R
import app.typographic.typographic.ui.creator.editor.effect.shape.action.delete.GlitchFilterFragment
import app.typographic.typographic.ui.creator.editor.effect.shape.action.edit.FilterListFragment

import com.base.utils.ResourceUtils

class FilterPagerAdapter(fm: FragmentManager, private val imageFilePath: String) :
   FragmentStatePagerAdapter(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
   
   /**
    * The declaration order sets the page order, so FILTER is position 0 and GLITCH is position 1.
    * getCount follows the number of entries.
    */
   enum class PageType(val title: Int) {
      FILTER(R.string.tab_filter),
      GLITCH(R.string.tab_glitch),
      ;
      
      companion object {
         /**
          * Returns null for any position outside the enum, for example -1 or 2.
          */
         fun fromPosition(position: Int): PageType? {
            return values().getOrNull(position)
         }
      }
   }
   
   override fun getCount(): Int {
      return PageType.values().size
   }
   
   override fun getItem(position: Int): Fragment {
      return when (PageType.fromPosition(position)) {
         PageType.FILTER -> FilterListFragment.newInstance(imageFilePath)
         PageType.GLITCH -> GlitchFilterFragment.factory.create(imageFilePath)
         else -> throw NullPointerException("Error support filter type")
      }
   }
   
   override fun getPageTitle(position: Int): CharSequence? {
      // An out-of-range position falls back to resource id 0.
      return ResourceUtils.getStringResource(PageType.fromPosition(position)?.title ?: 0)
   }
}
