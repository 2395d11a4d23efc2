/*
 * Holds a flat list of quote items and offers them grouped by category. Each Item is a BaseEntity
 * that parcels its three strings in the order category, source, content.
 */
package app.typographic.typographic.entities.data

import android.os.Parcel
import android.os.Parcelable
import com.base.entities.BaseEntity

class Quotes {
    var data: List<Item> = emptyList()

    /**
     * Regrouped on every read, so each access makes a full pass over data; groupBy keeps
     * categories, and the items within each, in first-seen order.
     */
    val category: Map<String, List<Item>>
        get() {
            return data.groupBy {
                it.category
            }
        }

    data class Item(
        val category: String,
        val source: String,
        val content: String,
    ) : BaseEntity {
        private constructor(parcel: Parcel) : this(
            category = parcel.readString()!!,
            source = parcel.readString()!!,
            content = parcel.readString()!!
        )

        companion object {
            @JvmField val CREATOR: Parcelable.Creator<Item> = object : Parcelable.Creator<Item> {
                override fun createFromParcel(source: Parcel) = Item(source)
                override fun newArray(size: Int) = arrayOfNulls<Item>(size)
            }
        }

        /**
         * Joins all three fields with hyphens, so category a, source b, content c gives a-b-c, and
         * items with equal fields share one id.
         */
        override fun getIdView(): String = "$category-$source-$content"

        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(category)
            out.writeString(source)
            out.writeString(content)
        }
    }
}
