/*
 * Describes drawn strokes as six brush kinds, each holding its settings plus touch points, and
 * moves them through Android Parcels by hand. Each subclass writes its fields in a fixed order,
 * and its CREATOR reads them back in that same order, because a Parcel is read by position. The
 * extension functions at the end switch over every kind with when, so they can read or replace
 * points, report sizes and build a live IBrush through each brush's create factory.
 */
package app.typographic.typographic.state.entities

import android.graphics.PointF
import android.os.Parcel
import android.os.Parcelable
import app.typographic.typographic.view.handdraw.HandDrawPath
import app.typographic.typographic.view.handdraw.p297h.BloomBrush
import app.typographic.typographic.view.handdraw.p297h.DashBrush
import app.typographic.typographic.view.handdraw.p297h.EraseBrush
import app.typographic.typographic.view.handdraw.p297h.IBrush
import app.typographic.typographic.view.handdraw.p297h.LineColorBrush
import app.typographic.typographic.view.handdraw.p297h.LineImageBrush
import app.typographic.typographic.view.handdraw.p297h.NeonBrush

/**
 * Because the class is sealed, the when expressions in getBrushSize, getPoints and newBrush must
 * name every subclass; adding a kind means adding a branch to each, plus its own writeToParcel and
 * CREATOR.
 */
sealed class BrushData : Parcelable {

    /**
     * Solid line: only the colour is fixed after creation; brushSize and points are var, so
     * setPoints can replace points in place.
     */
    data class LineColor(
        val brushColor: Int,
        var brushSize: Float,
        var points: List<PointF> = emptyList(),
    ) : BrushData() {

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<LineColor> {
                @Suppress("UNCHECKED_CAST")
                override fun createFromParcel(parcel: Parcel): LineColor {
                    // Reads in writeToParcel order: colour int, size float, point count int, then
                    // one parcelable per point; changing either side alone misaligns every later
                    // value.
                    val brushColor = parcel.readInt()
                    val brushSize = parcel.readFloat()
                    // The count written before the points sets both the list capacity and the loop
                    // bound; zero gives an empty stroke.
                    val size = parcel.readInt()
                    // Points are stored as read, without a null check
                    val tempPoints = ArrayList<PointF?>(size)

                    for (index in 0 until size) {
                        // Each point was written with writeParcelable, which stores its class name
                        // and data, so readParcelable needs a class loader to find PointF's
                        // creator again.
                        tempPoints.add(parcel.readParcelable<PointF>(LineColor::class.java.classLoader))
                    }

                    // Generic types are erased, so this cast costs nothing at runtime and does not
                    // inspect the elements.
                    return LineColor(brushColor, brushSize, tempPoints as List<PointF>)
                }

                override fun newArray(size: Int): Array<LineColor?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * For a two-point stroke this writes int, float, int 2, then two point records, the exact
         * sequence createFromParcel expects.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(brushColor)
            out.writeFloat(brushSize)

            out.writeInt(points.size)
            for (point in points) {
                out.writeParcelable(point, flags)
            }
        }
    }

    /**
     * Dashed line: LineColor's fields plus dashWidth and dashSpace, which sit between brushSize
     * and the point count in the parcel.
     */
    data class Dash(
        val brushColor: Int,
        var brushSize: Float,
        var dashWidth: Float,
        var dashSpace: Float,
        var points: List<PointF> = emptyList()
    ) : BrushData() {

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Dash> {
                @Suppress("UNCHECKED_CAST")
                override fun createFromParcel(parcel: Parcel): Dash {
                    val brushColor = parcel.readInt()
                    val brushSize = parcel.readFloat()
                    // dashWidth is read before dashSpace to match the write order; both are
                    // floats, so a swap would not fail, it would only exchange the values.
                    val dashWidth = parcel.readFloat()
                    val dashSpace = parcel.readFloat()

                    val size = parcel.readInt()
                    // Points are stored as read, without a null check
                    val tempPoints = ArrayList<PointF?>(size)

                    for (index in 0 until size) {
                        tempPoints.add(parcel.readParcelable<PointF>(Dash::class.java.classLoader))
                    }

                    return Dash(brushColor, brushSize, dashWidth, dashSpace, tempPoints as List<PointF>)
                }

                override fun newArray(size: Int): Array<Dash?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(brushColor)
            out.writeFloat(brushSize)
            out.writeFloat(dashWidth)
            out.writeFloat(dashSpace)

            out.writeInt(points.size)
            for (point in points) {
                out.writeParcelable(point, flags)
            }
        }
    }

    /**
     * Glow line: LineColor's fields plus blurRadius, parcelled right after brushSize.
     */
    data class Neon(
        val brushColor: Int,
        var brushSize: Float,
        var blurRadius: Float,
        var points: List<PointF> = emptyList()
    ) : BrushData() {

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Neon> {
                @Suppress("UNCHECKED_CAST")
                override fun createFromParcel(parcel: Parcel): Neon {
                    val brushColor = parcel.readInt()
                    val brushSize = parcel.readFloat()
                    val blurRadius = parcel.readFloat()
                    val size = parcel.readInt()
                    // Points are stored as read, without a null check
                    val tempPoints = ArrayList<PointF?>(size)

                    for (index in 0 until size) {
                        tempPoints.add(parcel.readParcelable<PointF>(Neon::class.java.classLoader))
                    }

                    return Neon(brushColor, brushSize, blurRadius, tempPoints as List<PointF>)
                }

                override fun newArray(size: Int): Array<Neon?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(brushColor)
            out.writeFloat(brushSize)
            out.writeFloat(blurRadius)

            out.writeInt(points.size)
            for (point in points) {
                out.writeParcelable(point, flags)
            }
        }
    }

    /**
     * Image-based stroke: takes an image path string instead of a colour, with a space setting
     * next to the size.
     */
    data class Bloom(
        val imagePath: String,
        var brushSize: Float,
        var space: Float,
        var points: List<PointF> = emptyList()
    ) : BrushData() {

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Bloom> {
                @Suppress("UNCHECKED_CAST")
                override fun createFromParcel(parcel: Parcel): Bloom {
                    // The !! throws if the parcel holds a null string here; writeToParcel writes
                    // the non-null imagePath in this spot, so parcels it produced pass.
                    val imagePath = parcel.readString()!!
                    val brushSize = parcel.readFloat()
                    val space = parcel.readFloat()
                    val size = parcel.readInt()
                    // Points are stored as read, without a null check
                    val tempPoints = ArrayList<PointF?>(size)

                    for (index in 0 until size) {
                        tempPoints.add(parcel.readParcelable<PointF>(Bloom::class.java.classLoader))
                    }

                    return Bloom(imagePath, brushSize, space, tempPoints as List<PointF>)
                }

                override fun newArray(size: Int): Array<Bloom?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * The path string goes first, so the reader must call readString before any readFloat.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(imagePath)
            out.writeFloat(brushSize)
            out.writeFloat(space)

            out.writeInt(points.size)
            for (point in points) {
                out.writeParcelable(point, flags)
            }
        }
    }

    /**
     * Eraser: no colour or image, only a width and points, so its parcel is just a float, a count
     * and the points.
     */
    data class Erase(
        var brushSize: Float,
        var points: List<PointF> = emptyList()
    ) : BrushData() {

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Erase> {
                @Suppress("UNCHECKED_CAST")
                override fun createFromParcel(parcel: Parcel): Erase {
                    val brushSize = parcel.readFloat()
                    val size = parcel.readInt()
                    // Points are stored as read, without a null check
                    val tempPoints = ArrayList<PointF?>(size)

                    for (index in 0 until size) {
                        tempPoints.add(parcel.readParcelable<PointF>(Erase::class.java.classLoader))
                    }

                    return Erase(brushSize, tempPoints as List<PointF>)
                }

                override fun newArray(size: Int): Array<Erase?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeFloat(brushSize)
            out.writeInt(points.size)
            for (point in points) {
                out.writeParcelable(point, flags)
            }
        }
    }

    /**
     * Image-based line: imagePath and brushSize, then points; the same string-first layout as
     * Bloom but without space.
     */
    data class LineImage(
        val imagePath: String,
        var brushSize: Float,
        var points: List<PointF> = emptyList()
    ) : BrushData() {

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<LineImage> {
                @Suppress("UNCHECKED_CAST")
                override fun createFromParcel(parcel: Parcel): LineImage {
                    // Same !! rule as Bloom: the string written first must not be null.
                    val imagePath = parcel.readString()!!
                    val brushSize = parcel.readFloat()
                    val size = parcel.readInt()
                    // Points are stored as read, without a null check
                    val tempPoints = ArrayList<PointF?>(size)

                    for (index in 0 until size) {
                        tempPoints.add(parcel.readParcelable<PointF>(LineImage::class.java.classLoader))
                    }

                    return LineImage(imagePath, brushSize, tempPoints as List<PointF>)
                }

                override fun newArray(size: Int): Array<LineImage?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(imagePath)
            out.writeFloat(brushSize)

            out.writeInt(points.size)
            for (point in points) {
                out.writeParcelable(point, flags)
            }
        }
    }
}


/**
 * Joins every stroke's points in list order into one new list, e.g. strokes of 3 and 2 points give
 * 5; an empty list gives an empty result. The PointF objects are shared, not copied.
 */
fun List<BrushData>.getAllPoints(): List<PointF> {
    val result = mutableListOf<PointF>()
    for (brushData in this) {
        result.addAll(brushData.getPoints())
    }
    return result
}

/**
 * The base class declares no brushSize, so each subclass's own property is reached through a when
 * that must cover all six kinds.
 */
fun BrushData.getBrushSize(): Float {
    return when (this) {
        is BrushData.LineColor -> this.brushSize
        is BrushData.LineImage -> this.brushSize
        is BrushData.Dash -> this.brushSize
        is BrushData.Neon -> this.brushSize
        is BrushData.Bloom -> this.brushSize
        is BrushData.Erase -> this.brushSize
    }
}

/**
 * Largest size across strokes: sizes 4f, 12f and 8f give 12f; an empty list makes maxOrNull return
 * null, which becomes 0f.
 */
fun List<BrushData>.getMaxBrushSize(): Float {
    return this.map { it.getBrushSize() }.maxOrNull() ?: 0f
}

/**
 * Returns the stored list itself, not a copy; after setPoints swaps the reference, an earlier
 * result no longer reflects the stroke.
 */
fun BrushData.getPoints(): List<PointF> {
    return when (this) {
        is BrushData.LineColor -> this.points
        is BrushData.LineImage -> this.points
        is BrushData.Dash -> this.points
        is BrushData.Neon -> this.points
        is BrushData.Bloom -> this.points
        is BrushData.Erase -> this.points
    }
}

/**
 * Builds a drawable brush from stored data: five kinds first turn their points into a HandDrawPath
 * via fromPoints, while Bloom hands its raw point list to BloomBrush.create together with space.
 */
fun BrushData.newBrush(): IBrush {
    return when (this) {
        is BrushData.LineColor -> LineColorBrush.create(
            brushColor,
            brushSize,
            HandDrawPath.fromPoints(points)
        )
        is BrushData.LineImage -> LineImageBrush.create(
            imagePath,
            brushSize,
            HandDrawPath.fromPoints(points)
        )
        is BrushData.Dash-> DashBrush.create(
            brushColor,
            brushSize,
            dashWidth,
            dashSpace,
            HandDrawPath.fromPoints(points)
        )
        is BrushData.Neon -> NeonBrush.create(
            brushColor,
            brushSize,
            blurRadius,
            HandDrawPath.fromPoints(points)
        )
        is BrushData.Bloom -> BloomBrush.create(
            imagePath,
            brushSize,
            space,
            points
        )
        is BrushData.Erase -> EraseBrush.create(
            brushSize,
            HandDrawPath.fromPoints(points)
        )
    }
}

/**
 * Stores the given list as the stroke's points without copying it, so the caller's list object
 * becomes the stroke's data.
 */
fun BrushData.setPoints(points: List<PointF>) {
    when (this) {
        is BrushData.LineColor -> this.points = points
        is BrushData.LineImage -> this.points = points
        is BrushData.Dash -> this.points = points
        is BrushData.Neon -> this.points = points
        is BrushData.Bloom -> this.points = points
        is BrushData.Erase -> this.points = points
    }
}
