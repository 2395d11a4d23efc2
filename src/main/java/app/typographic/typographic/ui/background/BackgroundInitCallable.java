/*
 * Adapts the static BackgroundViewModel.renameSuccessResult to a Callable, returning whatever it
 * produces each time call runs, through one shared INSTANCE.
 */
package app.typographic.typographic.ui.background;

import java.util.concurrent.Callable;

public final class BackgroundInitCallable implements Callable<Object> {

    public static final BackgroundInitCallable INSTANCE = new BackgroundInitCallable();

    private BackgroundInitCallable() {
    }

    @Override
    public final Object call() {
        return BackgroundViewModel.renameSuccessResult();
    }
}
