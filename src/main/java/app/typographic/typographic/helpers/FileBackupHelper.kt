/*
 * Protects a file with a sibling backup path, obtained from FileUtils.getBackupFile and resolved
 * lazily on first use. Before a write, the current file is moved aside to the backup. The backup
 * is dropped when the write succeeds and renamed back when it fails. Every read first restores any
 * leftover backup, so a write that was cut off midway still leaves the last good copy in place.
 */
package app.typographic.typographic.helpers

import app.typographic.typographic.utils.FileUtils
import java.io.File

class FileBackupHelper(private val file: File) {

    private inner class BackupFileProvider : () -> File {
        override fun invoke() = FileUtils.getBackupFile(file)
    }

    private val backupFile by lazy(BackupFileProvider())

    fun restoreFromBackup() {
        if (!backupFile.exists()) return
        file.deleteRecursively()
        backupFile.renameTo(file)
    }

    fun <T> readWithBackup(readAction: (file: File) -> T): T {
        restoreFromBackup()
        return readAction(file)
    }

    fun writeWithBackup(writeAction: (file: File) -> Boolean): Boolean {
        // An existing backup is not overwritten. It is kept as the good copy, and the current file
        // is left where it is.
        if (file.exists() && !backupFile.exists()) {
            file.renameTo(backupFile)
        }

        val isSuccess = writeAction(file)
        if (isSuccess) {
            backupFile.deleteRecursively()
        } else {
            // When no earlier file existed, there is no backup either, so the rename does nothing
            // and no file is left.
            file.deleteRecursively()
            backupFile.renameTo(file)
        }
        return isSuccess
    }


    fun hasBackupOrFile() = file.exists() || backupFile.exists()

    fun clearBackup() {
        if (file.exists()) {
            file.deleteRecursively()
        }

        if (backupFile.exists()) {
            backupFile.deleteRecursively()
        }
    }
}
