/*
 * Holds the models for a sticker picker. A Category carries its pack, unlock types and content,
 * and its content stores entries as BaseEntity, so any entity type can appear in the list.
 * AssetItem is a lockable path entry and RemoteItem is a bare path entry; both are parcelable.
 * Category and CategoryContent are not parcelable.
 */
package app.typographic.typographic.entities.ui

import android.os.Parcel
import android.os.Parcelable
import app.typographic.typographic.entities.data.StickerPack
import app.typographic.typographic.entities.type.UnLockType
import com.base.entities.BaseEntity

class StickerUI {

    companion object {
        /**
         * This is a compile-time constant, so each use is inlined at the call site.
         */
        const val CATEGORY_LOCAL_ID = "local"
    }

    data class Category(
        val id: String,
        val name: String,
        val pack: StickerPack,
        val unlockType: List<UnLockType>,
        val content: CategoryContent
    )

    data class CategoryContent(
        val items: List<BaseEntity>
    )

    /**
     * isLock is a var included in equals and hashCode, so toggling it changes both. getIdView uses
     * only the path, so the id does not change.
     */
    data class AssetItem(var isLock: Boolean, val path: String) : BaseEntity {
        override fun getIdView(): String {
            return path
        }

        override fun hashCode(): Int {
            // Example: locked with a path hash of 5 gives 31 * 1 + 5 = 36, and unlocked gives 5.
            var result = if (isLock) 1 else 0
            result = 31 * result + path.hashCode()
            return result
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            // The boolean is written as 1 or 0 before the path; createFromParcel reads them in
            // this order.
            out.writeInt(if (isLock) 1 else 0)
            out.writeString(path)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<AssetItem> {
                override fun createFromParcel(parcel: Parcel): AssetItem? {
                    // Any non-zero int reads back as locked.
                    return AssetItem(if (parcel.readInt() == 0) false else true, parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<AssetItem?> {
                    return arrayOfNulls(size)
                }
            }
        }


    }

    /**
     * Its id is the path alone, as with AssetItem, so an asset item and a remote item with the
     * same path share an id.
     */
    data class RemoteItem(val path: String) : BaseEntity {
        override fun getIdView(): String {
            return path
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(path)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<RemoteItem> {
                override fun createFromParcel(parcel: Parcel): RemoteItem? {
                    return RemoteItem(parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<RemoteItem?> {
                    return arrayOfNulls(size)
                }
            }
        }


    }
}
