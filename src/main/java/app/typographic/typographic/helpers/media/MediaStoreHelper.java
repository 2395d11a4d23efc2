/*
 * Contract for inserting an image file under a given name, which returns its Uri, and for deleting
 * an image by Uri through a ContentResolver.
 */
package app.typographic.typographic.helpers.media;

import android.content.ContentResolver;
import android.net.Uri;

public interface MediaStoreHelper {
    void deleteImage(ContentResolver resolver, Uri uri);

    Uri insertImage(ContentResolver resolver, String imagePath, String name);
}
