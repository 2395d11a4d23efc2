/*
 * Keeps the font list for the text style editor in sync with font registration, refresh and
 * import. Each method builds an Rx chain that works on the io scheduler and delivers on the UI
 * scheduler, posting the resulting list to fontList. A successful import also sends the new font's
 * path through fontPathEvent, and an import failure sends a message through errorEvent. All
 * subscriptions go into one CompositeDisposable, which is cleared when the ViewModel is cleared.
 */
package app.typographic.typographic.ui.creator.editor.text.style

import android.net.Uri

import app.typographic.typographic.R
import app.typographic.typographic.helper.font.FontImportHelper
import app.typographic.typographic.helpers.CommonUIDataHelper
import app.typographic.typographic.helpers.RxSchedulerHelper
import app.typographic.typographic.repo.FontRepository

import com.base.entities.BaseEntity
import com.base.livedata.ILiveData
import com.base.livedata.ILiveEvent
import com.base.ui.mvvm.BindViewModel
import com.base.utils.getStringResource

import io.reactivex.disposables.CompositeDisposable

class TextStyleViewModel : BindViewModel() {
    val fontList = ILiveData<List<BaseEntity>>()
    val fontPathEvent = ILiveEvent<String>()
    val errorEvent = ILiveEvent<String>()
    private val disposables = CompositeDisposable()

    /**
     * Once deleteFont completes, toSingleDefault(true) turns it into a Single carrying true, so
     * loadFontList always reloads with refresh on; errors are only printed.
     */
    fun registerFont(fontFilePath: String) {
        disposables.add(
            FontRepository.deleteFont(fontFilePath)
                .toSingleDefault(true)
                .flatMap(::loadFontList)
                .subscribeOn(RxSchedulerHelper.ioScheduler)
                .observeOn(RxSchedulerHelper.uiScheduler)
                .subscribe(
                    {
                        fontList.post(it)
                    },
                    ::printRegisterError
                )
        )
    }

    /**
     * The flag is passed straight to getFontStyleItems; failures are printed and leave fontList
     * unchanged.
     */
    fun refreshFonts(refresh: Boolean) {
        disposables.add(CommonUIDataHelper.getFontStyleItems(refresh)
            .subscribeOn(RxSchedulerHelper.ioScheduler)
            .observeOn(RxSchedulerHelper.uiScheduler)
            .subscribe(
                {
                    fontList.post(it)
                },
                ::printRefreshError
            ))
    }

    fun importFont(fontUri: Uri) {
        disposables.add(
            FontImportHelper.importFont(fontUri)
                    .flatMap(::loadFontWithPath)
                    .subscribeOn(RxSchedulerHelper.ioScheduler)
                .observeOn(RxSchedulerHelper.uiScheduler)
                .subscribe(
                    {
                        // The list is posted before the path, so observers of fontPathEvent can
                        // expect the refreshed list already posted.
                        fontList.post(it.second)
                        fontPathEvent.post(it.first)
                    }, {
                        it.printStackTrace()
                        // A FontExtensionNotMatchException gets the not-a-font message, and any
                        // other error gets the generic one.
                        errorEvent.post(getStringResource(if (it is FontImportHelper.FontExtensionNotMatchException) R.string.import_error_file_not_a_font
                        else R.string.unknown_error_occurred))
                    }
                )
        )
    }

    /**
     * clear() disposes every pending chain, so no callback posts to the LiveData after the
     * ViewModel is gone.
     */
    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    companion object {
        @JvmStatic
        fun loadFontList(refresh: Boolean) = CommonUIDataHelper.getFontStyleItems(refresh)

        // Reload the font list and keep the imported font path next to it
        @JvmStatic
        fun loadFontWithPath(fontPath: String) =
            CommonUIDataHelper.getFontStyleItems(true).map { newList -> fontPath to newList }

        @JvmStatic
        fun printRegisterError(throwable: Throwable) = throwable.printStackTrace()

        @JvmStatic
        fun printRefreshError(throwable: Throwable) = throwable.printStackTrace()
    }
}
