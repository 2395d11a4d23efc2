/*
 * Serves the store's categories through a cache helper, and lists or deletes the backgrounds
 * downloaded to disk. loadBackgrounds lists the category folders under the download folder, and
 * getFolderFiles lists the files inside one. Both are sorted by last-modified time, newest first.
 */
package app.typographic.typographic.repo

import app.typographic.typographic.entities.data.BackgroundStore
import app.typographic.typographic.entities.data.LocalFile
import app.typographic.typographic.helpers.p161l1.BGStoreCacheHelper
import app.typographic.typographic.helpers.p161l1.BGStoreFilePathBuilder
import app.typographic.typographic.helpers.p161l1.BackgroundStoreRepository
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import java.io.File

/**
 * The background store: its categories, and the backgrounds downloaded from it, kept in one folder
 * per category under BGStoreFilePathBuilder's folder.
 */
object BGStoreRepository {
    /**
     * Created on first use, when the stores are first requested.
     */
    private val storeCacheHelper: BGStoreCacheHelper by lazy {
        BackgroundStoreRepository()
    }

    /**
     * Newest first.
     */
    private fun listLocalFiles(folder: File): List<LocalFile> {
        // listFiles gives null for a missing or unreadable folder, and orEmpty turns that into an
        // empty list.
        return folder.listFiles().orEmpty()
            .sortedByDescending { it.lastModified() }
            .map { LocalFile(it.absolutePath, it.lastModified()) }
    }

    fun getStores(): Observable<List<BackgroundStore>> {
        // A null list from the cache helper becomes an empty one.
        return storeCacheHelper.loadBackgroundStores().map { it.orEmpty() }
    }

    /**
     * The category folders of the downloaded backgrounds.
     */
    fun getStoreItems(): Single<List<LocalFile>> {
        // The disk is read only when the Single is subscribed to.
        return Single.fromCallable { loadBackgrounds() }
    }

    @JvmStatic
    fun loadBackgrounds(): List<LocalFile> =
            listLocalFiles(BGStoreFilePathBuilder.getDownloadBGFolder()).filter { File(it.filePath).isDirectory }

    fun getFolderFiles(folder: File): List<LocalFile> {
        return listLocalFiles(folder).filter { File(it.filePath).isFile }
    }

    fun deleteFile(filePath: String): Completable {
        return Completable.fromAction {
            // The boolean from delete is dropped, so the Completable completes even when no file
            // was removed.
            File(filePath).delete()
        }
    }
}
