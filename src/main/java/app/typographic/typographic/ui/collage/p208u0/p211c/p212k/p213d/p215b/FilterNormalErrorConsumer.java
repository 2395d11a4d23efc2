/*
 * Stateless RxJava error callback that forwards each Throwable it receives to
 * FilterNormalViewModel.logLoadError; the private constructor keeps the shared INSTANCE as the
 * only object.
 */
package app.typographic.typographic.ui.collage.p208u0.p211c.p212k.p213d.p215b;

import io.reactivex.functions.Consumer;

public final class FilterNormalErrorConsumer implements Consumer<Throwable> {

    public static final FilterNormalErrorConsumer INSTANCE = new FilterNormalErrorConsumer();

    private FilterNormalErrorConsumer() {
    }

    @Override
    public final void accept(Throwable throwable) {
        FilterNormalViewModel.logLoadError(throwable);
    }
}
