/*
 * Holds the palette list shown by the template colour palette screen. refreshPalettes loads
 * CommonUIDataHelper.placeholderEntitiesZ on the computation scheduler and posts it to palettes on
 * the UI thread. addPalette and updatePalette first run a ColorPaletteRepository call, then reload
 * the same source, and post both the list and updatedEvent. Errors are only printed. All
 * subscriptions live in one CompositeDisposable that is cleared when the view model is cleared.
 */
package app.typographic.typographic.ui.creator.editor.text.colorPalette.template

import app.typographic.typographic.entities.data.ColorPalette
import app.typographic.typographic.helpers.CommonUIDataHelper
import app.typographic.typographic.helpers.RxSchedulerHelper
import app.typographic.typographic.repo.ColorPaletteRepository
import com.base.entities.BaseEntity
import com.base.livedata.ILiveData
import com.base.livedata.ILiveEvent
import com.base.ui.mvvm.BindViewModel
import io.reactivex.SingleSource
import io.reactivex.disposables.CompositeDisposable

class TemplateColorPaletteViewModel : BindViewModel() {

    /**
     * Every subscription is added here so onCleared can stop pending callbacks from posting into a
     * dead view model.
     */
    private val disposables = CompositeDisposable()

    val loading = ILiveData<Boolean>()

    /**
     * @palettes: It contains the color palettes.
     */
    val palettes = ILiveData<List<BaseEntity>>()

    /**
     * @updatedEvent: Notify The Palette Updated.
     */
    val updatedEvent = ILiveEvent<Void>()

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    /**
     * This method publish the color palettes updates to the UI.
     */
    fun refreshPalettes() {
        // Only palettes is posted here; updatedEvent stays silent, unlike the two repository
        // paths.
        disposables.add(
            CommonUIDataHelper.placeholderEntitiesZ
                .subscribeOn(RxSchedulerHelper.computationScheduler)
                .observeOn(RxSchedulerHelper.uiScheduler)
                .subscribe(::publishPalettes, ::logLoadError)
        )
    }

    private fun publishPalettes(it: List<BaseEntity>) {
        palettes.post(it)
    }

    fun addPalette(item: ColorPalette) {
        // toSingleDefault(true) turns the Completable into a Single so flatMap can chain the
        // reload; the true itself is ignored. If the repository call fails, the reload is skipped
        // and logAddError runs.
        disposables.add(
            ColorPaletteRepository.instance
                .removeCustomPalette(item)
                .toSingleDefault(true)
                .flatMap(::mapToReloadedPalettes)
                .subscribeOn(RxSchedulerHelper.computationScheduler)
                .observeOn(RxSchedulerHelper.uiScheduler)
                .subscribe(::onAddPaletteLoaded, ::logAddError)
        )
    }

    /**
     * The list is posted before the event, so listeners to updatedEvent fire after palettes has
     * its new value.
     */
    private fun onAddPaletteLoaded(it: List<BaseEntity>) {
        palettes.post(it)
        updatedEvent.post()
    }

    fun updatePalette(colorPalette: ColorPalette) {
        disposables.add(
            ColorPaletteRepository.instance
                .addCustomPalette(colorPalette)
                .toSingleDefault(true)
                .flatMap(::mapToPalettes)
                .subscribeOn(RxSchedulerHelper.computationScheduler)
                .observeOn(RxSchedulerHelper.uiScheduler)
                .subscribe(::onUpdatePaletteLoaded, ::logUpdateError)
        )
    }

    private fun onUpdatePaletteLoaded(it: List<BaseEntity>) {
        palettes.post(it)
        updatedEvent.post()
    }

    companion object {

        /**
         * Failures only print a stack trace; palettes keeps its old value and no event is sent.
         */
        @JvmStatic
        fun logLoadError(it: Throwable) {
            it.printStackTrace()
        }

        @JvmStatic
        fun logAddError(it: Throwable) {
            it.printStackTrace()
        }

        @JvmStatic
        fun logUpdateError(it: Throwable) {
            it.printStackTrace()
        }

        /**
         * Ignores the flag and returns the shared placeholder source, so the list after a change
         * is whatever that source yields.
         */
        @JvmStatic
        fun mapToReloadedPalettes(it: Boolean): SingleSource<List<BaseEntity>> {
            return CommonUIDataHelper.placeholderEntitiesZ
        }

        @JvmStatic
        fun mapToPalettes(it: Boolean): SingleSource<List<BaseEntity>> {
            return CommonUIDataHelper.placeholderEntitiesZ
        }
    }

}
