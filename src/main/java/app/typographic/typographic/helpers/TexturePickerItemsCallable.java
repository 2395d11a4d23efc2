/*
 * Singleton Callable whose call blocks the current thread until CommonUIDataHelper.getTextureItems
 * yields its value, then returns that value.
 */
package app.typographic.typographic.helpers;

import java.util.concurrent.Callable;

public final class TexturePickerItemsCallable implements Callable {
    public static final TexturePickerItemsCallable INSTANCE = new TexturePickerItemsCallable();

    private TexturePickerItemsCallable() {
    }

    @Override
    public final Object call() {
        return CommonUIDataHelper.INSTANCE.getTextureItems().blockingGet();
    }
}
