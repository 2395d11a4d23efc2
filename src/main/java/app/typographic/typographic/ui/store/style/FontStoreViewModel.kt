/*
 * Keeps the set of selected font ids for a font store screen and runs two background RxJava jobs
 * on the io scheduler. loadSelectedFontIds fills that set from the imported font names.
 * importLocalFonts passes the set, along with the file names of fonts already imported, to
 * FontImportHelper.syncFonts. Both jobs report progress through loadingEvent and are held in one
 * CompositeDisposable that onCleared disposes.
 */
package app.typographic.typographic.ui.store.style

import app.typographic.typographic.entities.data.LocalFile as FileItem
import app.typographic.typographic.entities.data.FontInfo
import app.typographic.typographic.helper.font.FontImportHelper
import app.typographic.typographic.helpers.CommonUIDataHelper
import app.typographic.typographic.helpers.RxSchedulerHelper
import app.typographic.typographic.repo.FontRepository

import com.base.livedata.ILiveData
import com.base.livedata.ILiveEvent
import com.base.ui.mvvm.BindViewModel

import io.reactivex.disposables.CompositeDisposable

import java.io.File
import java.util.concurrent.TimeUnit

class FontStoreViewModel : BindViewModel() {

    val loading = ILiveData<Boolean>()
    val importResult = ILiveData<Any?>()

    val selectedFontIds = ILiveData<HashSet<String>?>()
    val loadingEvent = ILiveEvent<Boolean>()
    val importResultEvent = ILiveEvent<Boolean>()

    val transitionFontIds: MutableList<String> = arrayListOf()

    companion object {
    // Keeps only the last path segment of each path, so "/fonts/a/Roboto.ttf" becomes
    // "Roboto.ttf"; input order and duplicates are kept.
    @JvmStatic fun toFileNames(importedListFont: List<FileItem>): MutableList<String> {
        return importedListFont.map {
            File(it.filePath).name
        }.toMutableList()
    }
    }

    private val disposables = CompositeDisposable()

    fun setFontSelected(fontInfo: FontInfo, isSelected: Boolean) {

        // The held set is changed in place and posted again, and a new one is made only when none
        // is held yet; adding a present id or removing an absent one leaves it unchanged.
        val hashSet = selectedFontIds.get() ?: hashSetOf()

        if (isSelected) hashSet.add(fontInfo.fontId)
        else hashSet.remove(fontInfo.fontId)

        selectedFontIds.post(hashSet)
    }

    fun importLocalFonts() {

        val disposable = FontRepository.observeImportedFonts(refresh = false)
            .map { toFileNames(it) }
            .flatMapCompletable { importedListFontId ->

                val listFontId = selectedFontIds.get() ?: hashSetOf()
                // The ids are read when the imported list arrives, not when the job starts, and an
                // empty set is passed if nothing is selected.
                return@flatMapCompletable FontImportHelper.syncFonts(
                    listFontId, importedListFontId
                )
            }.subscribeOn(RxSchedulerHelper.ioScheduler)
            .observeOn(RxSchedulerHelper.uiScheduler)
            .doOnSubscribe {
                loadingEvent.post(true)
            }
            .doOnTerminate {
                loadingEvent.post(false)
            }
            .subscribe({
                importResultEvent.post(true)
            }, {
                it.printStackTrace()
                importResultEvent.post(false)
            })

        disposables.add(disposable)
    }

    override fun onCleared() {
        // Disposing pending jobs here keeps them from posting to the live data after the view
        // model is gone.
        disposables.clear()

        super.onCleared()
    }

    fun loadSelectedFontIds(isDelay: Boolean) {
        loading.post(false)

        disposables.add(
            CommonUIDataHelper.getImportedFontNames()
                .subscribeOn(RxSchedulerHelper.ioScheduler)
                .observeOn(RxSchedulerHelper.uiScheduler)
                .doOnSubscribe {
                    loadingEvent.post(true)
                }
                .doAfterTerminate {
                    loadingEvent.post(false)
                }
                .delay(if (isDelay) 300 else 0, TimeUnit.MILLISECONDS, true)
                .subscribe({ set ->
                    loading.post(false)
                    importResult.post(null)
                    selectedFontIds.post(set)
                }, { e ->
                    e.printStackTrace()
                    loading.post(true)
                })
        )
    }

    fun setTransitionData(data: FontStoreTransitionData?) {
        // Appends without clearing, so repeated calls can add the same id twice; null data or a
        // null list adds nothing.
        transitionFontIds.addAll(data?.usingListFont.orEmpty())
    }

}
