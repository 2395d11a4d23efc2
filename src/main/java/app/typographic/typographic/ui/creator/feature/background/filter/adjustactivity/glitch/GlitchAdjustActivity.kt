/*
 * Shows a bitmap under the glitch filter the caller picked and lets the user change its intensity
 * with a seek bar. The caller uses start, which keeps the bitmap in a companion field and passes
 * the filter data as a parcelable extra. onViewReady reads both, builds the filter from the
 * factory at the saved progress and hands it to the GPU view. User moves of the seek bar change
 * that same filter in place and request a redraw. returnAdjustResult puts a given progress and the
 * filter id into the result and finishes; the kept bitmap is cleared only once the activity is
 * finishing.
 */
package app.typographic.typographic.ui.creator.feature.background.filter.adjustactivity.glitch

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.SeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import app.typographic.typographic.R
import app.typographic.typographic.edit_helper.binding_utils.IBindingActivity
import app.typographic.typographic.filters.FilterFactory
import app.typographic.typographic.filters.adjustfilters.IGlitchFilter
import app.typographic.typographic.statelisteners.SimpleSeekBarChangeListener
import app.typographic.typographic.view.ISeekBar
import jp.co.cyberagent.android.gpuimage.GPUImage
import jp.co.cyberagent.android.gpuimage.GPUImageView
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter

class GlitchAdjustActivity : IBindingActivity<GlitchAdjustViewModel>(
    R.layout.activity_adjust_glitch,
    GlitchAdjustViewModel::class.java
) {
    /**
     * Read lazily from the launch intent. It is null when the extra is missing or has another
     * type; then no filter is applied and currentFilterId is null.
     */
    private val transitionData by lazy {
        intent.getParcelableExtra<Parcelable>(EXTRAS_NAME) as? GlitchFilterTransitionData
    }
    /**
     * Set in showImage; it stays null if the factory returns null.
     */
    private var imageFilter: GPUImageFilter? = null

    override fun getVisibleContentView(): View? = findViewById<ConstraintLayout>(R.id.n)

    override fun onViewReady(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        // If start stored no bitmap, or it was already cleared, the screen closes at once.
        val image = imageData ?: return finish()

        showImage(image)
        setupSeekBar()
    }

    private fun setupSeekBar() {
        findViewById<ISeekBar>(R.id.D0).setOnSeekBarChangeListener(FilterSeekBarListener())
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drop the static Bitmap once the screen is really gone; a recreation keeps it.
        if (isFinishing) {
            imageData = null
        }
    }

    private val currentFilterId: String?
        get() = transitionData?.filter?.type?.id

    private fun showImage(image: Bitmap) {
        // The view model's intensity starts at the saved progress, and the filter is created at
        // that same progress, so both agree from the start.
        transitionData?.let { data ->
            viewModel.intensity.post(data.filter.adjustProgress)

            imageFilter = FilterFactory
                .createFilter(data.filter.type.id, data.filter.adjustProgress)?.value
            findViewById<GPUImageView>(R.id.z).filter = imageFilter
        }
        val gpuImageView = findViewById<GPUImageView>(R.id.z)
        // The ratio is width over height, e.g. 1080x1920 gives 0.5625.
        gpuImageView.setRatio(image.width / image.height.toFloat())
        gpuImageView.setScaleType(GPUImage.ScaleType.CENTER_INSIDE)
        gpuImageView.setImage(image)
    }

    fun returnAdjustResult(filterProgress: Int) {
        val intent = Intent()
        intent.putExtra("extrasAdjustProgress", filterProgress)
        // This is null when transitionData is missing.
        intent.putExtra("extrasAdjustId", currentFilterId)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    inner class FilterSeekBarListener : SimpleSeekBarChangeListener() {
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            // Only user drags change the filter; progress set from code is ignored.
            if (fromUser) {
                val filter = imageFilter
                // Filters that do not implement IGlitchFilter are left unchanged.
                if (filter is IGlitchFilter) {
                    // Progress goes through unscaled, e.g. 50 becomes 50f.
                    filter.setIntensity(progress.toFloat())
                    findViewById<GPUImageView>(R.id.z).requestRender()
                }
            }
        }
    }

    companion object {
        private const val EXTRAS_NAME = "extrasTransitionData"
        /**
         * The bitmap travels through this static field, not the intent; start must set it before
         * the activity opens.
         */
        private var imageData: Bitmap? = null

        fun start(
            target: Fragment,
            originalBitmap: Bitmap,
            filterData: GlitchFilterTransitionData,
            requestCode: Int
        ) {
            // If the fragment has no context, nothing is stored and nothing starts.
            val context: Context = target.context ?: return
            imageData = originalBitmap
            val intent = Intent(context, GlitchAdjustActivity::class.java)
            intent.putExtra(EXTRAS_NAME, filterData)
            target.startActivityForResult(intent, requestCode)
        }
    }
}
