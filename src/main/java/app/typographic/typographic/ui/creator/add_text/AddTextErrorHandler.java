/*
 * Stateless RxJava error consumer that forwards each Throwable it receives to
 * AddTextViewModel.logError; one shared INSTANCE serves every caller.
 */
package app.typographic.typographic.ui.creator.add_text;

import io.reactivex.functions.Consumer;

public final class AddTextErrorHandler implements Consumer<Throwable> {
    public static final AddTextErrorHandler INSTANCE = new AddTextErrorHandler();

    private AddTextErrorHandler() {
    }

    @Override
    public final void accept(Throwable throwable) {
        AddTextViewModel.logError(throwable);
    }
}
