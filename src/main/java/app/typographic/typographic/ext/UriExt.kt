/*
 * Looks up the MediaStore display name of a Uri through the app's content resolver. It returns
 * null when the query gives no cursor or no rows, and use closes the cursor.
 */
package app.typographic.typographic.ext

import android.net.Uri
import android.provider.MediaStore
import app.typographic.typographic.App

fun Uri.getDisplayName(): String? {
    return App.instance.contentResolver.query(
        this,
        arrayOf(MediaStore.Images.Media.DISPLAY_NAME),
        null,
        null,
        null
    )?.use { cursor ->
        if (cursor.moveToFirst()) cursor.getString(0) else null
    }
}
