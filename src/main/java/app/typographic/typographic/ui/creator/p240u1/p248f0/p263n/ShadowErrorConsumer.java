/*
 * Forwards each error to ShadowColorViewModel.onLoadError as one shared stateless Consumer; the
 * private constructor keeps INSTANCE the only object.
 */
package app.typographic.typographic.ui.creator.p240u1.p248f0.p263n;

import io.reactivex.functions.Consumer;

public final class ShadowErrorConsumer implements Consumer {
    public static final ShadowErrorConsumer INSTANCE = new ShadowErrorConsumer();

    private ShadowErrorConsumer() {
    }

    @Override
    public final void accept(Object it) {
        ShadowColorViewModel.onLoadError((Throwable) it);
    }
}
