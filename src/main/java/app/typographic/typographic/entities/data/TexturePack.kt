/*
 * Describes a texture pack that Gson fills from the JSON keys id, name, unlock_type, path and
 * data. It can also be passed between Android components as a Parcelable.
 */
package app.typographic.typographic.entities.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TexturePack(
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
    /**
     * Reads in the same order writeToParcel writes; items comes back as a new ArrayList, and the
     * !! calls throw if a null string or list was written.
     */
    private constructor(source: Parcel): this(
        id = source.readString()!!,
        name = source.readString()!!,
        unlockType = source.readString()!!,
        path = source.readString()!!,
        items = source.createStringArrayList()!!
    )

    companion object {
        // The type is inferred from the object expression; @JvmField exposes it as the static
        // CREATOR field that Android looks up.
        @JvmField val CREATOR = object : Parcelable.Creator<TexturePack> {
            override fun createFromParcel(source: Parcel) = TexturePack(source)
            override fun newArray(size: Int) = arrayOfNulls<TexturePack>(size)
        }
    }

    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(name)
        out.writeString(unlockType)
        out.writeString(path)
        // Pairs with createStringArrayList in the Parcel constructor.
        out.writeStringList(items)
    }
}
