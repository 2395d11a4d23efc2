package app.typographic.typographic.repo

import app.typographic.typographic.entities.data.AssetItem
import app.typographic.typographic.entities.type.DecorationType
import app.typographic.typographic.manager.AssetPathManager
import app.typographic.typographic.utils.AssetsUtils

import io.reactivex.Single

object DecorationRepository {

    private val categoryCache = HashMap<DecorationType, List<AssetItem>>()

    fun getCategoryTypesSingle(): Single<List<DecorationType>> {
        return Single.fromCallable { getCategoryTypes() }
    }

    @JvmStatic
    fun getCategoryTypes(): List<DecorationType> {
            // A new list with the three types in fixed order is built on each call.
            val categoryTypes = arrayListOf<DecorationType>(
                DecorationType.Border,
                DecorationType.Line,
                DecorationType.Typography,
            )
            return categoryTypes
    }

    // Asset items are listed once per type and then served from the cache
    fun getAssetItemsSingle(categoryType: DecorationType): Single<List<AssetItem>> {
        return Single.fromCallable {
            var assetItems = categoryCache[categoryType]
            // Only a missing key triggers a listing, so an empty folder's empty result is cached
            // and not listed again.
            if (assetItems == null) {
                val path = AssetPathManager.getPathForType(categoryType)
                assetItems = loadAssetItems(path)
                categoryCache[categoryType] = assetItems
            }
            assetItems
        }
    }

    private fun loadAssetItems(path: String): List<AssetItem> {
        return AssetsUtils.listAssets(path).map {
            AssetItem("file:///android_asset/$path/$it")
        }
    }

}
