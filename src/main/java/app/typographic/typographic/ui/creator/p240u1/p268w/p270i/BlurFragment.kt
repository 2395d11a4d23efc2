/*
 * A blur background feature. The seek bar with id U0 drives a StateBlur transform, and when the
 * view is ready the view model's radius is seeded from the current blur transform. The transform
 * is set only when a drag ends, so values passed through while dragging are not applied.
 */
package app.typographic.typographic.ui.creator.p240u1.p268w.p270i

import android.os.Bundle
import android.widget.SeekBar
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

import app.typographic.typographic.R
import app.typographic.typographic.provider.FragmentProvider
import app.typographic.typographic.state.entities.StateBlur
import app.typographic.typographic.statelisteners.SimpleSeekBarChangeListener
import app.typographic.typographic.ui.creator.feature.BindCreatorFeatureFragment
import app.typographic.typographic.view.ISeekBar

class BlurFragment : BindCreatorFeatureFragment<BlurViewModel>(
   R.layout.fragment_background_blur,
   BlurViewModel::class.java
) {
   inner class SeekListener : SimpleSeekBarChangeListener() {
      override fun onStopTrackingTouch(seekBar: SeekBar) {
         // Reads the progress from the view on release, so the radius sent is where the thumb
         // stopped.
         creatorViewModel.setTransform(StateBlur(requireView().findViewById<ISeekBar>(R.id.U0).progress))
      }
   }
   
   companion object factory {
      fun create(): BlurFragment {
         return BlurFragment()
      }
      
      fun createProvider(): FragmentProvider = object : FragmentProvider {
         override fun createFragment(): Fragment {
            return create()
         }
      }
   }
   
   private fun bindSeekBar() {
      requireView().findViewById<ISeekBar>(R.id.U0).setOnSeekBarChangeListener(SeekListener())
   }
   
   private fun restoreBlurRadius() {
      // Uses 0 when the current transform is absent or is not a StateBlur.
      viewModel.radius.post((creatorViewModel.transformState.get() as? StateBlur)?.blurRadius ?: 0)
   }
   
   override fun onViewReady(binding: ViewDataBinding, savedInstanceState: Bundle?) {
      bindSeekBar()
      restoreBlurRadius()
   }
}
