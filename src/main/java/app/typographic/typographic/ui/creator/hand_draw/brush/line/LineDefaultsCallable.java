/*
 * Callable whose call returns the result of BrushLineViewModel.loadColorsAndImages, so that
 * loading runs only when call is invoked, on the invoking thread.
 */
package app.typographic.typographic.ui.creator.hand_draw.brush.line;

import java.util.concurrent.Callable;

public final class LineDefaultsCallable implements Callable<Object> {
    public static final LineDefaultsCallable INSTANCE = new LineDefaultsCallable();

    private LineDefaultsCallable() {
    }

    @Override
    public final Object call() {
        return BrushLineViewModel.loadColorsAndImages();
    }
}
