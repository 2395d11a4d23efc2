/*
 * Wraps TextTemplateViewModel.fetchTypesAndColors as one shared stateless Callable; each call
 * invokes it again and returns its result unchanged.
 */
package app.typographic.typographic.ui.creator.texttemplate;

import java.util.concurrent.Callable;

public final class TemplateLoadCallable implements Callable {
    public static final TemplateLoadCallable INSTANCE = new TemplateLoadCallable();

    private TemplateLoadCallable() {
    }

    @Override
    public final Object call() {
        return TextTemplateViewModel.fetchTypesAndColors();
    }
}
