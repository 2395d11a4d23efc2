/*
 * Wraps CommonUIDataHelper.getPlaceholderEntitiesZ as a shared Callable; call blocks the calling
 * thread until that source yields its value, then returns it.
 */
package app.typographic.typographic.helpers;

import java.util.concurrent.Callable;

public final class ColorPaletteItemsCallable implements Callable {
    public static final ColorPaletteItemsCallable INSTANCE = new ColorPaletteItemsCallable();

    private ColorPaletteItemsCallable() {
    }

    @Override
    public final Object call() {
        return CommonUIDataHelper.INSTANCE.getPlaceholderEntitiesZ().blockingGet();
    }
}
