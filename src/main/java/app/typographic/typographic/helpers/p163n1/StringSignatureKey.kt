/*
 * Glide cache key built from an image source string, with equality and hash taken from the same
 * built key so matching sources share cache entries.
 */
package app.typographic.typographic.helpers.p163n1

import app.typographic.typographic.utils.FileUtils

import com.base.utils.LogUtils
import com.bumptech.glide.load.Key

import java.io.File
import java.security.MessageDigest

class StringSignatureKey(private val signature: String?,
                         private val prefixCacheKey: String = "") : Key {
  private fun buildCacheKey(): String {
    return when {
      signature.isNullOrEmpty() -> ""
      FileUtils.isAssetPath(signature) -> {
        "$prefixCacheKey$signature"
      }
      else -> {
        // Local files include their modification time so edits invalidate the cache
        val filePath = File(signature.replace("file:///", ""))
        "$prefixCacheKey$signature${"_" + filePath.lastModified()}"
      }
    }
  }

  override fun updateDiskCacheKey(messageDigest: MessageDigest) {
    val key = buildCacheKey();
    LogUtils.log("key: $key", "CACHE")
    messageDigest.update(key.toByteArray(charset("UTF-8")))
  }

  override fun equals(other: Any?): Boolean {
    // The key is rebuilt on every call, so each equality or hash check reads the file timestamp
    // again.
    return other is StringSignatureKey && buildCacheKey() == other.buildCacheKey()
  }

  override fun hashCode(): Int = buildCacheKey().hashCode()
}
