/*
 * Refers to a drawable resource by id and reads it through BitmapLoader with the application
 * context: getBitmap loads on every call at the requested target size, while getSize looks the
 * dimensions up once and caches them.
 */
package app.typographic.typographic.text_helper.text_util.p185d.p187b;

import android.graphics.Bitmap;
import android.util.Size;

import app.typographic.typographic.App;
import app.typographic.typographic.utils.BitmapLoader;

public class ImageSource {
    private int resourceId;

    protected ImageSource(int resourceId) {
        this.resourceId = resourceId;
    }

    private Size size = null;

    public static ImageSource of(int res) {
        return new ImageSource(res);
    }

    public Bitmap getBitmap(int targetWidth, int targetHeight) {
        return BitmapLoader.INSTANCE.loadResource(
                App.application,
                resourceId,
                targetWidth,
                targetHeight
        );
    }

    public Size getSize() {
        // A null result from the loader leaves the cache empty, so the lookup runs again on the
        // next call.
        if (size == null) {
            size = BitmapLoader.INSTANCE.getResourceSize(App.application, resourceId);
        }
        return size;
    }
}
