package app.typographic.typographic.ui.creator.hand_draw.brush.line;

import io.reactivex.functions.Consumer;

public final class LineWidthErrorHandler implements Consumer<Throwable> {
    public static final LineWidthErrorHandler INSTANCE = new LineWidthErrorHandler();

    private LineWidthErrorHandler() {
    }

    @Override
    public final void accept(Throwable throwable) {
        // The width handler reports through BrushLineViewModel.LineWidthErrorHandler; the style
        // handler uses LineStyleErrorHandler instead.
        BrushLineViewModel.LineWidthErrorHandler(throwable);
    }
}
