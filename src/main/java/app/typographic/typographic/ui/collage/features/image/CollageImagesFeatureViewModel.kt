/*
 * Provides the list of image actions and replaces a piece's image for the collage image screen.
 * loadFeatures builds one ImageFeature per CollageImageFeature constant on the io scheduler and
 * posts the list to imageFeatures on the ui scheduler. replaceImage first prepares the image file,
 * then loads a drawable for the given index and wraps both in PieceData, which is posted to
 * resultEvent as an ImageResult. Every subscription is kept in disposables and cleared in
 * onCleared.
 */
package app.typographic.typographic.ui.collage.features.image

import android.graphics.drawable.Drawable

import app.typographic.typographic.entities.type.CollageImageFeature
import app.typographic.typographic.entities.ui.CollageFeatureUI
import app.typographic.typographic.helpers.RxSchedulerHelper
import app.typographic.typographic.ui.collage.state.PieceData
import app.typographic.typographic.ui.collage.p223w0.ImageCollageDrawableUseCase
import app.typographic.typographic.ui.collage.p223w0.PrepareCollageImageFileUseCaseImpl

import com.base.livedata.ILiveData
import com.base.livedata.ILiveEvent
import com.base.ui.mvvm.BindViewModel

import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable

class CollageImagesFeatureViewModel : BindViewModel() {

    private val disposables = CompositeDisposable()
    val imageFeatures = ILiveData<List<CollageFeatureUI.ImageFeature>>()
    val resultEvent = ILiveEvent<ImageResult>()

    /**
     * Both use cases are created lazily, on the first replaceImage call.
     */
    private val imageStore by lazy { ImageStoreFactory() }
    private val imageLoader by lazy { ImageLoaderFactory() }

    fun loadFeatures() {
        // On error the stack trace is printed and imageFeatures is not posted.
        disposables.add(Single.fromCallable { createImageFeatures() }
            .subscribeOn(RxSchedulerHelper.ioScheduler)
            .observeOn(RxSchedulerHelper.uiScheduler)
            .subscribe({ onFeaturesLoaded(it) }, { logError(it) }))
    }

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    fun replaceImage(imagePath: String, index: Int) {
        // The path returned by prepareImageFile, not the original imagePath, is what the drawable
        // is loaded from and what PieceData stores. An error at either step ends in
        // ImageResult.Failure.
        disposables.add(imageStore.prepareImageFile(imagePath)
            .flatMap { loadResultImage(index, it) }
            .subscribeOn(RxSchedulerHelper.ioScheduler)
            .observeOn(RxSchedulerHelper.uiScheduler)
            .subscribe({ onResultLoaded(it) }, { onResultFailed(it) }))
    }

    /**
     * The result of replaceImage: Success carries the new drawable and its path, and Failure
     * carries nothing.
     */
    sealed class ImageResult {
        data class Success(val data: PieceData) : ImageResult()
        object Failure : ImageResult()
    }

    companion object {

        /**
         * The list follows enum declaration order with one entry per constant, so a new constant
         * appears in the grid automatically.
         */
        @JvmStatic fun createImageFeatures(): List<CollageFeatureUI.ImageFeature> =
            CollageImageFeature.values()
                .map { CollageFeatureUI.ImageFeature(it) }

        private fun ImageStoreFactory(): PrepareCollageImageFileUseCaseImpl =
            PrepareCollageImageFileUseCaseImpl()

        private fun ImageLoaderFactory(): ImageCollageDrawableUseCase =
            ImageCollageDrawableUseCase()

        private fun CollageImagesFeatureViewModel.onFeaturesLoaded(
            list: List<CollageFeatureUI.ImageFeature>
        ) {
            imageFeatures.post(list)
        }

        @JvmStatic fun logError(e: Throwable) {
            e.printStackTrace()
        }

        private fun CollageImagesFeatureViewModel.loadResultImage(
            index: Int,
            resultImagePath: String
        ): Single<PieceData> {
            // Maps the loaded drawable into PieceData, keeping the prepared path beside it.
            return imageLoader.loadImageDrawable(resultImagePath, index)
                .map { createResult(resultImagePath, it) }
        }

        private fun createResult(resultImagePath: String, d: Drawable): PieceData {
            return PieceData(
                drawable = d,
                imagePath = resultImagePath
            )
        }

        private fun CollageImagesFeatureViewModel.onResultLoaded(data: PieceData) {
            resultEvent.post(ImageResult.Success(data))
        }

        private fun CollageImagesFeatureViewModel.onResultFailed(e: Throwable) {
            e.printStackTrace()
            // Failure is posted after the trace is printed, so the fragment always gets a result
            // to act on.
            resultEvent.post(ImageResult.Failure)
        }
    }

}
