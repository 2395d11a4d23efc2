/*
 * Lets the user set three collage values with seek bars and keeps the rows holding those bars in
 * step with the shared collage config. onViewReady subscribes to collageViewModel.collageConfig
 * and attaches one listener to each bar. Each listener turns user progress into a value in a fixed
 * range and hands it to collageViewModel. Every config emission re-runs applyLayout, which turns
 * the stored settings back into progress for this fragment's own viewModel and shows or hides two
 * rows according to the current layout.
 */
package app.typographic.typographic.ui.collage.p208u0.p220g

import android.os.Bundle
import android.view.View
import android.widget.SeekBar
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.typographic.typographic.R
import app.typographic.typographic.provider.FragmentProvider
import app.typographic.typographic.statelisteners.SimpleSeekBarChangeListener
import app.typographic.typographic.ui.collage.p208u0.ICollageFeatureFragment
import app.typographic.typographic.ui.collage.state.CollageSettings
import app.typographic.typographic.utils.MathUtils
import app.typographic.typographic.view.ISeekBar
import com.base.extensions.gone
import com.base.extensions.visible

class CollageSpacingFragment :
    ICollageFeatureFragment<CollageSpacingViewModel>(
        R.layout.fragment_collage_space,
        CollageSpacingViewModel::class.java
    ) {

    companion object Factory {
        fun createFragment() = CollageSpacingFragment()

        fun createProvider(): FragmentProvider = SpacingFragmentProvider()

        /**
         * Each createFragment call goes through Factory and returns a new fragment.
         */
        class SpacingFragmentProvider : FragmentProvider {
            override fun createFragment(): Fragment = Factory.createFragment()
        }
    }

    /**
     * LAYOUT
     */

    private fun observeLayout() {
        // Every emission, null included, triggers onLayoutChanged, and the subscription is tied to
        // viewLifecycleOwner.
        collageViewModel.collageConfig.observe(viewLifecycleOwner, Observer<CollageSettings?> { onLayoutChanged(it) })
    }

    /**
     * The emitted value is ignored: applyLayout reads collageConfig again and stops there when it
     * is null.
     */
    private fun onLayoutChanged(settings: CollageSettings?) {
        applyLayout()
    }

    /**
     * SEEKBARS
     */

    private fun bindSeekBars() {
        // The !! throws if the view is not created yet or lacks the id, so this must run after the
        // view exists, as it does from onViewReady.
        view?.findViewById<ISeekBar>(R.id.seekBarPadding)!!
            .setOnSeekBarChangeListener(PaddingSeekListener())

        view?.findViewById<ISeekBar>(R.id.seekBarRadius)!!
            .setOnSeekBarChangeListener(RadiusSeekListener())

        view?.findViewById<ISeekBar>(R.id.seekBarResize)!!
            .setOnSeekBarChangeListener(ResizeSeekListener())
    }

    inner class PaddingSeekListener : SimpleSeekBarChangeListener() {
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            // Progress changed from code returns here, so only user drags reach the view model.
            if (fromUser.not()) return

            // This uses the same 0..40 range that applyLayout uses for settings.padding, so the
            // two must change together.
            val progressValue = MathUtils.percentToValue(progress.toFloat(), 0.0f, 40.0f)
            collageViewModel.updatePadding(progressValue)
        }
    }

    inner class RadiusSeekListener : SimpleSeekBarChangeListener() {
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            if (fromUser.not()) return

            // The range 0..80 matches applyLayout's conversion of settings.radius, and the result
            // goes to updateSpacing.
            val progressValue = MathUtils.percentToValue(progress.toFloat(), 0.0f, 80.0f)
            collageViewModel.updateSpacing(progressValue)
        }
    }

    inner class ResizeSeekListener : SimpleSeekBarChangeListener() {
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            if (fromUser.not()) return

            // The range 0..30 matches applyLayout's conversion of settings.resizePercent, and the
            // result goes to updateCornerRadius.
            val progressValue = MathUtils.percentToValue(progress.toFloat(), 0.0f, 30.0f)
            collageViewModel.updateCornerRadius(progressValue)
        }
    }

    /**
     * APPLY
     */

    private fun applyLayout() {
        val settings = collageViewModel.collageConfig.get() ?: return

        // toInt truncates toward zero and drops any fractional progress.
        val progressPadding = MathUtils.valueToPercent(settings.padding, 0.0F, 40.0F).toInt()
        val progressRadius = MathUtils.valueToPercent(settings.radius, 0.0F, 80.0F).toInt()
        val progressResize = MathUtils.valueToPercent(settings.resizePercent, 0.0F, 30.0F).toInt()

        viewModel.setHorizontalSpacing(progressPadding)
        viewModel.setVerticalSpacing(progressRadius)
        viewModel.setMargin(progressResize)

        val layout = settings.layout

        // A null layout hides both rows. Otherwise the padding row shows for a touchable layout
        // and the radius row for one without masks.
        if (layout != null && layout.isTouchable)
            view?.findViewById<View>(R.id.llPadding)!!.visible()
        else
            view?.findViewById<View>(R.id.llPadding)!!.gone()


        if (layout != null && layout.isWithoutMasks)
            view?.findViewById<View>(R.id.llRadius)!!.visible()
        else
            view?.findViewById<View>(R.id.llRadius)!!.gone()
    }

    /**
     * OVERRIDES
     */

    override fun onViewReady(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        observeLayout()
        bindSeekBars()
    }

}
