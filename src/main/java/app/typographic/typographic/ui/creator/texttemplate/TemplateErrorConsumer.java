/*
 * Passes each error to TextTemplateViewModel.printError via one shared stateless Consumer; a
 * non-Throwable argument fails the cast with ClassCastException.
 */
package app.typographic.typographic.ui.creator.texttemplate;

import io.reactivex.functions.Consumer;

public final class TemplateErrorConsumer implements Consumer {
    public static final TemplateErrorConsumer INSTANCE = new TemplateErrorConsumer();

    private TemplateErrorConsumer() {
    }

    @Override
    public final void accept(Object it) {
        TextTemplateViewModel.printError((Throwable) it);
    }
}
