package app.typographic.typographic.repo

import app.typographic.typographic.entities.data.AssetItem
import app.typographic.typographic.entities.data.EmojiCategory
import app.typographic.typographic.utils.AssetsUtils
import app.typographic.typographic.utils.FileUtils

import com.base.helper.gson.GsonHelper
import com.google.gson.reflect.TypeToken

import io.reactivex.Single

object EmojiRepository {

    private val emojiCategories = ArrayList<EmojiCategory>()
    private val assetCache = LinkedHashMap<String, List<AssetItem>>()

    fun getEmojiCategoriesSingle(): Single<List<EmojiCategory>> {
        return Single.fromCallable { getEmojiCategories() }
    }

    @JvmStatic
    fun getEmojiCategories(): List<EmojiCategory> {
            // The JSON is parsed only while no categories are held.
            if (emojiCategories.isEmpty()) {
                val emojiInfoJson = FileUtils.readAssetText("emoji/info.json")
                val type = object :
                    TypeToken<Collection<EmojiCategory>>() {

                }
                val temp = GsonHelper.fromJsonList<Collection<EmojiCategory>>(
                    emojiInfoJson,
                    type.type
                )
                emojiCategories.addAll(temp)
            }
            return emojiCategories
    }

    // Emoji assets are cached per category path
    fun getEmojiAssetsSingle(category: EmojiCategory): Single<List<AssetItem>> {
        return Single.fromCallable {
            // Categories with the same relativePath share one cached list.
            val key = category.relativePath
            var assets = assetCache[key]
            if (assets == null) {
                // Names come back relative to the folder, so each is joined to the category path
                // to form the full URL.
                val assetNames = AssetsUtils.listAssets(category.relativePath)
                assets = assetNames.map {
                    AssetItem("file:///android_asset/${category.relativePath}/$it")
                }
                assetCache[key] = assets
            }
            assets
        }
    }

}
