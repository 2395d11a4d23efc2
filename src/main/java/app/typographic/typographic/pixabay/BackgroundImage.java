/*
 * Contract for receiving the Uri of an image chosen as a background.
 */
package app.typographic.typographic.pixabay;

import android.net.Uri;

public interface BackgroundImage {
    public void backgroundImage(Uri uri);
}
