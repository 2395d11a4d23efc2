/*
 * Backs the creator's texture panel. It loads the list of texture items and keeps the texture's
 * rotation, position and scale as live values that start at 0. It also prepares and decodes a
 * chosen texture file. Each load runs as an Rx chain on a background scheduler and delivers its
 * result on the UI scheduler. Every subscription is held in one CompositeDisposable, which is
 * cleared in onCleared so that results stop posting once the view model is gone.
 */
package app.typographic.typographic.ui.creator.texture

import app.typographic.typographic.edit_helper.p196c.p201w.PrepareDraftTextureForEditUseCase
import app.typographic.typographic.helpers.CommonUIDataHelper
import app.typographic.typographic.helpers.RxSchedulerHelper
import app.typographic.typographic.transformation.CreatorBitmapPool
import app.typographic.typographic.utils.BitmapLoader
import com.base.entities.BaseEntity
import com.base.livedata.ILiveData
import com.base.livedata.ILiveEvent
import com.base.ui.mvvm.BindViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.io.File

class TextureViewModel : BindViewModel() {
    val entities = ILiveData<List<BaseEntity>>()
    val rotation = ILiveData<Int>(0)
    val positionX = ILiveData<Int>(0)
    val positionY = ILiveData<Int>(0)
    val scaleX = ILiveData<Int>(0)
    val scaleY = ILiveData<Int>(0)
    val imageResult = ILiveEvent<TextureResult>()
    private val disposables = CompositeDisposable()
    private var textureLoad: Disposable? = null
    /**
     * The use case is built on the first texture load, not when the view model is created.
     */
    private val prepareUseCaseLazy = lazy { PrepareDraftTextureForEditUseCase() }

    private val prepareUseCase: PrepareDraftTextureForEditUseCase
        get() = prepareUseCaseLazy.value

    fun setScale(x: Int, y: Int) {
        scaleX.post(x)
        scaleY.post(y)
    }

    fun setRotation(degree: Int) {
        rotation.post(degree)
    }

    fun setPosition(x: Int, y: Int) {
        positionX.post(x)
        positionY.post(y)
    }

    /**
     * Each call adds a new subscription without cancelling an earlier one. Errors are only printed
     * through logError, so entities keeps its last value.
     */
    fun loadEntities() {
        disposables.add(
            CommonUIDataHelper.getTextureItems()
                .subscribeOn(RxSchedulerHelper.getIoScheduler())
                .observeOn(RxSchedulerHelper.getUiScheduler())
                .subscribe({ entities.post(it) }, ::logError)
        )
    }

    fun loadTexture(path: String) {
        // Removing cancels any earlier texture load, so only the latest path posts a result. A
        // pending loadEntities subscription keeps running.
        textureLoad?.let { disposables.remove(it) }
        // Preparing and decoding both run on the computation scheduler, and the decode blocks that
        // thread until the bitmap has loaded. The disposable is stored in textureLoad so that the
        // next call can cancel it.
        disposables.add(
            prepareUseCase.prepareDraftTexture(path)
                .map(::decodeFileWithPath)
                .subscribeOn(RxSchedulerHelper.getComputationScheduler())
                .observeOn(RxSchedulerHelper.getUiScheduler())
                .subscribe(
                    {
                        val (imageFilePath, bitmap) = it
                        // The bitmap is stored in the pool under the requested path, but Success
                        // carries the prepared file's path, so the two keys need not match.
                        CreatorBitmapPool.putBitmap(path, bitmap!!)
                        imageResult.post(TextureResult.Success(imageFilePath))
                    },
                    {
                        // Any error from preparing or decoding ends in the single Failure value,
                        // with no cause attached.
                        imageResult.post(TextureResult.Failure)
                    }
                ).also { textureLoad = it }
        )
    }

    /**
     * Clearing disposes every pending load before the base class runs its own cleanup.
     */
    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    /**
     * These members are static helpers used as method references in the Rx chains above.
     */
    companion object {
        // Pairs the prepared file's path with its decoded bitmap
        @JvmStatic
        fun decodeFileWithPath(file: File) = file.absolutePath to BitmapLoader.loadAsync(file.absolutePath).blockingFirst()

        @JvmStatic
        fun logError(throwable: Throwable) = throwable.printStackTrace()
    }

    sealed class TextureResult {
        data class Success(val imageFilePath: String) : TextureResult()
        object Failure : TextureResult()
    }
}
