package app.typographic.typographic.ui.creator.border;

import io.reactivex.functions.Consumer;

public final class BorderBitmapFailureConsumer implements Consumer {
    public static final BorderBitmapFailureConsumer INSTANCE = new BorderBitmapFailureConsumer();

    private BorderBitmapFailureConsumer() {
    }

    @Override
    public final void accept(Object obj) {
        // Routes to onGenerateError, not onLoadError; the two border consumers handle different
        // failures.
        BorderBitmapViewModel.onGenerateError((Throwable) obj);
    }
}
