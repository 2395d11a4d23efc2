/*
 * Background layer state pairing an optional layer type with an opacity, default 0; the loaded
 * drawable is transient and is not serialized.
 */
package app.typographic.typographic.state.entities

import android.graphics.drawable.Drawable
import kotlin.jvm.Transient

data class StateBackgroundLayer(
    var layerType: LayerType? = null,
    var opacity: Int = 0,
) {

    @Transient
    var drawable: Drawable? = null

    /**
     * A layer is either an image with an id and file path, or a solid color int.
     */
    sealed class LayerType {
        data class LayerImage(
            val id: String,
            var filePath: String,
        ): LayerType()

        data class LayerColor(
            val color: Int,
        ): LayerType()
    }

}
