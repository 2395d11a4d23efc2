/*
 * Defines two parcelable list entries grouped under TextureUI: a remote texture item holding an
 * id, a path and its unlock types, and a singleton entry that stands for picking an image from the
 * gallery. Each entry writes its fields to a Parcel, and its creator reads them back in the same
 * order.
 */
package app.typographic.typographic.entities.ui

import android.os.Parcel
import android.os.Parcelable
import app.typographic.typographic.entities.type.UnLockType
import com.base.entities.BaseEntity

class TextureUI {
    data class RemoteItem(val id: String, val path: String, val unLockType: List<UnLockType>) :
        BaseEntity {
        /**
         * The view id joins id and path, so two items with the same id but different paths still
         * get distinct ids.
         */
        override fun getIdView() = "$id-$path"
        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(id)
            out.writeString(path)
            // The count is written before the names so that createFromParcel knows how many
            // strings to read back.
            out.writeInt(unLockType.size)
            unLockType.forEach { out.writeString(it.name) }
        }

        companion object CREATOR : Parcelable.Creator<RemoteItem> {
            override fun createFromParcel(parcel: Parcel): RemoteItem {
                val id = parcel.readString()!!
                val path = parcel.readString()!!
                val size = parcel.readInt()
                val unLockType = ArrayList<UnLockType>(size)
                // Enum constants travel by name, and valueOf throws IllegalArgumentException for a
                // name that matches no UnLockType constant.
                repeat(size) { unLockType.add(UnLockType.valueOf(parcel.readString()!!)) }
                return RemoteItem(id, path, unLockType)
            }

            override fun newArray(size: Int): Array<RemoteItem?> = arrayOfNulls(size)
        }
    }

    object PickGallery : BaseEntity {
        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1) // Valor de relleno
        }

        /**
         * The id is the class name, which stays constant for the single instance.
         */
        override fun getIdView() = PickGallery::class.java.name

        @JvmField
        val CREATOR = object : Parcelable.Creator<PickGallery> {
            override fun createFromParcel(parcel: Parcel): PickGallery {
                parcel.readInt() // Consumir el valor de relleno
                // The shared object is returned rather than a new instance, so identity checks
                // against PickGallery still hold after unparceling.
                return PickGallery
            }

            override fun newArray(size: Int): Array<PickGallery?> {
                return arrayOfNulls(size)
            }
        }
    }
}
