package app.typographic.typographic.ui.creator.p240u1.p247e0

import app.typographic.typographic.entities.ui.StickerLayerUI
import app.typographic.typographic.helpers.RxSchedulerHelper
import com.base.livedata.ILiveData
import com.base.ui.mvvm.BindViewModel
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import p382f.p448g.p449a.p452j.Sticker

/**
 * ViewModel của panel **List Layer** — hiển thị danh sách các sticker trên canvas.
 *
 * Chuyển đổi `List<Sticker>` thành `List<StickerLayerUI>` để hiển thị trên RecyclerView,
 * kèm 1 item [StickerLayerUI.FooterItem] ở cuối (dùng để fill khoảng trống).
 */
class StickerLayerViewModel : BindViewModel() {

    private var disposable: Disposable? = null

    /** LiveData chứa danh sách layer items để UI quan sát. */
    val layerData = ILiveData<List<StickerLayerUI>>()

    fun updateStickers(stickers: List<Sticker>) {
        // An earlier build still in progress is dropped, so an older sticker list cannot overwrite
        // a newer one.
        disposable?.dispose()
        val single = Single.fromCallable {
            // Build danh sách layer items từ danh sách sticker (đảo ngược để sticker cuối cùng ở đầu)
            val result = ArrayList<StickerLayerUI>()
            // Reversed so the last sticker comes first in the list. Each item holds a reference to
            // its sticker, which the fragment looks up by indexOf.
            result.addAll(stickers.reversed().map { sticker ->
                StickerLayerUI.Item(object : StickerLayerUI.StickerRetriever {
                    override fun getSticker(): Sticker = sticker
                })
            })
            result.add(StickerLayerUI.FooterItem)
            result
        }

        // The list is built on the computation scheduler and posted on the UI scheduler. On error
        // an empty list is posted, without the footer.
        disposable = single
            .subscribeOn(RxSchedulerHelper.computationScheduler)
            .observeOn(RxSchedulerHelper.uiScheduler)
            .subscribe(
                { layerData.post(it) },
                { it.printStackTrace(); layerData.post(emptyList()) }
            )
    }

    override fun onCleared() {
        disposable?.dispose()
        super.onCleared()
    }
}
