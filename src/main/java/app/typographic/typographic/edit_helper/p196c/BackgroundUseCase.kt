/*
 * Sends a background bitmap to the filter, blur or adjustment use case that matches the kind of
 * transform given, and passes loading through to the injected loader. Each method returns an
 * Observable, so the work runs only when something subscribes. Default constructor arguments let
 * callers build it without injection.
 */
package app.typographic.typographic.edit_helper.p196c

import android.content.Context
import android.graphics.Bitmap

import app.typographic.typographic.App
import app.typographic.typographic.state.entities.StateAdjust
import app.typographic.typographic.state.entities.StateBlur
import app.typographic.typographic.state.entities.StateFilter
import app.typographic.typographic.state.entities.StateTransform

import io.reactivex.Observable

class BackgroundUseCase(
    private val context: Context = App.instance,
    private val loadBackgroundUseCase: LoadBackgroundUseCase = LoadBackgroundUseCaseImpl(),
    private val filterBackgroundUseCase: FilterBackgroundUseCase = FilterBackgroundUseCaseImpl(),
    private val blurBackgroundUseCase: BlurBackgroundUseCase = BlurBackgroundUseCaseImpl()
) {

    fun loadBackground(path: String): Observable<Bitmap> =
        loadBackgroundUseCase.loadBackground(path)

    fun applyTransform(
        originalBackground: Bitmap,
        transform: StateTransform?
    ): Observable<Bitmap> {
        // A null transform, or any kind other than filter, blur or adjust, emits the original
        // bitmap unchanged. For blur, only blurRadius is passed on, and the blur use case reads it
        // as a percent.
        return when (transform) {
            is StateFilter -> filterBackgroundUseCase.applyFilter(
                context,
                originalBackground,
                transform
            )
            is StateBlur -> blurBackgroundUseCase.blurBackground(
                context,
                originalBackground,
                transform.blurRadius
            )
            is StateAdjust -> filterBackgroundUseCase.applyAdjust(
                context,
                originalBackground,
                transform
            )
            else -> Observable
                .fromCallable { originalBackground }
        }
    }
}
