/*
 * RxJava consumer that casts each received object to Throwable and forwards it to
 * ItemViewModel.printError, through one shared instance.
 */
package app.typographic.typographic.ui.creator.feature.decorator.item;

import io.reactivex.functions.Consumer;

public final class ItemErrorConsumer implements Consumer {
    public static final ItemErrorConsumer INSTANCE = new ItemErrorConsumer();

    private ItemErrorConsumer() {
    }

    @Override
    public final void accept(Object obj) {
        ItemViewModel.printError((Throwable) obj);
    }
}
