/*
 * Models layer categories for the UI. A Category carries its metadata, an optional LayerPack, a
 * list of unlock types and a CategoryContent. The CategoryContent lists Items, and each Item is
 * either a remote image or a color. Category.writeToParcel writes its fields in a fixed order and
 * then hands off to the content, and each CREATOR reads them back in that same order, so any
 * change on one side must be matched on the other. Items are written with writeParcelable, which
 * stores each object's class so that readParcelable can pick the right nested CREATOR.
 */
package app.typographic.typographic.entities.ui

import android.os.Parcel
import android.os.Parcelable

import app.typographic.typographic.entities.data.LayerPack
import app.typographic.typographic.entities.type.UnLockType
import app.typographic.typographic.utils.PremiumHelperUtils

import com.base.entities.BaseEntity

class LayerUI {

    sealed class Item : BaseEntity {

        data class ImageRemote(
            val id: String,
            val path: String
        ) : Item() {

            override fun getIdView(): String = id

            /**
             * Computed on every access by plain concatenation with no separator added, so a path
             * of "img/1.png" gives the base URL immediately followed by "img/1.png".
             */
            val fullPath: String get() {
                return PremiumHelperUtils.getBaseUrl() + path
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(id)
                parcel.writeString(path)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<ImageRemote> =
                    object : Parcelable.Creator<ImageRemote> {
                        override fun createFromParcel(parcel: Parcel): ImageRemote {
                            // Reads id then path, the same order as writeToParcel; a null string
                            // throws at !!.
                            return ImageRemote(parcel.readString()!!, parcel.readString()!!)
                        }

                        override fun newArray(size: Int): Array<ImageRemote?> {
                            return arrayOfNulls(size)
                        }
                    }
            }
        }

        /**
         * The wrapped type is written with its full name because this nested class, also called
         * Color, shadows the data Color.
         */
        data class Color(
            val color: app.typographic.typographic.entities.data.Color
        ) : Item() {

            override fun getIdView(): String {
                return color.value.toString()
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                color.writeToParcel(parcel, flags)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Color> =
                    object : Parcelable.Creator<Color> {
                        override fun createFromParcel(parcel: Parcel): Color {
                            return Color(app.typographic.typographic.entities.data.Color.CREATOR.createFromParcel(parcel))
                        }

                        override fun newArray(size: Int): Array<Color?> {
                            return arrayOfNulls(size)
                        }
                    }
            }
        }
    }

    data class CategoryContent(
        val items: List<Item>
    ) : BaseEntity {

        override fun getIdView(): String {
            // Uses the list's string form, which includes every item's data-class toString, so the
            // identity changes when any item field changes.
            return items.toString()
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            val list = items
            parcel.writeInt(list.size)
            // Layout is a count followed by each item in order; writeParcelable also records each
            // item's class so it can be read back polymorphically.
            list.forEach { parcel.writeParcelable(it, flags) }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<CategoryContent> =
                object : Parcelable.Creator<CategoryContent> {
                    // Entries are added as read, without a null check
                    @Suppress("UNCHECKED_CAST")
                    override fun createFromParcel(parcel: Parcel): CategoryContent {
                        val count = parcel.readInt()
                        // The count is used as the initial capacity, and a negative count makes
                        // the ArrayList constructor throw IllegalArgumentException.
                        val list = ArrayList<Item?>(count).apply {
                            repeat(count) {
                                // CategoryContent's class loader is passed so the Item subclasses
                                // and their CREATORs can be resolved.
                                add(parcel.readParcelable<Item>(CategoryContent::class.java.classLoader))
                            }
                        }
                        return CategoryContent(list as List<Item>)
                    }

                    override fun newArray(size: Int): Array<CategoryContent?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    }

    data class Category(
        val id: String,
        val name: String,
        val previewImage: String?,
        val pack: LayerPack?,
        val unlockType: List<UnLockType>,
        val content: CategoryContent
    ) : BaseEntity {

        override fun getIdView(): String {
            return id
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeString(name)
            parcel.writeString(previewImage)
            // A 0 or 1 flag marks whether pack is present, because the reader needs it to decide
            // whether to call LayerPack.CREATOR.
            if (pack == null)
                parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                pack.writeToParcel(parcel, flags)
            }
            parcel.writeInt(unlockType.size)
            // The list is stored by size and then constant names, so a two-entry list writes 2
            // followed by two strings.
            unlockType.forEach { parcel.writeString(it.name) }
            // The content goes last and inline, without a class marker, so it is read back
            // directly with CategoryContent.CREATOR.
            content.writeToParcel(parcel, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Category> =
                object : Parcelable.Creator<Category> {
                    override fun createFromParcel(parcel: Parcel): Category {
                        // Reads fields in write order: id and name must be non-null, previewImage
                        // may be null, and a flag of 0 means no pack.
                        return Category(
                            parcel.readString()!!,
                            parcel.readString()!!,
                            parcel.readString(),
                            if (parcel.readInt() == 0) null else LayerPack.CREATOR.createFromParcel(
                                parcel
                            ),
                            parcel.readInt().let { count ->
                                ArrayList<UnLockType>(count).apply {
                                    // Any name that does not match an UnLockType constant makes
                                    // valueOf throw, which stops the whole Category from being
                                    // read.
                                    repeat(count) { add(UnLockType.valueOf(parcel.readString()!!)) }
                                }
                            },
                            CategoryContent.CREATOR.createFromParcel(parcel)
                        )
                    }

                    override fun newArray(size: Int): Array<Category?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    }
}
