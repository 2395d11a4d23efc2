/*
 * Serves MediaStore's authority inside Robolectric. Rows go to an images table and file bytes go
 * to files named after the last path segment of a Uri. insert returns an id Uri under the external
 * images collection. query, update and delete narrow to that id when the Uri ends in a number, and
 * otherwise use the caller's selection. call records delete requests, which confirmDeleteRequests
 * later carries out as delete calls. install must run before the code under test resolves
 * MediaStore Uris.
 */
package app.typographic.typographic

import android.app.PendingIntent
import android.content.ClipData
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import org.robolectric.Robolectric
import java.io.File

/**
 * Test double of the system MediaStore, which Robolectric lacks: image rows in an in-memory SQLite
 * table (queried with the caller's selection) and their bytes in files under the cache dir.
 */
class FakeMediaStore : ContentProvider() {

    private lateinit var db: SQLiteDatabase
    private lateinit var dir: File

    override fun onCreate(): Boolean {
        // A null path gives an in-memory database, so rows live only as long as this provider
        // instance.
        db = SQLiteDatabase.create(null)
        db.execSQL(
            "CREATE TABLE images (_id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, _display_name TEXT, " +
                "date_added INTEGER, _size INTEGER, mime_type TEXT, relative_path TEXT, is_pending INTEGER, " +
                "_data TEXT, bucket_display_name TEXT)"
        )
        // The !! holds because the provider is attached to its context before onCreate runs.
        dir = File(context!!.cacheDir, "fake-media").apply { mkdirs() }
        return true
    }

    /**
     * For example, ".../images/media/7" becomes ("_id = ?", ["7"]) and drops the caller's
     * selection. A collection Uri ends in "media", toLongOrNull gives null, and the selection
     * passes through unchanged.
     */
    private fun byId(uri: Uri, selection: String?, args: Array<out String>?): Pair<String?, Array<out String>?> {
        val id = uri.lastPathSegment?.toLongOrNull() ?: return selection to args
        return "_id = ?" to arrayOf(id.toString())
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        // The new row id becomes the Uri's last segment, which openFile, delete and bytesOf then
        // use as the file name.
        val id = db.insert("images", null, values)
        return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id)
    }

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor {
        val (where, args) = byId(uri, selection, selectionArgs)
        return db.query("images", projection, where, args, null, null, sortOrder)
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int {
        val (where, args) = byId(uri, selection, selectionArgs)
        return db.update("images", values, where, args)
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        val (where, args) = byId(uri, selection, selectionArgs)
        // Removes the stored bytes before the row. File.delete just returns false when no file
        // exists.
        uri.lastPathSegment?.let { File(dir, it).delete() }
        return db.delete("images", where, args)
    }

    /**
     * Answers with the row's mime_type, or null when no row matches.
     */
    override fun getType(uri: Uri): String? =
        query(uri, arrayOf("mime_type"), null, null, null).use { if (it.moveToFirst()) it.getString(0) else null }

    /**
     * MODE_CREATE is added to every requested mode, so the first write to a newly inserted row
     * creates its file.
     */
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(File(dir, uri.lastPathSegment!!), ParcelFileDescriptor.parseMode(mode) or ParcelFileDescriptor.MODE_CREATE)

    /** Uris the app asked the system to delete (API 30+), waiting for the user's answer. */
    val deleteRequests = mutableListOf<Uri>()

    // MediaStore.createDeleteRequest: the system answers with a PendingIntent for its confirm screen
    override fun call(method: String, arg: String?, extras: Bundle?): Bundle? {
        // Every other provider method call returns null.
        if (method != "create_delete_request") return null
        // Collects the Uris from the clip_data ClipData. Both !! throw when the extras or the clip
        // are absent.
        val clip = extras!!.getParcelable<ClipData>("clip_data")!!
        (0 until clip.itemCount).forEach { deleteRequests.add(clip.getItemAt(it).uri) }
        return Bundle().apply {
            // The PendingIntent wraps an empty Intent. Tests act as the user allowing the delete
            // by calling confirmDeleteRequests.
            putParcelable("result", PendingIntent.getActivity(context, 0, Intent(), PendingIntent.FLAG_IMMUTABLE))
        }
    }

    /** What the system does when the user allows the pending delete requests. */
    fun confirmDeleteRequests() {
        // Each Uri goes through delete with no selection, so an id Uri removes its row and its
        // file.
        deleteRequests.forEach { delete(it, null, null) }
        deleteRequests.clear()
    }

    /** Bytes stored for a content Uri. */
    fun bytesOf(uri: Uri): ByteArray = File(dir, uri.lastPathSegment!!).readBytes()

    companion object {
        // Registers the provider under MediaStore.AUTHORITY and returns the instance, so tests can
        // read deleteRequests and bytesOf.
        fun install(): FakeMediaStore = Robolectric.setupContentProvider(FakeMediaStore::class.java, MediaStore.AUTHORITY)
    }
}
