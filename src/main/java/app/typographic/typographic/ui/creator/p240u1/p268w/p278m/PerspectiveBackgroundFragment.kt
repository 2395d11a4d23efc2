/*
 * Binds two seek bars to the background perspective held by the creator view model. A user drag
 * converts progress in 0..100 to a value in -700..700, writes it into the current perspective
 * state and passes it to setPerspective; releasing the bar requests a refresh. In the other
 * direction, each perspective state change is converted back to progress values and posted to this
 * fragment's own angleX and angleY. toProgress and toValue are inverses: 50 is the centre, and
 * each progress step equals 14 units.
 */
package app.typographic.typographic.ui.creator.p240u1.p268w.p278m

import android.os.Bundle
import android.widget.SeekBar

import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer

import app.typographic.typographic.R
import app.typographic.typographic.provider.FragmentProvider
import app.typographic.typographic.state.entities.StateBackgroundPerspective
import app.typographic.typographic.statelisteners.SimpleSeekBarChangeListener
import app.typographic.typographic.ui.creator.feature.BindCreatorFeatureFragment
import app.typographic.typographic.view.ISeekBar

import kotlin.math.roundToInt

class PerspectiveBackgroundFragment :
    BindCreatorFeatureFragment<PerspectiveBackgroundViewModel>(R.layout.fragment_background_perspective, PerspectiveBackgroundViewModel::class.java) {

    companion object {
        fun newInstance(): PerspectiveBackgroundFragment {
            return PerspectiveBackgroundFragment()
        }

        fun getProvider(): FragmentProvider = ProviderImpl()
    }

    override fun onViewReady(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        bindSeekBars()
        observePerspective()
    }

    private fun bindSeekBars() {
        // view!! requires the view to exist, which holds because this runs from onViewReady.
        view!!.findViewById<ISeekBar>(R.id.seekBarVertical)
            .setOnSeekBarChangeListener(
                PerspectiveSeekBarListener(
                    this,
                    true
                )
            )

        view!!.findViewById<ISeekBar>(R.id.seekBarHorizontal)
            .setOnSeekBarChangeListener(
                PerspectiveSeekBarListener(
                    this,
                    false
                )
            )
    }

    private fun observePerspective() {
        // Using viewLifecycleOwner stops the observation when the fragment's view is destroyed.
        creatorViewModel.perspectiveState.observe(viewLifecycleOwner, Observer {
            onPerspectiveChanged(it)
        })
    }

    //700f -> 100%
    //-700f -> 0%
    private fun toProgress(value: Float): Int {

        val origin = 700f

        // Example: 350 gives 350 / 700 * 50 = 25, plus 50 = 75; -700 gives 0.
        return (value / origin * 50f).roundToInt() + 50
    }

    fun toValue(progress: Int): Float {
        // Example: progress 75 gives 25 * 14 = 350, the inverse of toProgress; 0 gives -700 and
        // 100 gives 700.
        return (progress - 50) * 14f
    }

    private fun onPerspectiveChanged(perspective: StateBackgroundPerspective) {

        val angleY = toProgress(perspective.vertical)
        val angleX = toProgress(perspective.horizontal)

        viewModel.angleY.postIfNotNull(angleY)
        viewModel.angleX.postIfNotNull(angleX)
    }

    class PerspectiveSeekBarListener(
        private val owner: PerspectiveBackgroundFragment,
        private val vertical: Boolean
    ) : SimpleSeekBarChangeListener() {

        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            // Only drags by the user write the state; changes made in code are ignored.
            if (!fromUser) return
            // When no perspective is set yet, a new default one is used. The object is mutated in
            // place and then handed back.
            val value = owner.creatorViewModel.perspectiveState.get() ?: StateBackgroundPerspective()
            val finalVal = owner.toValue(progress)

            // The flag passed at creation picks the axis: the vertical bar edits vertical and the
            // horizontal bar edits horizontal.
            if (vertical) {
                value.vertical = finalVal
            } else {
                value.horizontal = finalVal
            }
            owner.creatorViewModel.setPerspective(value, false)
        }

        override fun onStopTrackingTouch(seekBar: SeekBar?) {
            super.onStopTrackingTouch(seekBar)
            // A refresh is requested once, when the drag ends, instead of on every progress step.
            owner.creatorViewModel.requestRefresh()
        }
    }

    /**
     * The constructor is internal, so outside this module fragments are obtained through
     * getProvider.
     */
    class ProviderImpl internal constructor() : FragmentProvider {
        override fun createFragment(): Fragment {
            return newInstance()
        }
    }
}
