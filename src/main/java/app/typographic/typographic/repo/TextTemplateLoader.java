/*
 * Stateless Callable singleton whose call returns TextTemplateRepository.getTemplates on the
 * calling thread, with no caching of its own.
 */
package app.typographic.typographic.repo;

import java.util.concurrent.Callable;

public final class TextTemplateLoader implements Callable {
    public static final TextTemplateLoader INSTANCE = new TextTemplateLoader();

    private TextTemplateLoader() {
    }

    @Override
    public final Object call() {
        return TextTemplateRepository.getTemplates();
    }
}
