/*
 * Adapts the static CleanupCollageTempFileUseCase.deleteTempFiles to a Callable, returning its
 * result as a plain Object each time call runs.
 */
package app.typographic.typographic.ui.collage.p223w0;

import java.util.concurrent.Callable;

public final class CleanupCollageTempFileCallable implements Callable<Object> {

    public static final CleanupCollageTempFileCallable INSTANCE = new CleanupCollageTempFileCallable();

    private CleanupCollageTempFileCallable() {
    }

    @Override
    public final Object call() {
        return CleanupCollageTempFileUseCase.deleteTempFiles();
    }
}
