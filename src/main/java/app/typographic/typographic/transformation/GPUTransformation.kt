/*
 * Glide bitmap transformation that runs a GPUImage filter, chosen from a Filter, over the loaded
 * bitmap. createFilter maps Normal and Glitch filters to a lazily built filter and every other
 * kind to null. transform then applies that filter through GPUFilterHelper. It falls back to the
 * input bitmap when there is no filter, when the helper returns null, or when an error is raised.
 */
package app.typographic.typographic.transformation

import android.graphics.Bitmap

import app.typographic.typographic.entities.data.Filter
import app.typographic.typographic.filters.FilterFactory
import app.typographic.typographic.helpers.p164o1.GPUFilterHelper

import com.base.utils.LogUtils
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation

import java.nio.charset.Charset
import java.security.MessageDigest

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter

class GPUTransformation constructor(private val filter: Filter) : BitmapTransformation() {

    private fun createFilter(): Lazy<GPUImageFilter?>? {
        return when (filter) {
            is Filter.Normal -> {
                FilterFactory.createFilter(filter.type.id)
            }
            is Filter.Glitch -> {
                FilterFactory.createFilter(filter.type.id, filter.adjustProgress)
            }
            else -> null
        }
    }

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap? {

        return try {
            //Stop transform
            val gpuImageFilter = createFilter()?.value ?: return toTransform

            GPUFilterHelper.applyFilter(toTransform, gpuImageFilter) ?: toTransform
        } catch (e: Exception) {
            LogUtils.log("ERROR FILTER: $e")

            toTransform
        } catch (e: OutOfMemoryError) {
            LogUtils.log("ERROR FILTER: $e")

            toTransform
        }
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {

        // The disk key, equals and hashCode all derive from cacheKey, so transformations with
        // equal cacheKey share cached results. The added suffix makes these disk keys differ from
        // keys built from the bare cacheKey.
        messageDigest.update("${filter.cacheKey}_2".toByteArray(Charset.forName("UTF-8")))
    }

    override fun equals(other: Any?): Boolean {
        return other is GPUTransformation && other.filter.cacheKey == filter.cacheKey
    }

    override fun hashCode(): Int {
        return filter.cacheKey.hashCode()
    }
}
