/*
 * Holds the whole collage configuration. Aspect ratio, background, padding, radius, pieces and
 * resize percent are serialized by Gson under their @SerializedName keys. layoutInfo and layout
 * are @Transient, so Gson skips them and they stay null after deserialization. Equality and
 * hashing still cover the transient fields, so two settings read from the same JSON differ once a
 * layout is attached to only one of them.
 */
package app.typographic.typographic.ui.collage.state

import com.google.gson.annotations.SerializedName
import com.elvalia.aspectratiorecyclerviewlib.aspectratio.model.AspectRatio
import p382f.p389c.p391c.CollageLayout
import p382f.p389c.p391c.CollageLayoutInfo

class CollageSettings(
    @SerializedName("aspectRatio")
    var aspectRatio: AspectRatio = AspectRatio.ASPECT_INS_1_1,

    @SerializedName("background")
    var background: CollageState = CollageState.ColorBackground2(0),

    @SerializedName("padding")
    var padding: Float = 10.0F,

    @SerializedName("radius")
    var radius: Float = 5.0F,

    @SerializedName("pieces")
    var pieces: List<CollagePiece2> = emptyList(),

    @SerializedName("resizePercent")
    var resizePercent: Float = 0.0F,

    @Transient
    private var layoutInfo: CollageLayoutInfo? = null,

    @Transient
    var layout: CollageLayout? = null
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CollageSettings) return false

        if (aspectRatio != other.aspectRatio) return false
        if (background != other.background) return false
        // Floats are compared like boxed values (NaN equals NaN, 0.0 differs from -0.0)
        if (padding.compareTo(other.padding) != 0) return false
        if (radius.compareTo(other.radius) != 0) return false
        // The list compares each CollagePiece2 by content through its own equals.
        if (pieces != other.pieces) return false
        if (resizePercent.compareTo(other.resizePercent) != 0) return false
        if (layoutInfo != other.layoutInfo) return false
        if (layout != other.layout) return false

        return true
    }

    override fun hashCode(): Int {
        var result = aspectRatio.hashCode()
        result = 31 * result + background.hashCode()
        // Float.hashCode follows the bit pattern, which agrees with the compareTo-based equality
        // above: 0.0 and -0.0 differ in both, and NaN matches NaN.
        result = 31 * result + padding.hashCode()
        result = 31 * result + radius.hashCode()
        result = 31 * result + pieces.hashCode()
        result = 31 * result + resizePercent.hashCode()
        result = 31 * result + (layoutInfo?.hashCode() ?: 0)
        result = 31 * result + (layout?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // The output labels the last two fields quoLayoutInfo and quoLayout instead of using their
        // property names.
        return "CollageState(" +
                "aspectRatio=$aspectRatio, " +
                "background=$background, " +
                "padding=$padding, " +
                "radius=$radius, " +
                "pieces=$pieces, " +
                "resizePercent=$resizePercent, " +
                "quoLayoutInfo=$layoutInfo, " +
                "quoLayout=$layout" +
                ")"
    }

}
