/*
 * Stateless RxJava error callback that forwards each Throwable it receives to
 * FilterGlitchViewModel.logLoadError; the private constructor keeps the shared INSTANCE as the
 * only object.
 */
package app.typographic.typographic.ui.collage.filter.glitch;

import io.reactivex.functions.Consumer;

public final class FilterGlitchErrorConsumer implements Consumer<Throwable> {

    public static final FilterGlitchErrorConsumer INSTANCE = new FilterGlitchErrorConsumer();

    private FilterGlitchErrorConsumer() {
    }

    @Override
    public final void accept(Throwable throwable) {
        FilterGlitchViewModel.logLoadError(throwable);
    }
}
