/*
 * Serves the recommended and other color lists, each in a new and an old variant, built from
 * string-array resources converted to Color values. The preference "prefUseNewColorList", stored
 * as a string, picks the variant at the moment a getter is called. The resource read happens
 * later, when the returned Single runs. Each of the four lists is filled on the first run that
 * finds it empty, and the same list object is handed to every later subscriber.
 */
package app.typographic.typographic.repo

import app.typographic.typographic.R
import app.typographic.typographic.entities.data.Color

import com.base.helper.pref.SharePreferencesHelper
import com.base.utils.ResourceUtils

import io.reactivex.Single

object ColorRepository {

    /**
     * Shared caches, filled lazily by the loaders below; the Old pair backs the lists chosen when
     * the preference is off.
     */
    @JvmStatic val recommendedColors = ArrayList<Color>()
    @JvmStatic val otherColors = ArrayList<Color>()

    @JvmStatic val recommendedColorsOld = ArrayList<Color>()
    @JvmStatic val otherColorsOld = ArrayList<Color>()

    // The stored preference picks between the new and the old color lists
    fun getOtherColorsSingle(): Single<List<Color>> {
        val prefUseNewColorListStr = SharePreferencesHelper.pref.getString(
            "prefUseNewColorList",
            true.toString()
        ) ?: ""
        // toBoolean is true only for "true" in any letter case, so a missing key gives "true" and
        // the new list, while "1", "yes" or an empty string select the old list.
        val prefUseNewColorList: Boolean = prefUseNewColorListStr.toBoolean()
        return if (prefUseNewColorList) loadOtherColorsNew() else loadOtherColorsOld()
    }

    private fun loadOtherColorsNew(): Single<List<Color>> {
        return Single.fromCallable {
            if (otherColors.isEmpty()) {
                val colors = ResourceUtils.getStringArrayResource(R.array.otherColors)
                    .map {
                        // Each resource string is turned into a color by ResourceUtils.toColor and
                        // wrapped, keeping the array's order.
                        Color(ResourceUtils.toColor(it))
                    }
                otherColors.addAll(colors)
            }
            otherColors
        }
    }

    private fun loadOtherColorsOld(): Single<List<Color>> {
        return Single.fromCallable {
            if (otherColorsOld.isEmpty()) {
                val colors = ResourceUtils.getStringArrayResource(R.array.otherColorsOld)
                    .map {
                        Color(ResourceUtils.toColor(it))
                    }
                otherColorsOld.addAll(colors)
            }
            otherColorsOld
        }
    }

    fun getRecommendedColorsSingle(): Single<List<Color>> {
        val prefUseNewColorListStr = SharePreferencesHelper.pref.getString(
            "prefUseNewColorList",
            true.toString()
        ) ?: ""
        val prefUseNewColorList: Boolean = prefUseNewColorListStr.toBoolean()
        return if (prefUseNewColorList) loadRecommendedColorsNew() else loadRecommendedColorsOld()
    }

    fun loadRecommendedColorsNew(): Single<List<Color>> {
        return Single.fromCallable {
            if (recommendedColors.isEmpty()) {
                val colors = ResourceUtils.getStringArrayResource(R.array.recommendedColors)
                    .map {
                        Color(ResourceUtils.toColor(it))
                    }
                recommendedColors.addAll(colors)
            }
            recommendedColors
        }
    }

    private fun loadRecommendedColorsOld(): Single<List<Color>> {
        return Single.fromCallable {
            if (recommendedColorsOld.isEmpty()) {
                val colors = ResourceUtils.getStringArrayResource(R.array.recommendedColorsOld)
                    .map {
                        Color(ResourceUtils.toColor(it))
                    }
                recommendedColorsOld.addAll(colors)
            }
            recommendedColorsOld
        }
    }
}
