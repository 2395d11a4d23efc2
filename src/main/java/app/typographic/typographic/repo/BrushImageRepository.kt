package app.typographic.typographic.repo

import app.typographic.typographic.entities.data.AssetsFile
import app.typographic.typographic.utils.AssetsUtils
import io.reactivex.Single

/**
 * Brush images bundled in assets: stamps for the bloom brush under brush/, and the custom brush
 * images (line brush pattern, collage background pattern) under pattern/.
 */
object BrushImageRepository {

    fun fetchBrushImages(): Single<List<AssetsFile>> {
        return Single.fromCallable { loadBrushImages() }
    }

    fun fetchCustomBrushImages(): Single<List<AssetsFile>> {
        return Single.fromCallable { loadBrushAltImages() }
    }

    @JvmStatic
    fun loadBrushImages(): List<AssetsFile> = listImages("brush")

    @JvmStatic
    fun loadBrushAltImages(): List<AssetsFile> = listImages("pattern")

    private fun listImages(folder: String): List<AssetsFile> {
        return AssetsUtils.listAssets(folder).map {
            AssetsFile("file:///android_asset/$folder/$it")
        }
    }
}
