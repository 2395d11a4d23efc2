/*
 * Carries hand-draw data into and out of the editor as three Parcelable variants: NewHandDraw and
 * EditHandDraw as input and ResultHandDraw as output. Each variant writes its fields in a fixed
 * order, and its CREATOR reads them back in that same order. A count comes before each brush list,
 * and an int flag comes before the optional Rotation.
 */
package app.typographic.typographic.ui.creator.hand_draw

import android.os.Parcel
import android.os.Parcelable
import app.typographic.typographic.entities.data.CreatorBackgroundType
import app.typographic.typographic.state.entities.BrushData

/**
 * Sealed, so a when over the variants can be exhaustive.
 */
sealed class HandDrawTransitionData : Parcelable {
    data class NewHandDraw(
        val backgroundType: CreatorBackgroundType,
        val rotation: Rotation?
    ) : HandDrawTransitionData() {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(backgroundType, flags)
            // A leading flag tells whether a rotation follows
            if (rotation == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                // Rotation writes its three ints inline instead of going through writeParcelable,
                // so the reader must call Rotation.CREATOR directly.
                rotation.writeToParcel(parcel, flags)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<NewHandDraw> {
            /**
             * Reads in write order: the background, then the flag, then the rotation only when the
             * flag is nonzero. The !! throws if the parcel held a null background.
             */
            override fun createFromParcel(parcel: Parcel): NewHandDraw {
                return NewHandDraw(
                    parcel.readParcelable(NewHandDraw::class.java.classLoader)!!,
                    if (parcel.readInt() == 0) null else Rotation.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<NewHandDraw?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class EditHandDraw(
        val backgroundType: CreatorBackgroundType,
        val listBrushData: List<BrushData>,
        val rotation: Rotation?
    ) : HandDrawTransitionData() {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(backgroundType, flags)
            // The size prefix tells the reader how many items follow. An empty list writes 0 and
            // reads back as an empty list.
            parcel.writeInt(listBrushData.size)
            listBrushData.forEach { parcel.writeParcelable(it, flags) }
            if (rotation == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                rotation.writeToParcel(parcel, flags)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<EditHandDraw> {
            /**
             * Example: two brushes and no rotation are read as background, 2, brush, brush, 0, the
             * same sequence writeToParcel produced.
             */
            override fun createFromParcel(parcel: Parcel): EditHandDraw {
                return EditHandDraw(
                    parcel.readParcelable(EditHandDraw::class.java.classLoader)!!,
                    parcel.readInt().let { size ->
                        ArrayList<BrushData>(size).apply {
                            // The !! throws if a stored brush entry reads back as null.
                            repeat(size) {
                                add(parcel.readParcelable(EditHandDraw::class.java.classLoader)!!)
                            }
                        }
                    },
                    if (parcel.readInt() == 0) null else Rotation.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<EditHandDraw?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class ResultHandDraw(
        val listBrushData: List<BrushData>
    ) : HandDrawTransitionData() {

        /**
         * Only the brush list is written, because the result carries no background or rotation.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(listBrushData.size)
            listBrushData.forEach { parcel.writeParcelable(it, flags) }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<ResultHandDraw> {
            override fun createFromParcel(parcel: Parcel): ResultHandDraw {
                return ResultHandDraw(
                    parcel.readInt().let { size ->
                        ArrayList<BrushData>(size).apply {
                            repeat(size) {
                                add(parcel.readParcelable(ResultHandDraw::class.java.classLoader)!!)
                            }
                        }
                    }
                )
            }

            override fun newArray(size: Int): Array<ResultHandDraw?> {
                return arrayOfNulls(size)
            }
        }
    }
}
