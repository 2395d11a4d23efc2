/*
 * Keeps in-memory lists of bundled, imported and downloaded fonts, and wraps the loaders as RxJava
 * Single or Completable values. Bundled fonts come from a JSON asset that is parsed once. Imported
 * fonts are listed from the "fonts" folder under the app's files directory, newest first.
 * Downloaded fonts come through a cache helper and are cut down to those that have a regular file.
 * That filtered list, fontsInfo, is shared: filterFontsByCategory only sees what
 * filterFontsWithRegular stored earlier, so it returns an empty list until observeFonts has
 * fetched. None of these lists is locked.
 */
package app.typographic.typographic.repo

import app.typographic.typographic.App
import app.typographic.typographic.edit_helper.usecase.font.MigrateFontFolderScopeStorageUseCase
import app.typographic.typographic.edit_helper.usecase.font.MigrateFontScopeStorageUseCaseImpl
import app.typographic.typographic.entities.data.AssetFontInfo
import app.typographic.typographic.entities.data.LocalFile as FileItem
import app.typographic.typographic.entities.data.FontInfo
import app.typographic.typographic.entities.data.FontResponse
import app.typographic.typographic.helper.font.ListFontInfoCacheHelper
import app.typographic.typographic.manager.ApiManager
import app.typographic.typographic.sysutils.FontCategory
import app.typographic.typographic.utils.FileUtils
import com.base.extensions.addNeedClear
import com.base.helper.gson.GsonHelper
import com.google.gson.reflect.TypeToken
import io.reactivex.Completable
import io.reactivex.Single
import java.io.File

object FontRepository {
    /**
     * Built on first access, so ApiManager.fontApi is only touched when observeFonts finds
     * fontsInfo empty.
     */
    private val fontInfoCacheHelper: ListFontInfoCacheHelper by lazy {
        app.typographic.typographic.helper.font.FontInfo(ApiManager.fontApi)
    }

    private val migrateStorage: MigrateFontFolderScopeStorageUseCase by lazy {
        MigrateFontScopeStorageUseCaseImpl()
    }

    private fun deleteFileAt(fontFilePath: String) {
        val target = File(fontFilePath)
        if (target.exists()) {
            target.delete()
        }
    }

    private val assetFonts = mutableListOf<AssetFontInfo>()

    @JvmStatic fun loadAssetFonts(): MutableList<AssetFontInfo> {
        // The asset is parsed only while the cache is empty. If the JSON holds no entries, it is
        // read again on every call. The cached mutable list itself is returned, so callers that
        // change it also change the cache.
        if (assetFonts.isEmpty()) {
            val fontList = FileUtils.readAssetText("json/localFonts.json")
            val typeToken = object : TypeToken<List<AssetFontInfo>>() {}.type
            assetFonts.addAll(GsonHelper.fromJsonList(fontList, typeToken))
        }
        return assetFonts
    }

    private val importedFonts = mutableListOf<FileItem>()

    fun loadImportedFonts(refresh: Boolean): List<FileItem> {
        // Passing refresh rebuilds the list from disk. Without it the cached list is returned, but
        // an empty folder is still rescanned on every call.
        if (importedFonts.isEmpty() || refresh) {
            importedFonts.clear()
            var fontFolder: File = File(App.instance.filesDir, "fonts")
            if (!fontFolder.exists()) {
                fontFolder.mkdirs()
            }
            // This check runs again after mkdirs, because mkdirs can fail. When the folder cannot
            // be made, the list stays empty.
            if (fontFolder.exists()) {
                // Newest files first
                val fontFiles = fontFolder.listFiles()?.also {
                    if (it.size > 1) {
                        // Sorts in descending order of lastModified, so a file modified at 2000
                        // comes before one modified at 1000.
                        it.sortWith(Comparator { file1, file2 -> file2.lastModified().compareTo(file1.lastModified()) })
                    }
                }
                // listFiles returns null on an I/O error. orEmpty then turns that into an empty
                // result rather than a crash.
                importedFonts.addAll(fontFiles?.map {
                    FileItem(
                        filePath = it.absolutePath,
                        lastTimeModify = it.lastModified()
                    )
                }.orEmpty())
            }
        }
        return importedFonts
    }

    private var fontsInfo = mutableListOf<FontInfo>()

    @JvmStatic fun filterFontsWithRegular(fonts: FontResponse): MutableList<FontInfo> {
        // Keeps only fonts whose regular file path is neither null nor empty. The shared fontsInfo
        // instance is returned, and filterFontsByCategory and observeFonts read from it later.
        fontsInfo.addNeedClear(fonts.items.filter {
            !it.files.regular.isNullOrEmpty()
        })
        return fontsInfo
    }

    fun filterFontsByCategory(category: FontCategory): List<FontInfo> {
        // An empty category value means no filtering, and the shared list itself is returned.
        // Otherwise a font is kept when its subsets contain the value, so "latin" keeps a font
        // whose subsets are ["latin", "cyrillic"].
        if (category.value.isNotEmpty()) {
            return fontsInfo.filter {
                it.subsets.contains(category.value)
            }
        }
        return fontsInfo
    }

    fun deleteFont(fontFilePath: String): Completable {
        // Nothing is deleted until subscription. A missing file is a silent no-op, and the result
        // of delete is not checked.
        return Completable.fromAction {
            deleteFileAt(fontFilePath)
        }
    }

    fun observeAssetFonts(): Single<List<AssetFontInfo>> {
        // fromCallable defers the asset read until subscription, on whatever scheduler the caller
        // picks.
        return Single.fromCallable {
            return@fromCallable loadAssetFonts()
        }
    }

    fun observeImportedFonts(refresh: Boolean): Single<List<FileItem>> {
        return Single.fromCallable {
            return@fromCallable loadImportedFonts(refresh)
        }
    }

    fun observeFonts(): Single<List<FontInfo>> {
        // Whether to fetch or reuse the cache is decided when observeFonts is called, not at
        // subscription. A fetched response passes through filterFontsWithRegular, which stores it
        // so that later calls skip the network.
        return (if (fontsInfo.isEmpty()) {
            fontInfoCacheHelper.fetchFontResponses().map<List<FontInfo>> { filterFontsWithRegular(it) }
        } else {
            Single.just<List<FontInfo>>(fontsInfo)
        }).let { getListFont ->
            // The font list is only emitted after the font folder migration has completed
            migrateStorage.migrateFontFolder()
                .toSingleDefault(true)
                .flatMap {
                    // The font Single is subscribed only after migrateFontFolder completes. If the
                    // migration fails, its error reaches the subscriber and no list is emitted.
                    continueWithFontList(getListFont, it)
                }
        }
    }

    private fun continueWithFontList(
        getListFont: Single<List<FontInfo>>,
        migrated: Boolean
    ): Single<List<FontInfo>> {
        // Returns the source unchanged. The migrated flag is not read, and it can only be true
        // here because of toSingleDefault(true).
        return getListFont
    }

    fun observeFontsByCategory(category: FontCategory): Single<List<FontInfo>> {
        // Filters whatever is cached at subscription time and never fetches, so observeFonts must
        // have run first for a non-empty result.
        return Single.fromCallable {
            return@fromCallable filterFontsByCategory(category)
        }
    }
}
