/*
 * Loads sticker packs through a remote retriever that is created lazily. The packs come back
 * either from a blocking call or from a Single deferred until subscription.
 */
package app.typographic.typographic.repo

import app.typographic.typographic.entities.data.StickerPack
import app.typographic.typographic.repo.data.StickerPackRemoteDataRetriever
import io.reactivex.Single

object StickerStoreRepository {

    private val stickerRetrieverLazy = lazy { StickerPackRemoteDataRetriever() }
    private val stickerRetriever: StickerPackRemoteDataRetriever by stickerRetrieverLazy

    /**
     * Blocks until the retriever's Single completes and copies its items into a new list. A
     * retriever error is thrown to the caller.
     */
    @JvmStatic fun loadStickerPacks(): List<StickerPack> {
        return ArrayList<StickerPack>().apply {
            addAll(stickerRetriever.getData().blockingGet())
        }
    }

    fun fetchStickerPacks(): Single<List<StickerPack>> {
        return Single.fromCallable {
            loadStickerPacks()
        }
    }
}
