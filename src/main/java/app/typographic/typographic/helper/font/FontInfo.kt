/*
 * Supplies the font catalogue, fetching it from FontApi once 14 days have passed since the last
 * cache write and reading it locally otherwise. fetchFontResponses checks the refresh timestamp in
 * shared preferences. When the timestamp has expired, it fetches the catalogue remotely, writes
 * the JSON to LocalFileManager.fontDataFile and stamps the time. Any network error falls back to
 * the local copy. Local reads prefer that cached file, fall back to the bundled json/fontData.json
 * asset, and then prefix each item's regular path with the base URL.
 */
package app.typographic.typographic.helper.font

import app.typographic.typographic.entities.data.FontResponse
import app.typographic.typographic.manager.LocalFileManager
import app.typographic.typographic.manager.fontmanager.FontApi
import app.typographic.typographic.utils.FileUtils
import app.typographic.typographic.utils.PremiumHelperUtils

import com.base.helper.gson.GsonHelper
import com.base.helper.pref.SharePreferencesHelper

import io.reactivex.Single
import io.reactivex.SingleSource

import java.io.FileInputStream
import java.io.FileNotFoundException

class FontInfo(private val retrofit: FontApi) : ListFontInfoCacheHelper {

    /**
     * A new Single is built on each access, and the file is read only when that Single is
     * subscribed.
     */
    private val localFontResponse: Single<FontResponse>
        get() {
            return Single.fromCallable { readLocalFontResponse() }
        }

    private val isCacheExpired: Boolean
        get() {
            val currentTime = System.currentTimeMillis()
            // A missing key yields "0", so an app that has never refreshed sees the whole epoch
            // time as elapsed and refreshes.
            val lastRefreshTime = SharePreferencesHelper.pref
                .getString("timeRefreshedFont", 0L.toString()) ?: ""
            val timeDifference = currentTime - lastRefreshTime.toLong()

            // The cached font list expires after 14 days
            return timeDifference > 1209600000L
        }

    private fun writeFontCache(response: String) {
        FileUtils.writeTextToFile(
            response,
            LocalFileManager.fontDataFile
        )
        val editor = SharePreferencesHelper.pref.edit()
        // The timestamp is stamped after the file write, so the expiry clock restarts only once
        // the cache has been written.
        editor.putString("timeRefreshedFont", System.currentTimeMillis().toString())
        editor.apply()
    }

    private fun fetchRemoteFonts(): Single<FontResponse> {
        return FontApi.Builder.builders(retrofit, null, null, 3, null)
            .doOnSuccess {
                // The fresh response is cached before it reaches subscribers.
                cacheResponse(it)
            }
    }

    override fun fetchFontResponses(): Single<FontResponse> {
        // Any error while reading or parsing the timestamp is treated as "no refresh needed", so
        // the local copy is served.
        return Single.fromCallable {
            checkRefreshNeeded()
        }
            .onErrorResumeNext(Single.just(false))
            .flatMap {
                fetchFontsIfNeeded(it)
            }
    }

    private fun checkRefreshNeeded(): Boolean {
        return isCacheExpired
    }

    private fun fetchFontsIfNeeded(
        isNeedRefreshListFontInfoInternal: Boolean
    ): SingleSource<FontResponse> {
        return if (isNeedRefreshListFontInfoInternal) {
            // A failed download falls back to the local file or asset without touching the
            // timestamp, so the next call tries the network again.
            fetchRemoteFonts()
                .onErrorResumeNext(localFontResponse)
        } else {
            localFontResponse
        }
    }

    companion object {
    @JvmStatic
    fun readLocalFontResponse(): FontResponse {
        var json: String? = null
        val fontDataFile = LocalFileManager.fontDataFile
        if (fontDataFile.exists()) {
            try {
                json = FileUtils.readStreamText(FileInputStream(fontDataFile))
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
            }
        } else {
            // This branch is used only when no cached download exists yet.
            json = FileUtils.readAssetText("json/fontData.json")
        }
        val response = GsonHelper.createGson().fromJson(json, FontResponse::class.java)

        /**
         * Merge baseURL
         */
        response.items.forEach { item ->
            item.files.regular =
                PremiumHelperUtils.getBaseUrl() + item.files.regular
        }

        return response
    }
    }

    private fun cacheResponse(
        response: FontResponse
    ) {
        writeFontCache(GsonHelper.toJson(response))
    }

}
