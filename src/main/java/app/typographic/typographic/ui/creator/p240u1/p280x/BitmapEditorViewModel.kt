/*
 * Loads a draft image for editing and, when a colour and a positive width are given, builds its
 * border bitmap, reporting the outcome as one Success or Failed event. loadImage chains preparing
 * the draft file, decoding it at a bounded size and generating the border. Work is subscribed on
 * the IO scheduler, border generation moves to the computation scheduler and delivery happens on
 * the UI scheduler. Every subscription goes into one CompositeDisposable that onCleared clears.
 */
package app.typographic.typographic.ui.creator.p240u1.p280x

import android.graphics.Bitmap
import android.graphics.Color
import app.typographic.typographic.edit_helper.p196c.GenerateBorderBitmapUseCase
import app.typographic.typographic.edit_helper.p196c.PrepareDraftImageForEditUseCase
import app.typographic.typographic.edit_helper.p196c.PrepareDraftImageForEditUseCaseImpl
import app.typographic.typographic.helpers.RxSchedulerHelper
import app.typographic.typographic.sysutils.ScreenDimens
import app.typographic.typographic.utils.BitmapLoader
import com.base.livedata.ILiveData
import com.base.livedata.ILiveEvent
import com.base.ui.mvvm.BindViewModel
import io.reactivex.disposables.CompositeDisposable
import java.io.File

class BitmapEditorViewModel : BindViewModel() {
    val useColorFilterEvent = ILiveData<Boolean>()
    val resultEvent = ILiveEvent<BitmapEditorEvent>()

    private val disposables = CompositeDisposable()
    private val prepareUseCase: PrepareDraftImageForEditUseCase by lazy { PrepareDraftImageForEditUseCaseImpl() }


    /**
     * Any error along the chain, including a failed decode, ends in postFailure instead of
     * breaking the stream.
     */
    fun loadImage(imageFilePath: String, color: Int, borderWidth: Int) {
        disposables.add(prepareUseCase.prepareDraftImage(imageFilePath)
            .map { file -> loadBitmapWithPath(file) }
            .observeOn(RxSchedulerHelper.computationScheduler).map { filePathAndBitmap ->
                generateBorder(color, borderWidth, filePathAndBitmap)
            }.subscribeOn(RxSchedulerHelper.ioScheduler)
            .observeOn(RxSchedulerHelper.uiScheduler).subscribe(
                ::postSuccess,
                ::postFailure
            ))
    }

    private val borderUseCase by lazy { GenerateBorderBitmapUseCase() }


    private fun generateBorder(
        color: Int,
        borderWidth: Int,
        filePathAndBitmap: Pair<String, Bitmap>
    ): BitmapEditorEvent.Success {
        val (path, bitmap) = filePathAndBitmap
        // No border is built for a transparent colour or a width of 0 or less: red with width 0
        // gives null, while red with width 8 calls the use case. blockingGet waits for the result
        // on the computation thread that is already running this step.
        val borderBitmap: Bitmap? = if (color == Color.TRANSPARENT || borderWidth <= 0) {
            null
        } else borderUseCase.createBorderBitmap(
            bitmap,
            null,
            borderWidth,
            color
        ).blockingGet().borderBitmap
        return BitmapEditorEvent.Success(path, bitmap, borderBitmap)
    }

    private fun postSuccess(result: BitmapEditorEvent.Success) {
        resultEvent.post(result)
    }

    private fun postFailure(throwable: Throwable) {
        resultEvent.post(BitmapEditorEvent.Failed(throwable))
    }

    companion object {
        @JvmStatic
        fun loadBitmapWithPath(file: File): Pair<String, Bitmap> {
            val filePath: String = file.absolutePath
            val bitmap = BitmapLoader.loadFile(
                filePath,
                ScreenDimens.halfScreenWidth,
                ScreenDimens.halfScreenWidthSecond
            )
                ?: throw IllegalStateException("Can't create drawable from path: ${filePath}")
            return filePath to bitmap
        }
    }


    /**
     * Clearing disposes work still running when the view model goes away.
     */
    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    /**
     * A Success carries a null borderBitmap whenever generateBorder skipped the border.
     */
    sealed class BitmapEditorEvent {
        data class Success(
            val filePath: String,
            val bitmap: Bitmap,
            val borderBitmap: Bitmap?
        ) : BitmapEditorEvent()

        data class Failed(val throwable: Throwable) : BitmapEditorEvent()
    }
}
