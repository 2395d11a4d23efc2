/*
 * Converts an editor state background into the creator's background type. An image background
 * keeps its file path, and a color background becomes Transparent only when its value equals
 * Color.TRANSPARENT, which is 0. Any other color, even one with zero alpha but nonzero RGB bits,
 * maps to a Color carrying that value.
 */
package app.typographic.typographic.helpers.p165p1

import android.graphics.Color
import app.typographic.typographic.entities.data.CreatorBackgroundType
import app.typographic.typographic.state.entities.ColorBackground
import app.typographic.typographic.state.entities.ImageBackground
import app.typographic.typographic.state.entities.StateBackground

object CreatorBackgroundMapper {
    fun toCreatorBackground(stateBackground: StateBackground): CreatorBackgroundType =
        when (stateBackground) {
            is ImageBackground -> CreatorBackgroundType.Image(stateBackground.imageFilePath)
            is ColorBackground -> {
                if (stateBackground.color == Color.TRANSPARENT) {
                    CreatorBackgroundType.Transparent
                } else {
                    CreatorBackgroundType.Color(stateBackground.color)
                }
            }
        }
}
