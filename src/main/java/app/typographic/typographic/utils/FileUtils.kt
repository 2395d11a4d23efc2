/*
 * Static helpers for file and stream input and output. They copy bytes between files and streams,
 * open a stream from an asset, a file path or a content URI, and read or write whole UTF-8 texts.
 * The copy, open, asset-read and write methods catch failures, print or log them, and return
 * false, null or a fallback text instead of throwing.
 */
package app.typographic.typographic.utils

import android.net.Uri
import app.typographic.typographic.App
import com.base.utils.LogUtils
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.InputStream
import java.nio.charset.Charset

object FileUtils {

    @JvmStatic
    fun copyFile(sourceFile: File, destFile: File): Boolean {
        try {
            if (!destFile.exists()) {
                destFile.createNewFile()
            }
            if (sourceFile.exists() && destFile.exists()) {
                FileInputStream(sourceFile).use { fin ->
                FileOutputStream(destFile).use { fout ->

                val buff = ByteArray(1024)
                var len: Int
                // The also block stores each read count in len before the test, so the -1 returned
                // at end of stream stops the loop.
                while (fin.read(buff).also { len = it } > 0) {
                    fout.write(buff, 0, len)
                }
                }
                }
                return true
            }

        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return false
    }

    @JvmStatic
    fun copyStreamToFile(sourceStream: InputStream, destFile: File): Boolean {
        // If creating the file fails, false is returned without reading or closing sourceStream.
        // Past that point, use closes the stream whether or not the copy throws.
        try {
            if (!destFile.exists()) {
                destFile.createNewFile()
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            return false
        }

        try {
            sourceStream.use {
                val buff = ByteArray(1024)
                FileOutputStream(destFile).use { fout ->
                var len: Int
                while (sourceStream.read(buff).also { len = it } > 0) {
                    fout.write(buff, 0, len)
                }
                }
                sourceStream.close()
                return true
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return false
    }

    @JvmStatic
    fun openStream(path: String): InputStream? {
        try {
            if (isAssetPath(path)) {
                return App.instance.assets.open(path.replace("file:///android_asset/", ""))
            } else if (File(path).exists()) {
                return FileInputStream(File(path))
            } else {
                try {
                    return App.instance.contentResolver.openInputStream(Uri.parse(path))
                } catch (e: FileNotFoundException) {
                    return App.instance.assets.open(path)
                }
            }
        } catch (t: Throwable) {
            try {
                // Wrapping the throwable only adds the path to the printed trace; nothing is
                // rethrown, and null is returned.
                throw Exception("Failed to get stream $path", t)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return null
    }

    @JvmStatic
    fun isAssetPath(path: String): Boolean {
        // Matches the prefix anywhere in the string, not only at the start.
        return path.contains("file:///android_asset/")
    }

    @JvmStatic
    fun getBackupFile(file: File): File {
        return File(file.absolutePath + ".bak")
    }

    @JvmStatic
    fun readAssetText(path: String): String {
        return try {
            // On any failure, such as a missing asset, the exception is logged and a JSON text
            // with an empty data array is returned.
            val inputStream = App.instance.assets.open(path)
            readStreamText(inputStream)
        } catch (e: Exception) {
            LogUtils.print(e)
            """{"data":[]}"""
        }
    }

    @JvmStatic
    fun readStreamText(inputStream: InputStream): String {
        // Decodes as UTF-8 and closes the stream through the reader, even on failure. Exceptions
        // are not caught here.
        return inputStream.bufferedReader(Charset.forName("UTF-8")).use { it.readText() }
    }

    @JvmStatic
    fun writeStreamToFile(input: InputStream?, toFile: File): Boolean {
        return try {
            toFile.parentFile?.mkdirs()
            if (input != null) {
                input.use {
                    FileOutputStream(toFile).use { out -> out.write(it.readBytes()) }
                }
            }
            true
        } catch (e: Exception) {
            LogUtils.print(e)
            false
        }
    }

    @JvmStatic
    fun writeTextToFile(fromData: String, toFile: File): Boolean {
        return try {
            toFile.parentFile?.mkdirs()
            toFile.bufferedWriter(Charset.forName("UTF-8")).use {
                it.write(fromData)
            }
            true
        } catch (e: Exception) {
            LogUtils.print(e)
            false
        }
    }
}
