/*
 * Supplies emoji categories to EmojiFragment and builds stickers from the emoji assets the user
 * picks. loadItems fetches the category list on the io scheduler and posts it to items on the main
 * thread. createSticker prepares the asset through the prepare use case, loads it as a bitmap and
 * reports Success or Failed through resultEvent. Every subscription goes into disposables, which
 * onCleared clears.
 */
package app.typographic.typographic.ui.creator.editor.emoji

import app.typographic.typographic.edit_helper.p196c.PrepareDraftImageForEditUseCase
import app.typographic.typographic.edit_helper.p196c.PrepareDraftImageForEditUseCaseImpl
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

internal class EmojiViewModel : BindViewModel() {

    companion object {
        @JvmStatic
        fun createStickerProvider(file: File) : StickerProvider {
            val path = file.absolutePath
            val bitmap = BitmapLoader.instance.loadFile(path,
                ScreenDimens.halfScreenWidth,
                ScreenDimens.halfScreenWidthSecond
            )
            checkNotNull(bitmap) { "Can't create drawable from path: $path" }
            return StickerProvider(
                isGif = false,
                isResizeMode = true,
                path = path,
                isMoveWide = false,
                bitmap = bitmap
            )
        }

        @JvmStatic
        fun logError(error: Throwable) {
            error.printStackTrace()
        }
    }

    /**
     * The getter reads items at call time, so declaring it above the backing property is fine.
     */
    val itemsData: ILiveData<List<BaseEntity>>
        get() = items
    private val items = ILiveData<List<BaseEntity>>()

    val resultEvent = ILiveEvent<EmojiResult>()

    private val disposables = CompositeDisposable()

    /**
     * Created on the first createSticker call rather than with the view model.
     */
    private val prepareUseCase: PrepareDraftImageForEditUseCase by lazy {
        PrepareDraftImageForEditUseCaseImpl()
    }

    private fun onItemsLoaded(data: List<BaseEntity>) {
        items.post(data)
    }

    private fun onStickerReady(provider: StickerProvider) {
        resultEvent.post(
            EmojiResult.Success(
                provider = provider
            )
        )
    }

    private fun onStickerError(errorCause: Throwable) {
        resultEvent.post(
            EmojiResult.Failed(
                throwable = errorCause
            )
        )
    }

    fun loadItems() {
        disposables.add(
            CommonUIDataHelper.getEmojiCategories()
                .subscribeOn(RxSchedulerHelper.io())
                .observeOn(RxSchedulerHelper.main())
                .subscribe(::onItemsLoaded, ::logError)
        )
    }

    /**
     * Errors from preparing the draft and from createStickerProvider both end in onStickerError.
     */
    fun createSticker(filepath: String) {
        disposables.add(
            prepareUseCase.prepareDraftImage(filepath)
                .map {
                    createStickerProvider(it)
                }
                .subscribeOn(RxSchedulerHelper.computation())
                .observeOn(RxSchedulerHelper.main())
                .subscribe(::onStickerReady, ::onStickerError)
        )
    }


    override fun onCleared() {
        // Disposes pending loads and sticker jobs so their callbacks do not post after the view
        // model is cleared.
        disposables.clear()
        super.onCleared()
    }

    internal sealed class EmojiResult {
        data class Success(val provider: StickerProvider) : EmojiResult()
        data class Failed(val throwable: Throwable) : EmojiResult()
    }
}
