/*
 * Turns a filter id string into a deferred GPUImage filter. createFilter looks the id up in the
 * preset, glitch and adjust enums, in that order, and wraps a matching provider in a Kotlin lazy,
 * so no filter is built until the caller reads value. Each provider maps its enum constant to a
 * concrete filter class. The glitch and adjust providers then push the progress value into the new
 * filter as its intensity, while presets ignore progress. Tone-curve presets are built by
 * loadCurveFilter from an app asset named after the preset id, read through the application held
 * by App.
 */
package app.typographic.typographic.filters

import android.app.Application

import app.typographic.typographic.App
import app.typographic.typographic.filters.adjust.AdjustSharpenFilter
import app.typographic.typographic.filters.adjust.AlphaBlendFilter
import app.typographic.typographic.filters.adjust.BrightnessFilter
import app.typographic.typographic.filters.adjust.ContrastFilter
import app.typographic.typographic.filters.adjust.ExposureFilter
import app.typographic.typographic.filters.adjust.GammaFilter
import app.typographic.typographic.filters.adjust.HueFilter
import app.typographic.typographic.filters.adjust.IAdjustFilter
import app.typographic.typographic.filters.adjust.SaturationFilter
import app.typographic.typographic.filters.adjust.ShadowFilter
import app.typographic.typographic.filters.adjust.TemperatureFilter
import app.typographic.typographic.filters.adjust.VignetteFilter
import app.typographic.typographic.filters.adjustfilters.AberrationFilter
import app.typographic.typographic.filters.adjustfilters.BadSignalColoredTVFilter
import app.typographic.typographic.filters.adjustfilters.BadSignalTVFilter
import app.typographic.typographic.filters.adjustfilters.BlowoutFilter
import app.typographic.typographic.filters.adjustfilters.BrokenGlassFilter
import app.typographic.typographic.filters.adjustfilters.BulgeFilter
import app.typographic.typographic.filters.adjustfilters.SliceGlitchFilter
import app.typographic.typographic.filters.adjustfilters.Cartoon2Filter
import app.typographic.typographic.filters.adjustfilters.CartoonFilter
import app.typographic.typographic.filters.adjustfilters.ColorTintFilter
import app.typographic.typographic.filters.adjustfilters.DrosteFilter
import app.typographic.typographic.filters.adjustfilters.EmbossFilter
import app.typographic.typographic.filters.adjustfilters.FishEyeFilter
import app.typographic.typographic.filters.adjustfilters.GalaxyFilter
import app.typographic.typographic.filters.adjustfilters.HExtrudeFilter
import app.typographic.typographic.filters.adjustfilters.IGlitchFilter
import app.typographic.typographic.filters.adjustfilters.MarblingFilter
import app.typographic.typographic.filters.adjustfilters.NeonFilter
import app.typographic.typographic.filters.adjustfilters.PixelFilter
import app.typographic.typographic.filters.adjustfilters.RadialFilter
import app.typographic.typographic.filters.adjustfilters.ScanLineFilter
import app.typographic.typographic.filters.adjustfilters.ShakeGBFilter
import app.typographic.typographic.filters.adjustfilters.ShakeRBFilter
import app.typographic.typographic.filters.adjustfilters.ShakeRGBFilter
import app.typographic.typographic.filters.adjustfilters.ShakeRGFilter
import app.typographic.typographic.filters.adjustfilters.SharpenFilter
import app.typographic.typographic.filters.adjustfilters.SobelFilter
import app.typographic.typographic.filters.adjustfilters.SoftFlipFilter
import app.typographic.typographic.filters.adjustfilters.SpeedFilter
import app.typographic.typographic.filters.adjustfilters.TriangleFilter
import app.typographic.typographic.filters.adjustfilters.VExtrudeFilter
import app.typographic.typographic.filters.adjustfilters.VisionFilter
import app.typographic.typographic.filters.adjustfilters.VortextFilter
import app.typographic.typographic.filters.filterrender.GPUImageAdenFilter
import app.typographic.typographic.filters.filterrender.GPUImageCapriceFilter
import app.typographic.typographic.filters.filterrender.GPUImageCremaFilter
import app.typographic.typographic.filters.filterrender.GPUImageInstantFilter
import app.typographic.typographic.filters.filterrender.GPUImageJunoFilter
import app.typographic.typographic.filters.filterrender.GPUImageLarkFilter
import app.typographic.typographic.filters.filterrender.GPUImageLudwigFilter
import app.typographic.typographic.filters.filterrender.GPUImageProFilter
import app.typographic.typographic.filters.filterrender.GPUImageReyesFilter
import app.typographic.typographic.filters.filterrender.GPUImageSlumberFilter
import app.typographic.typographic.filters.filterrender.GPUImageTokyoFilter
import app.typographic.typographic.filters.filterrender.GPUImageValenciaFilter
import app.typographic.typographic.filters.filterrender.GPUImageVividFilter

import com.base.utils.LogUtils

import jp.co.cyberagent.android.gpuimage.filter.GPUImageCGAColorspaceFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGrayscaleFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHalftoneFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSepiaToneFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSolarizeFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageToneCurveFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageToonFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageVignetteFilter

/**
 * Holds no state; every call builds new providers, so two calls with the same id yield separate
 * filter instances.
 */
object FilterFactory {

    /**
     * Returns null when no enum knows the id. progress defaults to 50 whatever constant matches,
     * so createFilter("Adjust_hue") gives a HueFilter with intensity 50f even though HUE's
     * defaultProgress is 0; callers who want the enum default must pass it.
     */
    fun createFilter(id: String, progress: Int = 50): Lazy<GPUImageFilter>? {
        // All three lookups run on every call, and each is a linear scan over its enum's
        // constants.
        val presetFilter = PresetFilter.findById(id)
        val glitchFilter = GlitchFilter.findById(id)
        val adjustFilter = AdjustFilter.findById(id)

        // Branch order sets priority: if an id existed in more than one enum, the preset match
        // would win and the progress argument would be dropped.
        return when {
            presetFilter != null -> createPresetLazy(presetFilter)
            glitchFilter != null -> createGlitchLazy(glitchFilter, progress)
            adjustFilter != null -> createAdjustLazy(adjustFilter, progress)
            else -> null
        }
    }

    /**
     * Kotlin's lazy with no mode argument is synchronized, so the provider runs at most once even
     * if value is first read from several threads, and the result is cached for the life of the
     * Lazy.
     */
    private fun createPresetLazy(filter: PresetFilter) =
            lazy(PresetFilterProvider(filter))

    /**
     * The progress is captured now but applied only when the Lazy is first read.
     */
    private fun createGlitchLazy(filter: GlitchFilter, progress: Int) =
            lazy(GlitchFilterProvider(filter, progress))

    private fun createAdjustLazy(filter: AdjustFilter, progress: Int) =
            lazy(AdjustFilterProvider(filter, progress))


    /**
     * Implements the function type () -> GPUImageFilter so an instance can be handed straight to
     * lazy as its initializer.
     */
    private class PresetFilterProvider(private val filter: PresetFilter) : (() -> GPUImageFilter) {

        // The when is used as an expression over an enum, so it must be exhaustive: adding a
        // PresetFilter constant without a branch here stops compilation.
        override fun invoke(): GPUImageFilter {
            // Read on each invocation, so App.application must be set before the Lazy is first
            // read, not merely before createFilter is called.
            val app: Application = App.application
            return when (filter) {
                PresetFilter.MARCH -> GPUImageVividFilter(app)
                PresetFilter.CHORALE -> GPUImageProFilter(app)
                PresetFilter.OVERTURE -> GPUImageJunoFilter(app)
                PresetFilter.CANTATA -> GPUImageValenciaFilter(app)
                PresetFilter.NOCTURNE -> GPUImageAdenFilter(app)
                PresetFilter.SYMPHONY -> GPUImageSlumberFilter(app)
                PresetFilter.ETUDE -> GPUImageTokyoFilter(app)
                PresetFilter.OPERA -> GPUImageLarkFilter(app)
                PresetFilter.SERENADE -> GPUImageLudwigFilter(app)
                PresetFilter.PRELUDE -> GPUImageCapriceFilter(app)
                PresetFilter.HOMOPHONY -> GPUImageInstantFilter(app)
                PresetFilter.FUGUE -> GPUImageCremaFilter(app)
                PresetFilter.RHAPSODY -> GPUImageReyesFilter(app)
                // Curve presets share one path: the asset file name is the preset's own id, so
                // renaming an id means renaming the asset. A missing asset yields an unconfigured
                // tone-curve filter rather than an error.
                PresetFilter.BLUE_POPPIES -> loadCurveFilter(PresetFilter.BLUE_POPPIES.id)
                PresetFilter.APPLE -> loadCurveFilter(PresetFilter.APPLE.id)
                PresetFilter.BLUE_YELLOW_FIELD -> loadCurveFilter(PresetFilter.BLUE_YELLOW_FIELD.id)
                PresetFilter.CLOUD_NINE -> loadCurveFilter(PresetFilter.CLOUD_NINE.id)
                PresetFilter.COLD_DESERT -> loadCurveFilter(PresetFilter.COLD_DESERT.id)
                PresetFilter.COLD_HEART -> loadCurveFilter(PresetFilter.COLD_HEART.id)
                PresetFilter.FILM_1 -> loadCurveFilter(PresetFilter.FILM_1.id)
                PresetFilter.FILM_2 -> loadCurveFilter(PresetFilter.FILM_2.id)
                PresetFilter.GHOST -> loadCurveFilter(PresetFilter.GHOST.id)
                PresetFilter.GOOD_LUCK_CHARM -> loadCurveFilter(PresetFilter.GOOD_LUCK_CHARM.id)
                PresetFilter.GREEN_ENVY -> loadCurveFilter(PresetFilter.GREEN_ENVY.id)
                PresetFilter.HUMMING_BIRDS -> loadCurveFilter(PresetFilter.HUMMING_BIRDS.id)
                PresetFilter.KISS_KISS -> loadCurveFilter(PresetFilter.KISS_KISS.id)
                PresetFilter.LULLABYE -> loadCurveFilter(PresetFilter.LULLABYE.id)
                PresetFilter.MOTH_WINGS -> loadCurveFilter(PresetFilter.MOTH_WINGS.id)
                PresetFilter.OLD_POSTCARD_I -> loadCurveFilter(PresetFilter.OLD_POSTCARD_I.id)
                PresetFilter.OLD_POSTCARD_II -> loadCurveFilter(PresetFilter.OLD_POSTCARD_II.id)
                // The stock GPUImage filters from here on need no context and keep the library's
                // default parameters, since no setter is called on them.
                PresetFilter.GRAYSCALE -> GPUImageGrayscaleFilter()
                PresetFilter.TOON -> GPUImageToonFilter()
                PresetFilter.VIGNETTE -> GPUImageVignetteFilter()
                PresetFilter.SOLARIZE -> GPUImageSolarizeFilter()
                PresetFilter.SEPIA -> GPUImageSepiaToneFilter()
                PresetFilter.HALFTONE -> GPUImageHalftoneFilter()
                PresetFilter.CGA -> GPUImageCGAColorspaceFilter()
                PresetFilter.DOCUMENTARY -> loadCurveFilter(PresetFilter.DOCUMENTARY.id)
                PresetFilter.DIGITAL_FILM -> loadCurveFilter(PresetFilter.DIGITAL_FILM.id)
            }
        }
    }

    /**
     * Same shape as PresetFilterProvider, but it also carries the progress to apply as intensity.
     */
    private class GlitchFilterProvider(private val filter: GlitchFilter, private val progress: Int) : (() -> GPUImageFilter) {

        override fun invoke(): GPUImageFilter {
            // After the exhaustive when picks a class, the trailing also casts the result to
            // IGlitchFilter and calls setIntensity with progress as a float (50 becomes 50.0f).
            // Every class listed here must implement IGlitchFilter, or invoke throws
            // ClassCastException on the first read of the Lazy.
            return when (filter) {
                GlitchFilter.SHAKE_RGB -> ShakeRGBFilter()
                GlitchFilter.SHAKE_GB -> ShakeGBFilter()
                GlitchFilter.SHAKE_RB -> ShakeRBFilter()
                GlitchFilter.SHAKE_RG -> ShakeRGFilter()
                GlitchFilter.GLITCH -> SliceGlitchFilter()
                GlitchFilter.PIXEL -> PixelFilter()
                GlitchFilter.CARTOON -> CartoonFilter()
                GlitchFilter.CARTOON2 -> Cartoon2Filter()
                GlitchFilter.VORTEX -> VortextFilter()
                GlitchFilter.GALAXY -> GalaxyFilter()
                GlitchFilter.FISH_EYE -> FishEyeFilter()
                GlitchFilter.BULGE -> BulgeFilter()
                GlitchFilter.SPEED -> SpeedFilter()
                GlitchFilter.SOBEL -> SobelFilter()
                GlitchFilter.SHARPEN -> SharpenFilter()
                GlitchFilter.SCAN_LINE -> ScanLineFilter()
                GlitchFilter.BLOW_OUT -> BlowoutFilter()
                GlitchFilter.ABERRATION -> AberrationFilter()
                GlitchFilter.BAD_SIGNAL -> BadSignalColoredTVFilter()
                GlitchFilter.BAD_TV -> BadSignalTVFilter()
                GlitchFilter.BROKEN_GLASS -> BrokenGlassFilter()
                GlitchFilter.COLOR_TINT -> ColorTintFilter()
                GlitchFilter.DROSTE -> DrosteFilter()
                GlitchFilter.EMBOSS -> EmbossFilter()
                GlitchFilter.H_EXTRUDE -> HExtrudeFilter()
                GlitchFilter.MARBLING -> MarblingFilter()
                GlitchFilter.NEON -> NeonFilter()
                GlitchFilter.SOFT_FLIP -> SoftFlipFilter()
                GlitchFilter.RADIAL -> RadialFilter()
                GlitchFilter.TRIANGLE -> TriangleFilter()
                GlitchFilter.V_EXTRUDE -> VExtrudeFilter()
                GlitchFilter.VISION -> VisionFilter()
            }.also { (it as IGlitchFilter).setIntensity(progress.toFloat()) }
        }
    }

    /**
     * Adjust counterpart of GlitchFilterProvider; FADE maps to AlphaBlendFilter, and SHARPEN maps
     * to AdjustSharpenFilter rather than the glitch SharpenFilter.
     */
    private class AdjustFilterProvider(private val filter: AdjustFilter, private val progress: Int) : (() -> GPUImageFilter) {

        override fun invoke(): GPUImageFilter {
            // Every class below must implement IAdjustFilter, because the trailing also casts to
            // it before calling setIntensity(progress.toFloat()). The raw number is passed through
            // unscaled, so any conversion of progress happens inside each filter.
            return when (filter) {
                AdjustFilter.BRIGHTNESS -> BrightnessFilter()
                AdjustFilter.CONTRAST -> ContrastFilter()
                AdjustFilter.HUE -> HueFilter()
                AdjustFilter.SATURATION -> SaturationFilter()
                AdjustFilter.FADE -> AlphaBlendFilter()
                AdjustFilter.SHADOW -> ShadowFilter()
                AdjustFilter.EXPOSURE -> ExposureFilter()
                AdjustFilter.GAMMA -> GammaFilter()
                AdjustFilter.TEMPERATURE -> TemperatureFilter()
                AdjustFilter.VIGNETTE -> VignetteFilter()
                AdjustFilter.SHARPEN -> AdjustSharpenFilter()
            }.also { (it as IAdjustFilter).setIntensity(progress.toFloat()) }
        }
    }

    /**
     * Public, so it can also be called from outside the factory; unlike the providers, it runs
     * eagerly and returns the filter directly.
     */
    fun loadCurveFilter(name: String): GPUImageFilter {
        val curveFilter = GPUImageToneCurveFilter()
        // Opens the asset through the application's AssetManager and hands the stream to the
        // tone-curve filter to parse.
        try {
            app.typographic.typographic.App.application.assets.open(name).let {
                curveFilter.setFromCurveFileInputStream(it)
            }
        } catch (ex: Exception) {
            // Any Exception from opening or parsing the asset is logged and swallowed. The filter
            // is still returned, just without the loaded curves.
            LogUtils.print(ex)
        }
        return curveFilter
    }
}
