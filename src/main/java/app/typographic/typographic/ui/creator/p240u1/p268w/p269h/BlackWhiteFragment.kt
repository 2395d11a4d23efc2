/*
 * A black-and-white background feature: setMaskType wraps the chosen mask type in a
 * StateBackgroundBlackWhite and passes it to the creator view model. onViewReady sets nothing up
 * here.
 */
package app.typographic.typographic.ui.creator.p240u1.p268w.p269h

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

import app.typographic.typographic.R
import app.typographic.typographic.entities.type.MaskImageType
import app.typographic.typographic.provider.FragmentProvider
import app.typographic.typographic.state.entities.StateBackgroundBlackWhite
import app.typographic.typographic.ui.creator.feature.BindCreatorFeatureFragment

class BlackWhiteFragment : BindCreatorFeatureFragment<BlackWhiteViewModel>(
   R.layout.fragment_background_black_white,
   BlackWhiteViewModel::class.java
) {
   
   companion object factory {
      fun create(): BlackWhiteFragment {
         val fragment = BlackWhiteFragment()
         
         return fragment
      }
      
      /**
       * Each createFragment call builds a new instance through create().
       */
      fun createProvider(): FragmentProvider = object : FragmentProvider {
         override fun createFragment(): Fragment {
            return create()
         }
      }
   }
   
   fun setMaskType(type: MaskImageType) {
      creatorViewModel.setBlackWhite(StateBackgroundBlackWhite(type))
   }
   
   override fun onViewReady(binding: ViewDataBinding, savedInstanceState: Bundle?) { }
}
