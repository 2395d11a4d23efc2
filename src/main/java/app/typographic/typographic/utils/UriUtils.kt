/*
 * toUri gives an existing file a file Uri and parses any other string; hasScheme treats a "null"
 * scheme as absent.
 */
package app.typographic.typographic.utils

import android.net.Uri

import java.io.File

inline fun toUri(path: String): Uri {
  val file = File(path)
  if (file.exists()) {
    return Uri.fromFile(file)
  }
  return Uri.parse(path)
}

inline fun Uri.hasScheme(): Boolean = scheme != null && scheme != "null"
