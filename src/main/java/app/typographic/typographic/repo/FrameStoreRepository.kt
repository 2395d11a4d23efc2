/*
 * Turns the result of a lazily created FrameRemoteDataRetriever into a new list of frame packs on
 * each call, either synchronously or as a deferred Single.
 */
package app.typographic.typographic.repo

import app.typographic.typographic.entities.data.FramePack
import app.typographic.typographic.repo.data.framedata.FrameRemoteDataRetriever
import io.reactivex.Single

object FrameStoreRepository {
    private val frameRemoteDataRetriever by lazy {
        FrameRemoteDataRetriever()
    }

    @JvmStatic fun loadFramePacks(): MutableList<FramePack> {
        val framePacks = mutableListOf<FramePack>()
        // blockingGet holds the calling thread until the retriever's Single emits, and rethrows
        // its error. observeFramePacks moves this wait to subscription time.
        frameRemoteDataRetriever.getData().blockingGet().let {
            framePacks.addAll(it)
        }
        return framePacks
    }

    /**
     * Observe the frame packs from remote repository
     * @return Single of list frame packs
     */
    fun observeFramePacks(): Single<List<FramePack>> {
        return Single.fromCallable {
            return@fromCallable loadFramePacks()
        }
    }
}
