/*
 * Gives a CollageLayout fixed 10 by 10 bounds and the app context, then has CollageLayoutParser
 * build a new layout from its layout info.
 */
package app.typographic.typographic.ui.collage.p223w0

import android.graphics.RectF
import app.typographic.typographic.App
import com.telvivo.grid.CollageLayoutParser
import p382f.p389c.p391c.CollageLayout

class GenerateLayoutUseCase {


    fun generateLayout(collageLayout: CollageLayout): CollageLayout? {
        return collageLayout.run {
            setBounds(RectF(0f, 0f, 10f, 10f))
            init(App.instance)
            CollageLayoutParser.createLayout(App.instance, toLayoutInfo())
        }
    }
}
