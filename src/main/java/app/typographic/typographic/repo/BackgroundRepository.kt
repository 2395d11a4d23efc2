package app.typographic.typographic.repo

import app.typographic.typographic.entities.data.AssetsFile
import app.typographic.typographic.entities.data.Color
import app.typographic.typographic.utils.AssetsUtils

/**
 * Backgrounds a new design can start from: the colour list and the bundled images, one asset
 * folder per category under assets/background.
 */
object BackgroundRepository {

    private const val BACKGROUND_FOLDER = "background"

    private const val ASSET_PREFIX = "file:///android_asset/"

    /** The recommended colours (old or new list, as chosen in the settings). Blocks while loading. */
    val colorImages: List<Color>
        get() = ColorRepository.getRecommendedColorsSingle().blockingGet()

    /** One entry per category folder, in asset order. */
    val assetFiles: List<AssetsFile>
        get() = AssetsUtils.listAssets(BACKGROUND_FOLDER).map {
            AssetsFile("$ASSET_PREFIX$BACKGROUND_FOLDER/$it")
        }

    /** The images of one category; folder is its path relative to the assets root. */
    fun getAssetFilesIn(folder: String): List<AssetsFile> {
        return AssetsUtils.listAssets(folder).map { AssetsFile("$ASSET_PREFIX$folder/$it") }
    }
}
