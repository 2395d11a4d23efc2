/*
 * Holds the state of the palette-building screen: the color grid items, the colors put into
 * palette slots, and the text color to fall back on. loadPalettes and savePalette run their work
 * on the computation scheduler and deliver results on the UI scheduler, into live data the
 * fragment observes. putColor republishes paletteColors after each change. A successful save sets
 * isSaved before posting finishEvent, and the fragment checks that flag when its view is
 * destroyed.
 */
package app.typographic.typographic.ui.creator.editor.text.colorPalette.select

import app.typographic.typographic.R
import app.typographic.typographic.entities.data.Color
import app.typographic.typographic.entities.data.ColorPalette
import app.typographic.typographic.entities.ui.ColorUI
import app.typographic.typographic.helpers.CommonUIDataHelper
import app.typographic.typographic.helpers.RxSchedulerHelper
import app.typographic.typographic.repo.ColorPaletteRepository
import app.typographic.typographic.state.entities.StateTextColor
import app.typographic.typographic.sysutils.StateConst

import com.base.entities.BaseEntity
import com.base.livedata.ILiveData
import com.base.livedata.ILiveEvent
import com.base.ui.mvvm.BindViewModel
import com.base.utils.ResourceUtils
import com.base.utils.ToastUtils

import io.reactivex.disposables.Disposable

internal class SelectColorPaletteViewModel : BindViewModel() {

    /**
     * Set by the fragment from the selected sticker; it stays null when no text sticker was
     * selected.
     */
    private var textColor: StateTextColor? = null

    private val items = ILiveData<List<BaseEntity>>()
    val paletteColors = ILiveData<List<Color>>()

    val finishEvent = ILiveEvent<Void>()

    /**
     * Stays false until addCustomPalette succeeds. The fragment reads it to choose between
     * refreshing and restoring the text color.
     */
    var isSaved: Boolean = false

    fun setTextColor(color: StateTextColor) {
        textColor = color
    }

    fun getTextColor(): StateTextColor? = textColor

    fun getItems(): ILiveData<List<BaseEntity>> = items

    /**
     * Shared by loadPalettes and savePalette. Each call stores its own subscription here, and
     * onCleared disposes whichever one is stored.
     */
    private var disposable: Disposable? = null

    /**
     * Keyed by palette slot position, so each slot holds at most one color.
     */
    private val colorsByPosition = HashMap<Int, Color>()

    fun indexOfColor(position: Int): Int {
        val item = colorsByPosition[position] ?: return -1

        // Colors are compared with ==, so the first grid item with an equal color is the one
        // matched.
        return items.get()
            ?.indexOfFirst { entity -> entity is ColorUI.Item && entity.data == item }
            ?: -1
    }

    fun loadPalettes() {
        disposable = CommonUIDataHelper.getColorsFor(StateConst.COLOR_PALETTE)
            .subscribeOn(RxSchedulerHelper.getComputationScheduler())
            .observeOn(RxSchedulerHelper.getUiScheduler())
            .subscribe(::postItems, ::logError)
    }

    private fun postItems(entities: List<BaseEntity>) {
        items.post(entities)
    }

    /**
     * Example: putting red at slot 0 and then blue at slot 0 leaves a single color, blue. Putting
     * blue at slot 1 instead gives two colors. Every call posts the full list of stored colors.
     */
    fun putColor(position: Int, color: Color) {
        colorsByPosition[position] = color

        paletteColors.post(colorsByPosition.values.toList())
    }

    override fun onCleared() {
        disposable?.dispose()

        super.onCleared()
    }

    fun savePalette(palette: ColorPalette) {
        disposable = ColorPaletteRepository.addCustomPalette(palette)
            .subscribeOn(RxSchedulerHelper.getComputationScheduler())
            .observeOn(RxSchedulerHelper.getUiScheduler())
            .subscribe(::onPaletteSaved, ::ignoreError)
    }

    private fun onPaletteSaved() {
        isSaved = true

        finishEvent.post()
    }

    companion object {
        @JvmStatic
        fun logError(error: Throwable) {
            error.printStackTrace()
        }

        @JvmStatic
        fun ignoreError(error: Throwable) {
            // Errors while saving are logged and shown; the screen stays open
            logError(error)
            ToastUtils.showToast(ResourceUtils.getStringResource(R.string.error_create_color_palette))
        }
    }
}
