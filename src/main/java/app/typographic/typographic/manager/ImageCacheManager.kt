/*
 * Builds cache keys: thumbnails and full-size store backgrounds get separate prefixes around the
 * same id, while a path serves as its own key.
 */
package app.typographic.typographic.manager

object ImageCacheManager {
    fun getThumbnailKey(id: String): String {
        return "background_store_thumbnail_${id}"
    }

    fun getFullSizeKey(id: String): String {
        return "background_store_full_size_${id}"
    }

    fun getPathKey(path: String): String {
        return path
    }
}
