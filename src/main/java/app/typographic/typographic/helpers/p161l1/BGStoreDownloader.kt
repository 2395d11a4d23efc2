/*
 * Downloads a store background by id and copies the downloaded file into its category folder as
 * IMG_ plus the id, emitting the copy's absolute path. The download URL is the base URL plus the
 * given path, cached under the id's full-size key.
 */
package app.typographic.typographic.helpers.p161l1

import app.typographic.typographic.App
import app.typographic.typographic.helpers.DownloadImageHelper
import app.typographic.typographic.manager.ImageCacheManager
import app.typographic.typographic.utils.FileUtils
import app.typographic.typographic.utils.PremiumHelperUtils

import io.reactivex.Observable

import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException

object BGStoreDownloader {

  fun downloadBackground(path: String, id: String, category: String): Observable<String> {
    return DownloadImageHelper.downloadImage(App.instance, PremiumHelperUtils.getBaseUrl() + path, ImageCacheManager.getFullSizeKey(id))
      .toObservable()
      .map { input: File ->
        val outputFile = File(BGStoreFilePathBuilder.getCategoryFolder(category),
          BGStoreFilePathBuilder.getFileName(id))
        try {
          if (FileUtils.writeStreamToFile(FileInputStream(input), outputFile)) {
            return@map outputFile.absolutePath
          }
        } catch (e: FileNotFoundException) {
          e.printStackTrace()
        }
        // Reached when the copy reports failure or the input file is missing; throwing inside map
        // makes the stream emit onError instead of a path.
        throw IllegalStateException("Can not download background")
      }
  }
}
