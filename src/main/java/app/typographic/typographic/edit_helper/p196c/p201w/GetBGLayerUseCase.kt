/*
 * Turns a background layer description into a Drawable: a color layer becomes a ColorDrawable,
 * while an image layer is fetched through Glide at screen size, blocking until ready, so
 * loadLayerAsync runs it inside a Single.
 */
package app.typographic.typographic.edit_helper.p196c.p201w

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import app.typographic.typographic.App
import app.typographic.typographic.helpers.p163n1.StringSignatureKey
import app.typographic.typographic.state.entities.StateBackgroundLayer
import com.base.utils.ScreenUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import io.reactivex.Single
import java.util.concurrent.ExecutionException

class GetBGLayerUseCase {
    private fun loadLayerDrawable(layerType: StateBackgroundLayer.LayerType): Drawable = when (layerType) {
        is StateBackgroundLayer.LayerType.LayerColor -> ColorDrawable(layerType.color)
        is StateBackgroundLayer.LayerType.LayerImage -> Glide.with(App.instance)
            .asBitmap()
            .load(layerType.filePath)
            .apply(RequestOptions().signature(StringSignatureKey(layerType.filePath)))
            .submit(ScreenUtils.screenWidth(), ScreenUtils.screenHeight())
            .run {
                // get() blocks until Glide finishes; an execution failure or interruption is
                // printed and becomes null.
                try {
                    get()
                } catch (e: ExecutionException) {
                    e.printStackTrace()
                    null
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                    null
                }
            }
            ?.let { BitmapDrawable(App.instance.resources, it) }
            ?: run {
                Exception("Error while loading layer").printStackTrace()
                // A missing bitmap ends in this exception, which the Single delivers as an error.
                throw NoWhenBranchMatchedException()
            }
    }

    fun loadLayerAsync(layerType: StateBackgroundLayer.LayerType): Single<Drawable> =
        Single.fromCallable { loadLayerDrawable(layerType) }
}
