/*
 * Image view that shows one background layer's drawable at that layer's opacity, or clears itself
 * when given no layer.
 */
package app.typographic.typographic.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import app.typographic.typographic.state.entities.StateBackgroundLayer

class LayerImageView @JvmOverloads constructor(context: Context,
                                               attrs: AttributeSet? = null,
                                               defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private fun clearLayer() {
        setImageDrawable(null)
        // Alpha goes back to 1 so a cleared view does not keep the previous layer's transparency.
        alpha = 1F
    }

    fun setLayer(backgroundLayer: StateBackgroundLayer?) {
        backgroundLayer ?: run {
            clearLayer()
            return
        }

        setImageDrawable(backgroundLayer.drawable)
        // Opacity is divided by 100, so an opacity of 40 gives an alpha of 0.4.
        alpha = backgroundLayer.opacity / 100F
    }
}
