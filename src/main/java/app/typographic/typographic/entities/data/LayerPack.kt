/*
 * Maps one layer pack entry from JSON through Gson and also carries it between Android components
 * as a Parcel. The JSON key data binds to the property items, and unlock_type binds to unlockType.
 * Renaming a property therefore leaves parsing intact, but changing a SerializedName value breaks
 * it. Writing and reading the Parcel share one field order.
 */
package app.typographic.typographic.entities.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LayerPack(
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("unlock_type")
    val unlockType: String,
    @SerializedName("path")
    val path: String,
    @SerializedName("data")
    val items: List<String>
) : Parcelable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LayerPack) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (unlockType != other.unlockType) return false
        if (path != other.path) return false
        // Order-sensitive list comparison, so two packs with the same entries in another order are
        // not equal.
        if (items != other.items) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + unlockType.hashCode()
        result = 31 * result + path.hashCode()
        result = 31 * result + items.hashCode()
        return result
    }

    override fun toString(): String {
        return "LayerPack(id=$id, name=$name, unlockType=$unlockType, path=$path, items=$items)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(unlockType)
        parcel.writeString(path)
        // Paired with createStringArrayList below, which rebuilds the list as an ArrayList from
        // this layout.
        parcel.writeStringList(items)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LayerPack> {
        override fun createFromParcel(parcel: Parcel): LayerPack {
            // Reads four strings, then the list, in write order; !! throws if any slot is null.
            return LayerPack(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.createStringArrayList()!!)
        }

        override fun newArray(size: Int): Array<LayerPack?> {
            return arrayOfNulls(size)
        }
    }
}
