/*
 * Loads decorator items for a decoration type off the UI thread and publishes them through
 * `items`. It also turns a draft image path into a `StickerProvider` and reports the outcome on
 * `events` as a `ProviderResult`. Both pipelines are held in one `CompositeDisposable`, which
 * `onCleared` clears so neither can post after the view model is gone. `assetItem` is cleared once
 * every prepare attempt ends, whether it succeeded or failed.
 */
package app.typographic.typographic.ui.creator.feature.decorator.item

import app.typographic.typographic.edit_helper.p196c.PrepareDraftImageForEditUseCase
import app.typographic.typographic.edit_helper.p196c.PrepareDraftImageForEditUseCaseImpl
import app.typographic.typographic.entities.data.AssetItem
import app.typographic.typographic.entities.type.DecorationType
import app.typographic.typographic.entities.ui.DecoratorUI
import app.typographic.typographic.helpers.CommonUIDataHelper
import app.typographic.typographic.helpers.RxSchedulerHelper
import app.typographic.typographic.provider.StickerProvider
import app.typographic.typographic.sysutils.ScreenDimens
import app.typographic.typographic.utils.BitmapLoader
import com.base.livedata.ILiveData
import com.base.livedata.ILiveEvent
import com.base.ui.mvvm.BindViewModel
import io.reactivex.disposables.CompositeDisposable
import java.io.File

class ItemViewModel : BindViewModel() {

    /**
     * Filled by `loadItems` and reposted by `unlockItems`, which reads the current value back with
     * `get()`.
     */
    val items = ILiveData<List<DecoratorUI.Item>>()
    val events = ILiveEvent<ProviderResult>()

    private val disposables = CompositeDisposable()
    /**
     * The use case is created on first access, which is the first `prepareDraftImage` call, and
     * then reused for the lifetime of this view model.
     */
    private val prepareUseCase by lazy(PrepareUseCaseFactory.INSTANCE)

    /**
     * Null until `loadItems` runs, and only `loadItems` sets it.
     */
    var decorationType: DecorationType? = null
        private set
    /**
     * `prepareDraftImage` resets this to null after its stream terminates, whether it succeeded or
     * failed.
     */
    var assetItem: AssetItem? = null

    fun loadItems(
        decorationType: DecorationType,
        isUnlockedPremium: Boolean
    ) {
        // This is stored before subscribing. Earlier loads are not cancelled, so if two loads
        // overlap, whichever finishes last decides `items`.
        this.decorationType = decorationType
        disposables.add(
            CommonUIDataHelper
                .getDecoratorItems(decorationType, isUnlockedPremium)
                .subscribeOn(RxSchedulerHelper.computationScheduler)
                .observeOn(RxSchedulerHelper.uiScheduler)
                .subscribe({ onItemsLoaded(this, it) }, { printError(it) })
        )
    }

    /**
     * The use case's File is decoded into a `StickerProvider` in `map`, upstream of `observeOn`,
     * so decoding does not happen on the UI scheduler. A decode failure surfaces as
     * `ProviderResult.Failed`.
     */
    fun prepareDraftImage(imagePath: String) {
        disposables.add(
            prepareUseCase
                .prepareDraftImage(imagePath)
                .map { createStickerProvider(it) }
                .doAfterTerminate { resetAssetItem(this) }
                .subscribeOn(RxSchedulerHelper.ioScheduler)
                .observeOn(RxSchedulerHelper.uiScheduler)
                .subscribe({ postSuccess(this, it) }, { postFailure(this, it) })
        )
    }

    override fun onCleared() {
        // `clear` disposes every pending load and prepare but leaves the container reusable.
        disposables.clear()
        super.onCleared()
    }

    /**
     * Each item's `isLock` is changed in place, and then the same objects are reposted. If nothing
     * has been loaded, an empty list is posted.
     */
    fun unlockItems() {
        val list = items.get()?.map { item ->
            item.isLock = false
            item
        } ?: emptyList()
        items.post(list)
    }

    companion object {

        private fun resetAssetItem(model: ItemViewModel) {
            model.assetItem = null
        }

        private fun postSuccess(
            model: ItemViewModel,
            provider: StickerProvider
        ) {
            model.events.post(ProviderResult.Success(provider))
        }

        private fun postFailure(
            model: ItemViewModel,
            throwable: Throwable
        ) {
            model.events.post(ProviderResult.Failed(throwable))
        }

        /**
         * The getter builds a new lambda on each access, and it simply forwards the loaded list to
         * `items`.
         */
        private val onItemsLoaded: (ItemViewModel, List<DecoratorUI.Item>) -> Unit
            get() = { model, list ->
                model.items.post(list)
            }

        @JvmStatic
        fun printError(throwable: Throwable) = throwable.printStackTrace()

        @JvmStatic
        fun createStickerProvider(file: File): StickerProvider = run {
                val path = file.absolutePath
                val bitmap = BitmapLoader.loadFile(
                    path,
                    ScreenDimens.halfScreenWidth,
                    ScreenDimens.halfScreenWidthSecond
                )
                bitmap?.let {
                    StickerProvider(
                        isGif = false,
                        isResizeMode = true,
                        path = path,
                        isMoveWide = true,
                        bitmap = it
                    )
                } ?: throw IllegalStateException("Can't create drawable from path: $path")
            }
    }

    /**
     * Serves as the lazy initializer. Each `invoke` creates a new implementation, but `lazy` calls
     * it only once per view model.
     */
    private class PrepareUseCaseFactory : () -> PrepareDraftImageForEditUseCase {
        override fun invoke(): PrepareDraftImageForEditUseCase =
            PrepareDraftImageForEditUseCaseImpl()

        companion object {
            val INSTANCE = PrepareUseCaseFactory()
        }
    }

    /**
     * The sealed type lets observers of `events` exhaustively handle either the ready provider or
     * the error.
     */
    sealed class ProviderResult {
        data class Success(val provider: StickerProvider) : ProviderResult()
        data class Failed(val throwable: Throwable) : ProviderResult()
    }
}
