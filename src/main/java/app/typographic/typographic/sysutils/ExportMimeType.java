/*
 * Export image formats, each pairing a display title and file extension with the Bitmap
 * compression format used to write it.
 */
package app.typographic.typographic.sysutils;

import android.graphics.Bitmap;

import kotlin.NoWhenBranchMatchedException;

public enum ExportMimeType {
    PNG("PNG","png"),
    /**
     * The extension need not match the title: JPEG is written with the "jpg" extension.
     */
    JPEG("JPEG","jpg");
    private final String title;

    public final Bitmap.CompressFormat toCompressFormat() {
        switch (this) {
            case PNG: {
                return Bitmap.CompressFormat.PNG;
            }
            case JPEG: {
                return Bitmap.CompressFormat.JPEG;
            }
            // No constant reaches this branch; it fails loudly if a constant is added without a
            // matching case.
            default: {
                throw new NoWhenBranchMatchedException();
            }
        }
    }

    public final String getExtension() {
        return this.extension;
    }

    public final String getTitle() {
        return this.title;
    }

    private final String extension;

    private ExportMimeType(String title, String extension) {
        this.title = title;
        this.extension = extension;
    }
}
