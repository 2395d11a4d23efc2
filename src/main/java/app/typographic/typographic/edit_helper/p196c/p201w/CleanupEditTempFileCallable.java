/*
 * Stateless Callable singleton whose call() runs CleanupEditTempFileUseCase.deleteAllTempFiles and
 * returns its result, so the work happens only when a caller invokes it.
 */
package app.typographic.typographic.edit_helper.p196c.p201w;

import java.util.concurrent.Callable;

public final class CleanupEditTempFileCallable implements Callable {
  public static final CleanupEditTempFileCallable instance = new CleanupEditTempFileCallable();
  private CleanupEditTempFileCallable() {

  }

  @Override
  public final Object call() {
    return CleanupEditTempFileUseCase.deleteAllTempFiles();
  }
}
