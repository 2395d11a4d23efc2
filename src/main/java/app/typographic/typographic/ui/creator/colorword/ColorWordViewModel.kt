/*
 * Holds the color-word editor's data: a color list loaded in the background, and a per-character
 * color array that is recolored and merged into spans. loadColorWords fetches the choices on the
 * computation scheduler and posts them to items on the UI scheduler. applyState must run before
 * applyColorRange, because buildColorText works on the colors array it sets. The finished
 * ColorWordText goes out once through textEvent, and errors from either chain are only printed.
 */
package app.typographic.typographic.ui.creator.colorword

import app.typographic.typographic.ext.toColorArray
import app.typographic.typographic.helpers.CommonUIDataHelper
import app.typographic.typographic.helpers.RxSchedulerHelper
import app.typographic.typographic.state.entities.ColorText
import app.typographic.typographic.state.entities.ColorWordText
import app.typographic.typographic.state.entities.SpanInfo
import app.typographic.typographic.state.entities.StateTextColor
import app.typographic.typographic.sysutils.StateConst
import com.base.entities.BaseEntity
import com.base.livedata.ILiveData
import com.base.livedata.ILiveEvent
import com.base.ui.mvvm.BindViewModel
import io.reactivex.Single
import io.reactivex.disposables.Disposable

class ColorWordViewModel : BindViewModel() {

    val items = ILiveData<List<BaseEntity>>()

    val textEvent = ILiveEvent<ColorWordText>()

    val loading = ILiveData<Boolean>()

    /**
     * Holds the latest load subscription so onCleared can dispose it.
     */
    private var loadDisposable : Disposable? = null

    private var applyDisposable : Disposable? = null

    /**
     * One color per character, filled by applyState; buildColorText changes it in place on the
     * computation thread, so later edits build on earlier ones.
     */
    private var colors: IntArray? = null

    fun loadColorWords() {
        loadDisposable = CommonUIDataHelper.getColorsFor(StateConst.COLOR_WORD).subscribeOn(
            RxSchedulerHelper.computationScheduler
        ).observeOn(RxSchedulerHelper.uiScheduler)
            .subscribe(::postItems, ::printItemsError)
    }

    fun applyState(index: Int, state: StateTextColor) {
        colors = state.toColorArray(index)
    }

    /**
     * end is exclusive: start 2, end 5 recolors indices 2, 3 and 4. An index past the array, or a
     * null array, fails inside fromCallable and reaches printColorError instead of textEvent.
     */
    fun applyColorRange(start: Int, end: Int, color: Int) {
        applyDisposable = Single.fromCallable { buildColorText(
            start,
            end,
            color
        ) }
            .subscribeOn(RxSchedulerHelper.computationScheduler)
            .observeOn(RxSchedulerHelper.uiScheduler)
            .subscribe(::postText, ::printColorError)
    }

    private fun postText(value : ColorWordText) {
        textEvent.post(value)
    }

    private fun postItems(value : List<BaseEntity>) {
        items.post(value)
    }

    companion object {
        @JvmStatic
        fun printColorError(e : Throwable) {
            e.printStackTrace()
        }

        @JvmStatic
        fun printItemsError(e: Throwable) {
            e.printStackTrace()
        }
    }

    private fun buildColorText(start: Int,end: Int, color: Int): ColorWordText {
        colors?.let { colorList ->
            for (index in start until end) {
                colorList[index] = color
            }
            // The when is keyed on the fixed ColorWordText class, so only the ColorWordText branch
            // builds the result.
            return when (ColorWordText::class) {
                ColorText::class -> ColorText(
                    if (colorList.lastIndex >= 0) colorList[0] else -16777216
                ) as ColorWordText
                ColorWordText::class -> {
                    // Merge runs of equal colors into spans
                    val spans = ArrayList<SpanInfo>()
                    // Each change of color closes the open span at index, and the last index
                    // closes the final span at size. Example: [R,R,G,G,G,B] gives (0,2,R), (2,5,G)
                    // and (5,6,B). An empty array gives no spans.
                    if (colorList.isNotEmpty()) {
                        var spanStart = 0
                        for (index in colorList.indices) {
                            val spanColor = colorList[spanStart]
                            if (colorList[index] != spanColor) {
                                spans.add(SpanInfo(spanStart, index, spanColor))
                                spanStart = index
                            }
                            if (index == colorList.size - 1) {
                                spans.add(SpanInfo(spanStart, colorList.size, colorList[spanStart]))
                            }
                        }
                    }
                    ColorWordText(spans).apply {
                        cursorStartIndex = start
                        // The cursor end is stored inclusive, one less than the exclusive end used
                        // for recoloring.
                        cursorEndIndex = end - 1
                    }
                }
                else -> {
                    throw IllegalStateException("Not supported yet")
                }
            }
        } ?: throw IllegalStateException("Color data is null")
    }

    /**
     * Disposes the stored subscriptions before clearing, so no result is posted after the view
     * model is gone.
     */
    override fun onCleared() {
        applyDisposable?.dispose()
        loadDisposable?.dispose()
        super.onCleared()
    }
}
