/*
 * Reusable Callable that builds the initial auto-save state by delegating to
 * AutoSaveStateFactory.initState.
 */
package app.typographic.typographic.state_factory;

import java.util.concurrent.Callable;

public final class AutoSaveCallable implements Callable {

    public static final AutoSaveCallable INSTANCE = new AutoSaveCallable();

    private AutoSaveCallable() {
    }

    /**
     * It uses the raw Callable type, so the state comes back as Object.
     */
    @Override
    public final Object call() {
        return AutoSaveStateFactory.initState();
    }
}
