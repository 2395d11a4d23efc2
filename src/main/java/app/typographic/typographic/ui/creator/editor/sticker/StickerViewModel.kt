package app.typographic.typographic.ui.creator.editor.sticker

import app.typographic.typographic.edit_helper.p196c.PrepareDraftImageForEditUseCase
import app.typographic.typographic.edit_helper.p196c.PrepareDraftImageForEditUseCaseImpl
import app.typographic.typographic.entities.ui.StickerUI
import app.typographic.typographic.helpers.CommonUIDataHelper
import app.typographic.typographic.helpers.RxSchedulerHelper
import app.typographic.typographic.provider.StickerProvider
import app.typographic.typographic.sysutils.ScreenDimens
import app.typographic.typographic.utils.BitmapLoader
import com.base.entities.BaseEntity
import com.base.livedata.ILiveData
import com.base.livedata.ILiveEvent
import com.base.ui.mvvm.BindViewModel
import io.reactivex.disposables.CompositeDisposable
import java.io.File

/**
 * ViewModel for the Sticker panel.
 *
 * - Loads sticker categories on demand.
 * - Prepares drafted images for sticker creation.
 */
class StickerViewModel : BindViewModel() {

    /**
     * Currently selected sticker, if any.
     */
    var selectedSticker: StickerItem? = null

    /**
     * Currently selected position.
     */
    var selectedPosition: Int = 0

    /**
     * List of sticker categories.
     * Posted once loaded from [CommonUIDataHelper].
     */
    val categories = ILiveData<List<StickerUI.Category>>()

    /**
     * Event fired when a draft image has been prepared for sticker creation.
     * @see LoadResult
     */
    val events = ILiveEvent<LoadResult>()

    /** Internal composite disposable to manage RxJava subscriptions. */
    private val disposables = CompositeDisposable()

    /** Lazy instance of use case which processes drafted images. */
    private val prepareUseCase: PrepareDraftImageForEditUseCase by lazy {
        // Created on first use, so a panel that never prepares a draft image never builds the use
        // case.
        PrepareDraftImageForEditUseCaseImpl()
    }

    /**
     * Loads all sticker categories from [CommonUIDataHelper].
     * Posts result to [categories].
     */
    fun loadCategories() {
        // Each call adds another subscription, and repeated calls are not merged. On error, only a
        // log entry is written and categories keeps its previous value.
        disposables.add(
            CommonUIDataHelper.getStickerCategories()
                .subscribeOn(RxSchedulerHelper.computationScheduler)
                .observeOn(RxSchedulerHelper.uiScheduler)
                .subscribe(
                    { categories.post(it) },
                    { printError(it) }
                )
        )
    }

    /**
     * Prepares a draft image for sticker use.
     * Uses [prepareUseCase] to read image from the given [path].
     * Posts the result to [events].
     *
     * @param path Path to the image file.
     */
    fun prepareDraftImage(path: String) {
        // The map sits above subscribeOn, so bitmap decoding in createStickerProvider also runs on
        // the io scheduler. Its IllegalStateException arrives as a Failure event, not as a crash.
        disposables.add(
            prepareUseCase.prepareDraftImage(path)
                .map { createStickerProvider(it) }
                .subscribeOn(RxSchedulerHelper.ioScheduler)
                .observeOn(RxSchedulerHelper.uiScheduler)
                .subscribe(
                    { events.post(LoadResult.Success(it)) },
                    { events.post(LoadResult.Failure(it)) }
                )
        )
    }

    /**
     * Lifecycle callback when ViewModel is cleared.
     * Clears all active RxJava subscriptions.
     */
    override fun onCleared() {
        // This disposes pending loads first, so neither categories nor events are posted after the
        // ViewModel is cleared.
        disposables.clear()
        super.onCleared()
    }

    /**
     * Sealed class representing the result of loading and preparing a sticker image.
     */
    sealed class LoadResult {

        /**
         * Represents a successful load with the provided [StickerProvider].
         *
         * @property provider The created sticker provider from the image path.
         */
        data class Success(val provider: StickerProvider) : LoadResult()

        /**
         * Represents a failed load with the given [throwable].
         *
         * @property throwable The error that occurred during loading.
         */
        data class Failure(val throwable: Throwable) : LoadResult() {
            override fun toString(): String = "Failed(throwable=$throwable)"
        }
    }

    /**
     * Represents a selected sticker.
     *
     * @property id Identifier of the sticker.
     * @property sticker Optional [BaseEntity] of the sticker.
     */
    data class StickerItem(
        val id: String,
        val sticker: BaseEntity?
    ) {
        override fun toString(): String = "BackupUnlock(id=$id, sticker=$sticker)"
    }

    /**
     * Helpers hold no state; StickerFileMapper and StickerErrorHandler call them as statics.
     */
    companion object {

        /**
         * Builds a [StickerProvider] wrapping the bitmap loaded from [file].
         *
         * Throws [IllegalStateException] if the bitmap can't be loaded.
         *
         * @param file Source file for the sticker.
         * @return A [StickerProvider].
         */
        @JvmStatic
        fun createStickerProvider(file: File): StickerProvider {
            // The absolute path is both the decode source and the path stored in the provider.
            val path = file.absolutePath
            // Decoding is bounded by the half-screen dimensions from ScreenDimens. A null bitmap
            // aborts with IllegalStateException, which the prepareDraftImage chain turns into a
            // Failure.
            val bitmap = BitmapLoader.loadFile(
                path,
                ScreenDimens.getHalfScreenWidth(),
                ScreenDimens.getHalfScreenWidthSecond()
            ) ?: error("Can't create drawable from path: $path")
            return StickerProvider(false, true, path, false, bitmap)
        }

        /** Prints exception stack trace to logs. */
        @JvmStatic
        fun printError(exception: Throwable) {
            exception.printStackTrace()
        }
    }
}
