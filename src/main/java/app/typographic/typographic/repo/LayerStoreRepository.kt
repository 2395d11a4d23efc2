/*
 * Loads the layer packs through a retriever that is created lazily, on first use. The packs come
 * back either directly from a blocking call or from a Single that makes that blocking call only
 * when subscribed.
 */
package app.typographic.typographic.repo

import app.typographic.typographic.entities.data.LayerPack
import app.typographic.typographic.repo.data.layerdata.LayerRemoteDataRetriever
import io.reactivex.Single

object LayerStoreRepository {
    private val layerRetrieverLazy = lazy { LayerRemoteDataRetriever() }
    private val layerRetriever: LayerRemoteDataRetriever by layerRetrieverLazy

    /**
     * Blocks the calling thread until the retriever's Single finishes, then copies the result into
     * a new list for each call. An error from the retriever is thrown here.
     */
    @JvmStatic fun loadLayers(): List<LayerPack> {
        return ArrayList<LayerPack>().apply {
            addAll(layerRetriever.getData().blockingGet())
        }
    }

    /**
     * fromCallable defers the blocking load until subscription, and a thrown error becomes the
     * Single's error.
     */
    fun fetchLayers(): Single<List<LayerPack>> {
        return Single.fromCallable {
            loadLayers()
        }
    }
}
