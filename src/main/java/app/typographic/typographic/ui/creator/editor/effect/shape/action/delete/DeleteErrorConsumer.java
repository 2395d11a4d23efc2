/*
 * Adapts FilterLoadViewModel.onLoadError to an RxJava Consumer as one shared stateless instance,
 * so subscribers can pass it without a lambda.
 */
package app.typographic.typographic.ui.creator.editor.effect.shape.action.delete;

import io.reactivex.functions.Consumer;

public final class DeleteErrorConsumer implements Consumer {
    public static final DeleteErrorConsumer INSTANCE = new DeleteErrorConsumer();

    private DeleteErrorConsumer() {
    }

    @Override
    public final void accept(Object it) {
        FilterLoadViewModel.onLoadError((Throwable) it);
    }
}
