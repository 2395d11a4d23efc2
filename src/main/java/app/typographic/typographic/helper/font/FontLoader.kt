/*
 * Turns a FontInfo into a Typeface and caches the results in memory by fontId. loadTypeface
 * resolves the local file as LocalFileManager.fontDir/fontId. If that file exists and is
 * non-empty, the typeface comes from the cache or is created from disk. Otherwise the font is
 * downloaded from its regular URL through ApiManager.fontApi, written to that same path, turned
 * into a Typeface and cached. clearCache only empties the in-memory map, and downloaded files stay
 * on disk.
 */
package app.typographic.typographic.helper.font

import android.graphics.Typeface

import app.typographic.typographic.entities.data.FontInfo
import app.typographic.typographic.manager.ApiManager
import app.typographic.typographic.manager.LocalFileManager
import app.typographic.typographic.utils.FileUtils

import io.reactivex.Observable

import java.io.File

import okhttp3.ResponseBody

object FontLoader {

    private val typefaceCache = HashMap<String, Typeface>()
    private val downloadBuilder: FontDownloadBuilder = FontDownloaderBuilder()

    private fun saveFontFile(fontInfo: FontInfo, body: ResponseBody): File {
        // This is the same path that getFontFolder yields through FontDownloaderBuilder, so the
        // next load finds this file instead of downloading again.
        val file = File(LocalFileManager.fontDir, fontInfo.fontId)
        val isWrite = FileUtils.writeStreamToFile(body.byteStream(), file)
        if (!isWrite) {
            throw IllegalStateException("Cannot download font")
        }
        return file
    }

    private fun getFontFolder(fontInfo: FontInfo): File {
        return downloadBuilder.fontFolderInfo(LocalFileManager.fontDir, fontInfo)
    }

    private fun getTypefaceObservable(fontInfo: FontInfo, fontFile: File): Observable<Typeface> {

        val fontId = fontInfo.fontId
        // A zero-length file counts as missing and is downloaded again.
        if (isFontFileValid(fontFile)) {
            var typeface = typefaceCache[fontId]
            if (typeface == null) {
                typeface = createTypeface(fontFile)
                typefaceCache[fontId] = typeface
            }
            return Observable.just(typeface)
        }

        return downloadTypeface(fontInfo).doOnNext {
            cacheTypeface(fontInfo, it)
        }
    }

    private fun cacheTypeface(fontInfo: FontInfo, typeface: Typeface) {
        val fontId = fontInfo.fontId
        typefaceCache[fontId] = typeface
    }

    private fun downloadTypeface(fontInfo: FontInfo): Observable<Typeface> {
        val url = downloadBuilder.fontInfo(fontInfo)
        // No URL means an immediate error with no network call.
        if (url.isEmpty()) {
            return Observable.error(FontDownloadManager("Error while trying to retrieve font."))
        }

        return ApiManager.fontApi.getfonts(url)
                .map {
                    saveFontFile(fontInfo, it)
                }
                .map { getTypeFace(it) }
                .toObservable()
    }

    private fun isFontFileValid(file: File) = file.exists() && file.length() > 0

    private fun createTypeface(file: File): Typeface {
        val typeface = Typeface.createFromFile(file)
        @Suppress("CatchException")
        typeface?.let {
            return it
        } ?: try {
            throw FontDownloadManager("Can not create typeface from file.")
        } catch (e: FontDownloadManager) {
            e.printStackTrace()
        }

        return typeface
    }

    fun clearCache() {
        typefaceCache.clear()
    }

    fun getCachedTypeface(fontInfo: FontInfo): Typeface? {
        val fontId = fontInfo.fontId
        return typefaceCache.get(fontId)
    }

    fun loadTypeface(fontInfo: FontInfo): Observable<Typeface> {
        // Deferred so that the path is resolved at subscription time, not when loadTypeface is
        // called.
        return Observable.fromCallable {
            getFontFolder(fontInfo)
        }
                .flatMap {
                    getTypefaceObservable(fontInfo, it)
                }

    }

    /**
     * Reads the file directly and never consults or fills typefaceCache.
     */
    fun getTypeFace(file: File): Typeface {
        return createTypeface(file)
    }
}
