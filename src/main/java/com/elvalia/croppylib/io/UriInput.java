/*
 * Opens a content-resolver stream for a Uri and returns null when the target cannot be found.
 */
package com.elvalia.croppylib.io;

import android.content.Context;
import android.net.Uri;

import java.io.FileNotFoundException;
import java.io.InputStream;

public final class UriInput {

    public static final InputStream openInputStream2(Uri uri, Context context) {
        InputStream openInputStream;
        try {
            openInputStream = context.getContentResolver().openInputStream(uri);
        } catch (FileNotFoundException e) {
            try {
                // Rethrowing with the uri appended and catching it at once makes the printed stack
                // trace name the uri. The method then returns null, so callers must handle null.
                throw new FileNotFoundException(e.getMessage() + " - uri: " + uri);
            } catch (FileNotFoundException e2) {
                e2.printStackTrace();
                return null;
            }
        }
        return openInputStream;
    }
}
