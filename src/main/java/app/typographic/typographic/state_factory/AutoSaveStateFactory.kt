package app.typographic.typographic.state_factory

import androidx.core.content.edit
import app.typographic.typographic.helpers.FileBackupHelper
import app.typographic.typographic.helpers.RxSchedulerHelper
import app.typographic.typographic.manager.LocalFileManager
import app.typographic.typographic.state.entities.StateWrapper
import app.typographic.typographic.utils.DevAlertUtils
import com.base.helper.pref.SharePreferencesHelper
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.io.File
import java.util.concurrent.TimeUnit

object AutoSaveStateFactory {

    val cacheFile: File by lazy { LocalFileManager.lastEditDataFile }

    private val backupHelper by lazy { FileBackupHelper(cacheFile) }

    private var lastSavedState = ""


    /**
     *
     * migration manager is here
     *
     * version stored in SharePref
     * version code defined by migration manager
     *
     * */

    private fun migrateSavedState() {
        // A missing key reads as "-1", which the switch below treats as data saved before
        // versioning.
        val saveVersion = SharePreferencesHelper.pref.getString("saveStateVersion", (-1).toString()) ?: ""
        var saveVersionInt = saveVersion.toInt()
        val saveData = StateWrapperFactory.readStateData(cacheFile, hasBackup = true)

        when (saveVersionInt) {
            -1 -> {
                // No version
                saveVersionInt = if (saveData!!.isEmpty()) {
                    // No save state
                    // Save state version
                    SharePreferencesHelper.pref.edit {
                        putString("saveStateVersion", 11.toString())
                    }
                    return
                } else {
                    // Unversioned data that is not empty counts as version 1 and is migrated from
                    // there to 11.
                    1
                }
            }
            11 -> {
                // Already at the current version
                return
            }
        }

        // Blocks the calling thread until the migration emits, so the migrated state is written
        // before the load that follows.
        val saveState = StateWrapperMigrateFactory.migrateStateWrapperAsync(saveVersionInt, 11, saveData!!).blockingFirst()

        // Save new state
        saveIfChanged(saveState)

        // Save state version
        SharePreferencesHelper.pref.edit {
            putString("saveStateVersion", 11.toString())
        }
    }

    private fun loadFromDisk2(): StateWrapper? {
        // Returns null when nothing is stored; the stack trace is printed for logging only and
        // nothing is thrown.
        return StateWrapperFactory.loadState(cacheFile, hasBackup = true).apply {
            if (this == null) {
                val message = "No data to restore !!!"
                Exception(message).printStackTrace()
            }
        }
    }

    private fun saveStateFromProvider(stateWrapperProvider: () -> StateWrapper, tick: Long) {
        saveIfChanged(stateWrapperProvider())
    }

    private fun saveIfChanged(stateWrapper: StateWrapper) {
        // If change
        val currentState = StateWrapperFactory.serialize(stateWrapper)
        // Skips the disk write when the serialized JSON matches the last successful write.
        // lastSavedState changes only when the write succeeds, so a failed write is retried on the
        // next tick.
        if (lastSavedState != currentState) {
            // Save to disk if changes
            val isSaved = StateWrapperFactory.writeState(stateWrapper, cacheFile, hasBackup = true)
            if (isSaved) {
                // Update last saved state, also can use to check with current state
                lastSavedState = currentState
            }
        }
    }

    private fun ignoreUnit(unit: Unit) {
    }

    private fun showSaveError(throwable: Throwable) {
        DevAlertUtils.showMessage(throwable.message)
    }

    fun clearBackup() {
        backupHelper.clearBackup()
    }

    fun hasBackup(): Boolean {
        return backupHelper.hasBackupOrFile()
    }

    /**
     * Work runs at subscription time. Migration must come before loading so the loaded JSON is
     * already in version 11 form. A null from loadFromDisk2 reaches subscribers as an error,
     * because RxJava 2 does not allow null values.
     */
    fun loadStateObservable(): Observable<StateWrapper> = Observable.fromCallable<StateWrapper> {
        migrateSavedState()
        loadFromDisk2()
    }

    /**
     *
     * @param stateWrapperProvider provides the state to save to disk
     *
     * */

    fun startAutoSave(stateWrapperProvider: () -> StateWrapper): Disposable {
        // Reset so the first tick writes the current state, whatever an earlier session saved.
        lastSavedState = ""
        // The first save comes 10 s after start, then one every 7 s. Ticks are moved to a
        // single-thread scheduler, so the provider and the file writes never run at the same time.
        // Any error shows a message and ends the stream, and no further autosaves run after that.
        return Observable.interval(
            /* initialDelay = */
            10L,

            /* period = */
            7L,

            /* unit = */
            TimeUnit.SECONDS

        ).observeOn(RxSchedulerHelper.singleThreadScheduler).map { tick ->
            saveStateFromProvider(stateWrapperProvider, tick)
        }.subscribe(::ignoreUnit, ::showSaveError)
    }

}
