/*
 * Holds the collage editor's state and turns user actions into state changes and one-shot events
 * for the screen. Lasting state lives in the ILiveData fields, and commands such as layout
 * changes, sizes, backgrounds and export results go out through ILiveEvent fields. Filtering,
 * image changes, setup, ratio and background work and saving run through Rx use cases that are
 * subscribed on the io scheduler and observed on the ui scheduler. Each subscription joins one
 * CompositeDisposable, which onCleared clears. initCollage stores the canvas size and image list
 * that setAspectRatio and changeImages later read, and most setters change the CollageSettings
 * object in place before setting or posting it again.
 */
package app.typographic.typographic.ui.collage

import android.graphics.drawable.Drawable
import android.util.Size
import app.typographic.typographic.helpers.RxSchedulerHelper
import app.typographic.typographic.provider.FragmentProvider
import app.typographic.typographic.sysutils.ExportMimeType
import app.typographic.typographic.ui.collage.p207t0.NoLayoutAvailableForImageException
import app.typographic.typographic.ui.collage.state.CollageSettings
import app.typographic.typographic.ui.collage.state.CollageState
import app.typographic.typographic.ui.collage.state.PieceData
import app.typographic.typographic.ui.collage.state.PieceFilter
import app.typographic.typographic.ui.collage.p223w0.CalculateCollageRatioUseCase
import app.typographic.typographic.ui.collage.p223w0.ChangeImagesCollageUseCase
import app.typographic.typographic.ui.collage.p223w0.ChangeImagesCollageUseCaseFactory
import app.typographic.typographic.ui.collage.p223w0.CleanupCollageTempFileUseCase
import app.typographic.typographic.ui.collage.p223w0.CollageBackgroundDrawableUseCase
import app.typographic.typographic.ui.collage.p223w0.FilterPieceUseCase
import app.typographic.typographic.ui.collage.p223w0.GenerateLayoutUseCase
import app.typographic.typographic.ui.collage.p223w0.GetBackgroundUseCase
import app.typographic.typographic.ui.collage.p223w0.PieceDataUseCase
import app.typographic.typographic.ui.collage.p223w0.PrepareCollageImageFileUseCaseImpl
import app.typographic.typographic.ui.collage.p223w0.SaveCollageUseCase
import app.typographic.typographic.ui.creator.feature.FeatureOption
import app.typographic.typographic.view.CollageView
import com.base.livedata.ILiveData
import com.base.livedata.ILiveEvent
import com.base.ui.mvvm.BindViewModel
import com.telvivo.utils.CollageDifferentHelper
import com.elvalia.aspectratiorecyclerviewlib.aspectratio.model.AspectRatio
import io.reactivex.disposables.CompositeDisposable
import p382f.p389c.p391c.CollageLayout
import p382f.p389c.p391c.CollagePiece

class CollageViewModel : BindViewModel() {

    // 1. Live Data States
    val images = ILiveData<List<String>>()
    val canvasSize = ILiveData<Size>()
    /**
     * Starts as a default CollageSettings; the methods below mostly change this same instance
     * instead of replacing it.
     */
    val collageConfig = ILiveData(CollageSettings())
    /**
     * Its path picks the settings entry that applyFilter and getCurrentAdjustProgress work on;
     * null means no piece is selected.
     */
    val selectedPiece = ILiveData<CollagePiece>() // Seçili parça
    val optionsVisible = ILiveData(false)         // Menü görünürlüğü
    // 2. Live Events (Fragment'a emir verenler)
    val featureOpenEvent = ILiveEvent<FeatureOption>() // Özellik menüsü açma komutu
    val loadingEvent = ILiveEvent<Boolean>()           // İşlem (export vb.) başladı/bitti
    // Layout değiştiğinde gönderilir
    val layoutChangedEvent = ILiveEvent<Pair<CollageLayout, Boolean>>() // Layout + IsMaskPair bilgisi
    val sizeEvent = ILiveEvent<Size>()
    val backgroundEvent = ILiveEvent<GetBackgroundUseCase>()
    val paddingEvent = ILiveEvent<Float>()
    val spacingEvent = ILiveEvent<Float>()
    val pieceDrawEvent = ILiveEvent<PieceData>()
    val sliderEvent = ILiveEvent<Float>()
    /**
     * Payload-free events; requestReset and requestRedraw post them with no argument.
     */
    val resetEvent = ILiveEvent<Void>()
    val redrawEvent = ILiveEvent<Void>()
    val exportResultEvent = ILiveEvent<ExportResult>()
    val stateEvent = ILiveEvent<CollageEvent>()
    val cornerEvent = ILiveEvent<Float>()
    /**
     * Every subscription below is added here so that onCleared can dispose the ones still running.
     */
    private val disposables = CompositeDisposable()
    /**
     * The use cases are lazy, so each is created on first access and then reused for the life of
     * the view model.
     */
    val imageLoadUseCase by lazy { PieceDataUseCase() }
    private val calculateRatioUseCase by lazy { CalculateCollageRatioUseCase() }
    private val collageBackgroundUseCase by lazy { CollageBackgroundDrawableUseCase() }
    val collageLayoutUseCase : PrepareCollageImageFileUseCaseImpl by lazy { PrepareCollageImageFileUseCaseImpl() }
    private val filterPieceUseCase : FilterPieceUseCase by lazy { FilterPieceUseCase() }
    private val saveCollageUseCase : SaveCollageUseCase by lazy { SaveCollageUseCase() }
    private val generateLayoutUseCase : GenerateLayoutUseCase by lazy { GenerateLayoutUseCase() }
    /**
     * Built from the two instances above, so image changes share the same layout and image-loading
     * use cases.
     */
    private val updateImagesUseCase : ChangeImagesCollageUseCaseFactory by lazy { ChangeImagesCollageUseCaseFactory(collageLayoutUseCase, imageLoadUseCase) }
    // --- LOGIC: Olayları işleyen fonksiyonlar ---
    companion object {
    @JvmStatic fun logFilterError(throwable: Throwable)
        {throwable.printStackTrace()
        }

    @JvmStatic fun logRatioError(throwable: Throwable) {
        throwable.printStackTrace()
    }

    @JvmStatic fun logBackgroundError(throwable: Throwable) {
        throwable.printStackTrace()
    }
    }
    fun setLoading(b : Boolean)
    {
        loadingEvent.post(b)
    }
     /**
      * Returns at once when no piece is selected; otherwise the selected path, the filter (which
      * may be null) and the piece count go to the filter use case, and each resulting drawable is
      * wrapped with the path as PieceData.
      */
     fun applyFilter(f: PieceFilter?) {
        // The piece is read once here, so a selection change while filtering runs does not
        // redirect the result.
        val currentPiece = selectedPiece.get() ?: return
        val flowable = filterPieceUseCase.getPieceDrawable(
            currentPiece.path,
            f,
            getPieceCount())
            .map { drawable -> PieceData(drawable, currentPiece.path) }

        val disposable = flowable.subscribeOn(RxSchedulerHelper.ioScheduler)
            .observeOn(RxSchedulerHelper.uiScheduler)
            .doOnSubscribe { setLoading(true) } // Yükleniyor başladı
            .doAfterTerminate { loadingEvent.post(false) } // Bitince dur
            .subscribe({ filteredDrawable ->
                // 1. Modeli güncelle
                val currentConfig = collageConfig.get() ?: CollageSettings() // Mevcut ayarları al
                // The filter is saved only on the entry whose imagePath matches; with no match, or
                // null pieces, the drawable is still posted but nothing is stored.
                val targetPiece = currentConfig.pieces?.find { it.imagePath == currentPiece.path } // Seçili parçayı bul
                targetPiece?.filter = f // Filtreyi o parçaya uygula
                collageConfig.post(currentConfig) // Güncellenmiş ayarları ILiveData'ya gönder
                pieceDrawEvent.post(filteredDrawable) // View'ı güncelle
            }, { error ->
                logFilterError(error)
            })
        disposables.add(disposable)
    }
    /**
     * Kolajdaki resimleri yeni listeyle değiştirir.
     */
    fun changeImages(newImages: List<String>) {
        // The current list, or empty before any list was set, is handed to the factory together
        // with the new list.
        val executer = images.get() ?: emptyList()
        val flowable = updateImagesUseCase.prepareChangeImages(executer,newImages)
        val disposable = flowable.subscribeOn(RxSchedulerHelper.ioScheduler)
            .observeOn(RxSchedulerHelper.uiScheduler)
            .doOnSubscribe { setLoading(true) }
            .doAfterTerminate { setLoading(false) }
            .subscribe({ newPieces ->
                    val currentConfig = collageConfig.get() ?: CollageSettings()

                    // Without a layout only the pieces are replaced and the current layout stays;
                    // with a layout both pieces and layout are replaced.
                    when(newPieces)
                    {
                        is ChangeImagesCollageUseCase.ChangeImagesWithoutLayout ->
                        {
                            currentConfig.pieces = newPieces.pieces
                            collageConfig.set(currentConfig)
                        }
                        is ChangeImagesCollageUseCase.ChangeImagesWithLayout ->
                        {
                            currentConfig.pieces = newPieces.pieces
                            currentConfig.layout = newPieces.selectedLayout
                            collageConfig.set(currentConfig)
                        }
                    }
                    // The image list is updated only here on success, so after an error images
                    // still holds the previous list.
                    stateEvent.post(CollageEvent.ChangeImagesState(newPieces))
                    images.set(newImages)
            }, { error ->
                // --- HATA AYIKLAMA BURADA ---
                error.printStackTrace() // Kırmızı yazıyı logcat'e basar
                // The cause is checked too because the layout exception may arrive wrapped one
                // level deep; any other error is reported as InitError.
                if(error is NoLayoutAvailableForImageException || error.cause is NoLayoutAvailableForImageException)
                {
                     stateEvent.post(CollageEvent.ErrorState)
                }else
                {
                    stateEvent.post(CollageEvent.InitError)
                }
            })
        disposables.add(disposable)
    }

    /**
     * Verilen resimler için layout hazırlar ve başlangıç durumunu yayınlar.
     */
    fun initCollage(initialImages: List<String>, canvasSize: Size) {
        // Geçici dosyaları temizle, ardından resimler için layout hazırla
        val flowable = CleanupCollageTempFileUseCase.cleanup().
            andThen (updateImagesUseCase.prepareChangeImages(listOf(),initialImages))

             .map{ d->
                val d2 = d as? ChangeImagesCollageUseCase.ChangeImagesWithLayout
                d2?.let {
                    val newModel = CollageSettings(pieces = it.pieces, layout = it.selectedLayout)
                    // The size is always computed for the 1:1 ratio; blockingGet holds the thread
                    // running this map until the Single finishes.
                    val size = calculateRatioUseCase.calculateRatio(
                        AspectRatio.ASPECT_INS_1_1,
                        canvasSize
                    ).blockingGet()
                    val drawable =
                        collageBackgroundUseCase.prepareBackground(newModel.background).blockingGet()
                    // The pair carries the new settings and the event for the view; the background
                    // drawable may be null.
                    newModel to CollageEvent.LayoutState(size, drawable?.drawable, it)
                }?: let {
                    // istisna akışı hataya düşürür
                    throw NoLayoutAvailableForImageException()
                }
            }

        val disposable = flowable.subscribeOn(RxSchedulerHelper.ioScheduler)
            .observeOn(RxSchedulerHelper.uiScheduler)
            .doOnSubscribe { setLoading(true) }
            .doAfterTerminate { setLoading(false) }
            .subscribe({ data ->
                // Başarılı Olursa:
                data?.let {
                    // The event is posted first, then settings, images and canvas size are stored.
                    stateEvent.post(it.second)
                    collageConfig.set(it.first)
                    images.set(initialImages)
                    // this. is needed because the parameter of the same name hides the property;
                    // later setAspectRatio calls depend on this value.
                    this.canvasSize.set(canvasSize)
                }
            }, { error ->
                // --- HATA AYIKLAMA BURADA ---
                error.printStackTrace() // Kırmızı yazıyı logcat'e basar
                if(error is NoLayoutAvailableForImageException || error.cause is NoLayoutAvailableForImageException)
                {
                    stateEvent.post(CollageEvent.ErrorState)
                }else
                {
                    stateEvent.post(CollageEvent.InitError)
                }
            })
        disposables.add(disposable)
    }
    /**
     * addToStack defaults to false; both values travel unchanged inside FeatureOption.
     */
    fun openFeatures(fragmentProvider: FragmentProvider,
                     addToStack: Boolean = false) {
        featureOpenEvent.post(FeatureOption(fragmentProvider, addToStack))
    }
    fun requestReset() {
        resetEvent.post()
    }
    fun requestRedraw() {
        redrawEvent.post()
    }
    fun emitPieceDrawData(pieceDrawData: PieceData) {
        pieceDrawEvent.post(pieceDrawData)
    }
    
    /**
     * The model gets the new ratio at once; the view size is computed only when a canvas size was
     * stored, otherwise the method stops after posting the model.
     */
    fun setAspectRatio(aspectRatio: AspectRatio, updateView: Boolean = true) {
        val currentModel = collageConfig.get() ?: CollageSettings()
        currentModel.aspectRatio = aspectRatio
        collageConfig.post(currentModel)
        
        val size = canvasSize.get() ?: return
        val flowable = calculateRatioUseCase.calculateRatio(aspectRatio, size)
        val disposable = flowable.subscribeOn(RxSchedulerHelper.ioScheduler)
            .observeOn(RxSchedulerHelper.uiScheduler)
            .subscribe({ resultSize ->
                sizeEvent.post(resultSize)
            }, { error -> logRatioError(error) })
        disposables.add(disposable)
    }
    
    /**
     * The background is stored in the model first, then prepared by the use case, and the result
     * is posted through backgroundEvent; no loading state is shown.
     */
    fun setState(newCollageBackground: CollageState, updateView: Boolean = true) {
        val currentModel = collageConfig.get() ?: CollageSettings()
        currentModel.background = newCollageBackground
        collageConfig.post(currentModel)
        
        val flowable = collageBackgroundUseCase.prepareBackground(newCollageBackground)
        val disposable = flowable.subscribeOn(RxSchedulerHelper.ioScheduler)
            .observeOn(RxSchedulerHelper.uiScheduler)
            .subscribe({ backgroundData ->
                backgroundEvent.post(backgroundData)
            }, { error -> logBackgroundError(error) })
        disposables.add(disposable)
    }
    
    /**
     * The value is stored in the settings' radius field; with no settings only the event is
     * posted.
     */
    fun updateSpacing(newSpacing: Float) {
        collageConfig.get()?.radius = newSpacing // State güncelle
        spacingEvent.post(newSpacing) // Event gönder
    }
    /**
     * The value is stored in resizePercent; with no settings only the event is posted.
     */
    fun updateCornerRadius(newCorner : Float)
    {
        collageConfig.get()?.resizePercent = newCorner
        cornerEvent.post(newCorner)
    }
    /**
     * The slider value is only forwarded and is not kept in the settings.
     */
    fun updateSlider(newProgress: Float)
    {
        sliderEvent.post(newProgress)
    }

    fun selectPiece(piece: CollagePiece?)
    {
        selectedPiece.post(piece)
    }
    fun setOptionsVisible(visible: Boolean)
    {
        optionsVisible.post(visible)
    }
    /**
     * Gives 1 when settings or pieces are null and 0 for an empty list; for example, four pieces
     * give 4.
     */
    fun getPieceCount() = collageConfig.get()?.pieces?.size ?:1
    /**
     * Progress of the filter stored for the selected piece, or AdjustFilter2's default when it has
     * none.
     */
    fun getCurrentAdjustProgress(): Int {
        val path = selectedPiece.get()?.path
        val filter = collageConfig.get()?.pieces?.find { it.imagePath == path }?.filter
        // A filter of another type also falls back to the default, which is read from a freshly
        // built AdjustFilter2.
        return (filter as? PieceFilter.AdjustFilter2)?.adjustProgress ?: PieceFilter.AdjustFilter2().adjustProgress
    }
    /**
     * Loading is posted before the save starts rather than in doOnSubscribe; the result is always
     * tagged PNG, and any error becomes ExportFailure.
     */
    fun saveCollageAsPng(collageView: CollageView) {
        loadingEvent.post(true)
        val flowable = saveCollageUseCase.saveCollage(collageView)
            .subscribeOn(RxSchedulerHelper.ioScheduler)
            .observeOn(RxSchedulerHelper.uiScheduler)
            .doAfterTerminate { setLoading(false) }
            .subscribe({ imagePath ->
                exportResultEvent.post(ExportResult.ExportSuccess(imagePath, ExportMimeType.PNG))
            }, { throwable ->
                throwable.printStackTrace()
                exportResultEvent.post(ExportResult.ExportFailure)
            })
        disposables.add(flowable)
    }
    /**
     * Same flow as saveCollageAsPng, but the image is saved at targetSize and the given mime type
     * is carried into the success result.
     */
    fun exportCollage(collageView: CollageView, targetSize: Size, mimeType: ExportMimeType) {
        loadingEvent.post(true)
        val flowable = saveCollageUseCase.saveCollageWithSize(collageView, targetSize, mimeType)
            .subscribeOn(RxSchedulerHelper.ioScheduler)
            .observeOn(RxSchedulerHelper.uiScheduler)
            .doAfterTerminate { setLoading(false) }
            .subscribe({ imagePath ->
                exportResultEvent.post(ExportResult.ExportSuccess(imagePath, mimeType))
            }, { throwable ->
                throwable.printStackTrace()
                exportResultEvent.post(ExportResult.ExportFailure)
            })
        disposables.add(flowable)
    }
    /**
     * If generateLayout returns null, nothing changes and no event is posted.
     */
    fun setLayout(newLayout: CollageLayout, shouldCreateRealLayout : Boolean = true) {
        // 1. Layout'u oluştur
        val preparedLayout = generateLayoutUseCase.generateLayout(newLayout) ?: return
        // 2. Model güncelleme
        val currentModel = collageConfig.get()?: CollageSettings() // Eğer boşsa yeni oluştur
        // This must run before the layout below is overwritten, because it compares the old layout
        // with the requested one.
        val isMaskPair = CollageDifferentHelper.INSTANCE.isQueShotMaskPair(
            currentModel.layout,
            newLayout
        )
        // The prepared layout is stored, not newLayout itself, and it is also what the event
        // sends.
        currentModel.layout = preparedLayout
        collageConfig.post(currentModel) // Güncellenmiş modeli gönder

        // 3. Animasyon ve Görünüm Tetikleyici
        // ViewModel, Fragment'e "Şunu yap" diyen bir sinyal gönderir
        layoutChangedEvent.post(preparedLayout to isMaskPair)
    }
    /**
     * The margin is stored in the padding field; with no settings only the event is posted.
     */
    fun updatePadding(margin: Float) {
        collageConfig.get()?.padding = margin
        paddingEvent.post(margin)
    }

    override fun onCleared() {
        // Disposes pending work so its results are not posted after the view model ends.
        disposables.clear()
        super.onCleared()
    }

    /**
     * LayoutState comes from initCollage, ChangeImagesState from changeImages, ErrorState when no
     * layout fits the images, and InitError for any other failure.
     */
    sealed class CollageEvent
    {
        object ErrorState : CollageEvent()
        data class LayoutState(val size : Size,
                                val background : Drawable?,
                                val data : ChangeImagesCollageUseCase.ChangeImagesWithLayout) : CollageEvent() {
            /**
             * The toString overrides print the short labels Init and Update instead of the class
             * names.
             */
            override fun toString() = "Init(size=$size, background=$background, data=$data)"
        }
        data class ChangeImagesState(val data : ChangeImagesCollageUseCase) : CollageEvent() {
            override fun toString() = "Update(data=$data)"
        }
        object InitError : CollageEvent()
    }

    /**
     * Posted once per save or export: success carries the saved path and format, and failure
     * carries nothing.
     */
    sealed class ExportResult {
        object ExportFailure : ExportResult()
        data class ExportSuccess(val imagePath: String, val mimeType: ExportMimeType) : ExportResult() {
            override fun toString() = "Success(imagePath=$imagePath, mimeType=$mimeType)"
        }
    }
}
