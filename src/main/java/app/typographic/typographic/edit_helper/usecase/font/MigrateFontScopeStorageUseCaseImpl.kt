package app.typographic.typographic.edit_helper.usecase.font

import android.os.Build
import android.os.Environment
import app.typographic.typographic.manager.LocalFileManager
import com.base.helper.pref.SharePreferencesHelper
import io.reactivex.Completable
import java.io.File

class MigrateFontScopeStorageUseCaseImpl : MigrateFontFolderScopeStorageUseCase {

    // The public Downloads font folder is only used up to Android 10
    private fun getLegacyFontFolder(): File? = if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
        File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "TypographicFont")
    } else null

    // Moves the legacy font folder into the app font folder once, then marks the migration as done
    private fun migrateLegacyFontFolder() {
        val PREF_KEY = "prefMigratedFontScopeStorage"
        // The flag is stored as the string "true" or "false"; a missing key reads as "false", so
        // the move is attempted.
        val migrated = (SharePreferencesHelper.pref.getString(PREF_KEY, false.toString()) ?: "").toBoolean()
        if (!migrated) {
            getLegacyFontFolder()?.let { legacyFontFolder ->
                LocalFileManager.fontDir.let { useThis ->
                    if (legacyFontFolder.exists()) {
                        useThis.list()
                        // The legacy fonts are copied into the app font folder, which keeps its own
                        // fonts, and the legacy folder is then removed. A failed copy leaves the
                        // flag unset, so the move is retried on the next run.
                        val copied = kotlin.runCatching {
                            legacyFontFolder.copyRecursively(useThis, overwrite = true)
                        }.getOrDefault(false)
                        if (!copied) return
                        legacyFontFolder.deleteRecursively()
                    }
                    // Marked done when no legacy folder exists or its fonts were copied.
                    SharePreferencesHelper.pref.edit().putString(PREF_KEY, true.toString()).apply()
                }
            }
        }
    }

    override fun migrateFontFolder(): Completable = Completable.fromAction { migrateLegacyFontFolder() }
}
