/*
 * Routes each error to FilterListViewModel.onLoadError as a single stateless RxJava Consumer
 * instance, reusable by any number of subscriptions.
 */
package app.typographic.typographic.ui.creator.editor.effect.shape.action.edit;

import io.reactivex.functions.Consumer;

public final class EditErrorConsumer implements Consumer {
    public static final EditErrorConsumer INSTANCE = new EditErrorConsumer();

    private EditErrorConsumer() {
    }

    @Override
    public final void accept(Object it) {
        FilterListViewModel.onLoadError((Throwable) it);
    }
}
