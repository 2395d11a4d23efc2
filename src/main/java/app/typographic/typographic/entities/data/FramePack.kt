/*
 * Maps one frame pack entry from JSON through Gson, and each SerializedName fixes the JSON key for
 * its property. Unlike LayerPack, it has no Parcel support, so it cannot be passed through a
 * Parcel as it is.
 */
package app.typographic.typographic.entities.data

import com.google.gson.annotations.SerializedName

data class FramePack(
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("unlock_type")
    val unlock_type: String,
    @SerializedName("path")
    val path: String,
    @SerializedName("data")
    val data: List<String>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FramePack) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (unlock_type != other.unlock_type) return false
        if (path != other.path) return false
        // List equality is element-wise and order-sensitive, so a pack with the same frames in
        // another order is unequal.
        if (data != other.data) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + unlock_type.hashCode()
        result = 31 * result + path.hashCode()
        result = 31 * result + data.hashCode()
        return result
    }

    override fun toString(): String {
        return "FramePack(id=$id, name=$name, unlockType=$unlock_type, path=$path, items=$data)"
    }
}
