package app.typographic.typographic.utils

import app.typographic.typographic.App

import java.io.File
import java.io.IOException

object AssetsUtils {

  fun formatAssetName(assetFilePath: String): String {
    val name = File(assetFilePath).name
    val title = name.replace("_", " ")
    // Throws on an empty file name. Example: "fonts/my_font.ttf" gives "My font.ttf".
    return title[0].uppercaseChar() + title.substring(1)
  }

  fun listAssets(assetPath: String): List<String> {
    try {
      // A null listing and an IOException both yield an empty list. A subfolder is one entry, as on
      // a phone, also where the asset manager names each file in it by its path ("shapes/circle.png").
      return App.context.assets.list(assetPath)?.map { it.substringBefore('/') }?.distinct() ?: emptyList()
    } catch (e: IOException) {
      e.printStackTrace()
    }
    return emptyList()
  }
}
