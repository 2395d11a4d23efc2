/*
 * Hands each error it receives to FilterLoadViewModel.onApplyError through one shared stateless
 * instance; a non-Throwable argument throws ClassCastException at the cast.
 */
package app.typographic.typographic.ui.creator.editor.effect.shape.action.delete;

import io.reactivex.functions.Consumer;

public final class DeleteFailureConsumer implements Consumer {
    public static final DeleteFailureConsumer INSTANCE = new DeleteFailureConsumer();

    private DeleteFailureConsumer() {
    }

    @Override
    public final void accept(Object it) {
        FilterLoadViewModel.onApplyError((Throwable) it);
    }
}
