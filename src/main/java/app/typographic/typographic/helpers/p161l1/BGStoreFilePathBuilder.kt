/*
 * Builds storage paths for downloaded store backgrounds: a Background Store folder under app
 * files, created if absent, with one subfolder per category and files named IMG_ plus the id.
 */
package app.typographic.typographic.helpers.p161l1

import app.typographic.typographic.App

import java.io.File

object BGStoreFilePathBuilder {

  fun getCategoryFolder(category: String): String {
    return File(getDownloadBGFolder(), category).absolutePath
  }

  fun getDownloadBGFolder(): File {
    val folder = File(App.instance.filesDir, "Background Store")
    if (!folder.exists()) {
      folder.mkdirs()
    }
    return folder
  }

  fun getFileName(id: String): String {
    return "IMG_$id"
  }
}
