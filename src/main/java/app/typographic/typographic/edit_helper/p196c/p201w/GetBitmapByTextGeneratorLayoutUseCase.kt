/*
 * Renders a thumbnail bitmap of a generated text design. createThumbnail only defers the work into
 * a Single, so rendering runs on whatever thread subscribes. The companion helper looks up the
 * generator for the design type and sets it up on a new TextDesignRenderer with the text, the seed
 * and a three-quarter-screen area. It then asks the renderer for the bitmap in the given color and
 * shadow mode.
 */
package app.typographic.typographic.edit_helper.p196c.p201w

import android.graphics.Bitmap
import app.typographic.typographic.sysutils.ScreenDimens
import app.typographic.typographic.text_helper.text_util.p184c.TextDesignGeneratorsFactory
import app.typographic.typographic.text_helper.text_util.render.RenderColor
import app.typographic.typographic.text_helper.text_util.render.TextDesignRenderer
import app.typographic.typographic.text_helper.text_util.textdesign_generator.TextDesignGenerators
import io.reactivex.Single

class GetBitmapByTextGeneratorLayoutUseCase {
    fun createThumbnail(
        text: String,
        templateSeed: Long,
        renderColor: RenderColor,
        type: TextDesignGenerators,
        withShadow: Boolean,
        layoutCoef: Float
    ): Single<Bitmap?> {
        // A null bitmap is not emitted as a value: RxJava 2 delivers a NullPointerException to
        // onError instead.
        return Single.fromCallable {
            renderTextThumbnail(
                type,
                layoutCoef,
                text,
                templateSeed,
                renderColor,
                withShadow
            )
        }
    }

    companion object {
        private fun renderTextThumbnail(
            textDesign: TextDesignGenerators, layoutCoef: Float,
            templateText: String, templateSeed: Long, textColor: RenderColor, withShadow: Boolean
        ): Bitmap? {
            val textDesignRenderer = TextDesignRenderer()
            val generator = TextDesignGeneratorsFactory.textTemplates(textDesign)
            // The factory may return no generator; the layout coefficient is then skipped, but the
            // null is still handed to initGen.
            if (generator != null) {
                generator.setLayoutCoef(layoutCoef)
            }
            textDesignRenderer.initGen(
                generator,
                templateText,
                templateSeed,
                ScreenDimens.getThreeQuarterScreenWidth(),
                ScreenDimens.getThreeQuarterScreenHeight()
            )
            val result = textDesignRenderer.templateThumbBitmap(textColor, withShadow)
            if (result == null) {
                try {
                    throw Exception("Error while generate text template thumbnail")
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
            return result
        }
    }
}
