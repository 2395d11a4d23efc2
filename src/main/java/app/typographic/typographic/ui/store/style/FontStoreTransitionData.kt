/*
 * A Parcelable holder for the list of font names in use, passed to FontStoreActivity as an intent
 * extra. It writes the list as a string list, and CREATOR reads it back with
 * createStringArrayList. Equality, hash code and text form depend only on that list.
 */
package app.typographic.typographic.ui.store.style

import android.os.Parcel
import android.os.Parcelable

class FontStoreTransitionData(val usingListFont: List<String>) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeStringList(usingListFont)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Two instances are equal when their lists hold the same strings in the same order.
     */
    override fun equals(other: Any?) = when {
        this === other -> true
        other is FontStoreTransitionData -> {
            usingListFont == other.usingListFont
        }
        else -> false
    }

    override fun hashCode(): Int {
        return usingListFont.hashCode()
    }

    override fun toString(): String {
        return "FontStoreTransitionData(usingListFont=${usingListFont})"
    }

    class TransitionDataCreator : Parcelable.Creator<FontStoreTransitionData> {
        /**
         * Reads the single string list in the same order writeToParcel wrote it.
         */
        override fun createFromParcel(parcel: Parcel) = FontStoreTransitionData(parcel.createStringArrayList())
        override fun newArray(size: Int): Array<FontStoreTransitionData?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FontStoreTransitionData> = TransitionDataCreator()
    }
}
