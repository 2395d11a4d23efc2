/*
 * Stateless RxJava error callback that forwards each Throwable it receives to
 * FilterGlitchViewModel.logRestoreError; the private constructor keeps the shared INSTANCE as the
 * only object.
 */
package app.typographic.typographic.ui.collage.filter.glitch;

import io.reactivex.functions.Consumer;

public final class FilterGlitchFailureConsumer implements Consumer<Throwable> {

    public static final FilterGlitchFailureConsumer INSTANCE = new FilterGlitchFailureConsumer();

    private FilterGlitchFailureConsumer() {
    }

    @Override
    public final void accept(Throwable throwable) {
        FilterGlitchViewModel.logRestoreError(throwable);
    }
}
