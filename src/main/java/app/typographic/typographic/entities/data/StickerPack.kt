/*
 * Models sticker packs as a closed set of two kinds: Remote, read with Gson and carrying a path
 * and an unlock type, and Local, with only an id, a name and a sticker list.
 */
package app.typographic.typographic.entities.data

import com.google.gson.annotations.SerializedName

sealed class StickerPack {
    data class Remote(
        val id: String,
        val name: String,
        val path: String,
        @SerializedName("unlock_type")
        val unlock_type: String,
        val data: List<String>,
    ) : StickerPack() {
        /**
         * Prints the unlock_type field under the label unlockType.
         */
        override fun toString(): String =
            "Remote(id=$id, name=$name, path=$path, unlockType=$unlock_type, data=$data)"
    }

    data class Local(
        val id: String,
        val name: String,
        val data: List<String>
    ) : StickerPack()
}
