package app.typographic.typographic.filters

import android.app.Application
import app.typographic.typographic.filters.adjust.VignetteFilter
import app.typographic.typographic.filters.adjustfilters.EmbossFilter
import app.typographic.typographic.repo.FilterRepository
import jp.co.cyberagent.android.gpuimage.filter.GPUImageToneCurveFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageVignetteFilter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * What of the filter engine runs here. GPUImage cannot render under Robolectric (no GLES 2 in the
 * device configuration, no EGL), so the filtered bitmap itself is not checked; FilterFactory also
 * waits on App.kt.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FilterEngineTest {

    /** FilterFactory.loadCurveFilter logs and keeps default curves on a bad file, so only this catches one. */
    @Test
    fun everyCurvePresetParsesFromItsAsset() {
        val assets = RuntimeEnvironment.getApplication().assets
        val curvePresets = PresetFilter.values().filter { it.id.endsWith(".acv") }
        assertEquals(19, curvePresets.size)
        curvePresets.forEach { preset ->
            // Throws on a missing file (IOException) or on fewer than the four curves it reads.
            GPUImageToneCurveFilter().setFromCurveFileInputStream(assets.open(preset.id))
        }
    }

    /** FilterFactory.createFilter tries preset ids, then glitch, then adjust: a shared id would show another filter. */
    @Test
    fun everyListedFilterIdFindsItsOwnFilter() {
        FilterRepository.getNormalFiltersSingle().blockingGet().forEach {
            assertSame(it.type, PresetFilter.findById(it.type.id))
        }
        FilterRepository.getGlitchFiltersSingle().blockingGet().forEach {
            assertEquals(null, PresetFilter.findById(it.type.id))
            assertSame(it.type, GlitchFilter.findById(it.type.id))
        }
        FilterRepository.getAdjustFiltersSingle().blockingGet().forEach {
            assertEquals(null, PresetFilter.findById(it.type.id))
            assertEquals(null, GlitchFilter.findById(it.type.id))
            assertSame(it.type, AdjustFilter.findById(it.type.id))
        }
    }

    /** GPUImageEmbossFilter resends its intensity through the same-named setIntensity when it is initialised. */
    @Test
    fun embossKeepsItsStrengthWhenInitialised() {
        val emboss = EmbossFilter()
        emboss.setIntensity(70f)
        emboss.onInitialized()
        assertEquals(2.8f, emboss.intensity, 1e-4f)
    }

    /** The adjust vignette's intensity moves its start as well as its end: none at 0. */
    @Test
    fun vignetteIntensitySetsItsStartAndEnd() {
        val vignette = VignetteFilter().apply { setIntensity(0f) }
        fun edge(name: String) = GPUImageVignetteFilter::class.java.getDeclaredField(name).apply { isAccessible = true }.getFloat(vignette)
        assertEquals(1f, edge("vignetteStart"), 1e-4f)
        assertEquals(1f, edge("vignetteEnd"), 1e-4f)
    }
}
