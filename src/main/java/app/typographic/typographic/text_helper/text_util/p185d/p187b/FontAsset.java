/*
 * Holds a display name and an asset-relative font path, and turns the path into a Typeface under
 * the app's asset prefix through TypefaceHelper, falling back to Typeface.DEFAULT when the helper
 * returns null.
 */
package app.typographic.typographic.text_helper.text_util.p185d.p187b;

import android.graphics.Typeface;

import com.base.helper.typeface.TypefaceHelper;

import org.jetbrains.annotations.NotNull;

public class FontAsset {

    @NotNull
    public String getName() {
        return this.name;
    }

    @NotNull
    private final String name;

    public Typeface getTypeface() {
        Typeface font = TypefaceHelper.INSTANCE.getOrInitTypeFace("file:///android_asset/" + this.path);
        return font == null ? Typeface.DEFAULT : font;
    }

    @NotNull
    private final String path;

    public FontAsset(@NotNull String name, @NotNull String path) {
        this.name = name;
        this.path = path;
    }
}
