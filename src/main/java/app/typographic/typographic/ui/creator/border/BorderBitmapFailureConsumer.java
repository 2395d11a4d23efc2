package app.typographic.typographic.ui.creator.border;

import io.reactivex.functions.Consumer;

public final class BorderBitmapFailureConsumer implements Consumer {
    public static final BorderBitmapFailureConsumer INSTANCE = new BorderBitmapFailureConsumer();

    private BorderBitmapFailureConsumer() {
    }

    @Override
    public final void accept(Object obj) {
        // Prints the failure as onGenerateError does (an instance method, so not callable here).
        ((Throwable) obj).printStackTrace();
    }
}
