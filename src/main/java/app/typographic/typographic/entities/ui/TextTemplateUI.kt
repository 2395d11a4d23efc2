/*
 * Pairs a preview image path with a TextDesignGenerators constant as a parcelable entry for a text
 * template list. The path is parcelled first and the constant's name second. They are read back in
 * that order, and the constant is restored with valueOf, which throws on an unknown name.
 */
package app.typographic.typographic.entities.ui

import android.os.Parcel
import android.os.Parcelable
import app.typographic.typographic.text_helper.text_util.textdesign_generator.TextDesignGenerators
import com.base.entities.BaseEntity

class TextTemplateUI {
    data class Item(val previewImageFilePath: String, val data: TextDesignGenerators) : BaseEntity {
        override fun getIdView(): String {
            // The id comes from the generator's type, not the preview path, so two items with the
            // same generator share an id.
            return data.type
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(previewImageFilePath)
            // name is the constant's declared name rather than type, because valueOf in
            // createFromParcel resolves by that name.
            out.writeString(data.name)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Item> {
                override fun createFromParcel(parcel: Parcel): Item? {
                    // Named arguments are evaluated in the order written, so the path is read
                    // before the name, which matches writeToParcel.
                    return Item(
                        previewImageFilePath = parcel.readString()!!,
                        data = TextDesignGenerators.valueOf(parcel.readString()!!)
                    )
                }

                override fun newArray(size: Int): Array<Item?> {
                    return arrayOfNulls(size)
                }
            }
        }

    }
}
