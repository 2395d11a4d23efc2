package app.typographic.typographic.ui.creator.hand_draw.brush.line;

import io.reactivex.functions.Consumer;

public final class LineStyleErrorHandler implements Consumer<Throwable> {
    public static final LineStyleErrorHandler INSTANCE = new LineStyleErrorHandler();

    private LineStyleErrorHandler() {
    }

    @Override
    public final void accept(Throwable throwable) {
        // The style handler reports through BrushLineViewModel.LineStyleErrorHandler, distinct from
        // the width handler's LineWidthErrorHandler.
        BrushLineViewModel.LineStyleErrorHandler(throwable);
    }
}
