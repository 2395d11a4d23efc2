/*
 * Backs a text-template screen: loadData fetches template items and colors off the UI thread and
 * publishes them through observable fields, while renderText turns user choices into a bitmap and
 * posts the outcome as a RenderResult event. The loading flag starts true and is cleared once
 * loading ends either way; a failed load raises the error flag instead of posting lists. Each
 * render cancels the one before it, so only the newest request can post a result. onCleared drops
 * both kinds of subscription.
 */
package app.typographic.typographic.ui.creator.texttemplate

import android.graphics.Bitmap
import app.typographic.typographic.edit_helper.p196c.p201w.GetBitmapByTextGeneratorLayoutUseCase
import app.typographic.typographic.entities.ui.TextTemplateUI
import app.typographic.typographic.helpers.CommonUIDataHelper
import app.typographic.typographic.helpers.RxSchedulerHelper
import app.typographic.typographic.helpers.p165p1.toRenderColor
import app.typographic.typographic.state.entities.StateTextColor
import app.typographic.typographic.sysutils.StateConst
import app.typographic.typographic.text_helper.text_util.textdesign_generator.TextDesignGenerators
import com.base.entities.BaseEntity
import com.base.livedata.ILiveData
import com.base.livedata.ILiveEvent
import com.base.ui.mvvm.BindViewModel
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class TextTemplateViewModel : BindViewModel() {

    companion object {
        @JvmStatic
        fun fetchTypesAndColors(): Pair<List<TextTemplateUI.Item>, List<BaseEntity>> {
            val types = CommonUIDataHelper.getTextTemplateItems()
                .blockingGet()
            val colors = CommonUIDataHelper.getColorsFor(StateConst.TEXT_TEMPLATE)
                .blockingGet()

            return Pair(types, colors)
        }

        @JvmStatic
        fun printError(it: Throwable) {
            it.printStackTrace()
        }
    }

    val types: ILiveData<List<TextTemplateUI.Item>> = ILiveData()
    val colors: ILiveData<List<BaseEntity>> = ILiveData()
    /**
     * Starts true so the screen shows progress before any load has finished.
     */
    val loading: ILiveData<Boolean> = ILiveData(true)
    val errorVisible: ILiveData<Boolean> = ILiveData(false)
    val completed: ILiveEvent<Void> = ILiveEvent()
    val renderResult: ILiveEvent<RenderResult> = ILiveEvent()

    private val disposables = CompositeDisposable()
    private var renderDisposable: Disposable? = null

    private val useCase: GetBitmapByTextGeneratorLayoutUseCase by lazy {
        GetBitmapByTextGeneratorLayoutUseCase()
    }

    fun loadData() {
        val getTypesAndColorsSingle: Single<Pair<List<TextTemplateUI.Item>, List<BaseEntity>>> =
            Single.fromCallable { fetchTypesAndColors() }

        disposables.add(getTypesAndColorsSingle
            .subscribeOn(RxSchedulerHelper.computationScheduler)
            .observeOn(RxSchedulerHelper.uiScheduler)
            .doAfterTerminate {
                loading.post(false)
            }
            .subscribe({
                types.post(it.first)
                colors.post(it.second)
                // Signals that types and colors have both just been posted.
                completed.post()
            }, {
                printError(it)
                errorVisible.post(true)
            }))
    }

    override fun onCleared() {
        disposables.clear()
        // The render subscription is kept outside the composite set, so it needs its own dispose
        // here.
        renderDisposable?.dispose()
        super.onCleared()
    }

    fun renderText(
        text: String,
        seed: Long,
        textColor: StateTextColor,
        renderType: TextDesignGenerators,
        invert: Boolean,
        lineSpacing: Float,
        pushStep: Boolean
    ) {
        // Only the latest render request is kept alive
        renderDisposable?.dispose()

        renderDisposable = useCase.createThumbnail(
            text,
            seed,
            textColor.toRenderColor() ?: run {
                renderResult.post(RenderResult.Failure)
                return
            },
            renderType,
            invert,
            lineSpacing
        )
            .subscribeOn(RxSchedulerHelper.boundedPoolScheduler)
            .observeOn(RxSchedulerHelper.uiScheduler)
            .subscribe({
                // The request's inputs are echoed back with the bitmap, so an observer can apply
                // the result without keeping track of what it asked for.
                renderResult.post(
                    RenderResult.Success(
                        text,
                        seed,
                        textColor,
                        renderType,
                        invert,
                        it!!,
                        lineSpacing,
                        pushStep
                    )
                )
            }, {
                it.printStackTrace()

                renderResult.post(RenderResult.Failure)
            })
    }

    /**
     * Success carries both the inputs and the bitmap; Failure carries no detail, since the cause
     * is only printed.
     */
    sealed class RenderResult {
        data class Success(
            val text: String,
            val seed: Long,
            val color: StateTextColor,
            val type: TextDesignGenerators,
            val invert: Boolean,
            val bitmap: Bitmap,
            val lineSpacing: Float,
            val pushStep: Boolean
        ) : RenderResult()

        object Failure : RenderResult()
    }
}
