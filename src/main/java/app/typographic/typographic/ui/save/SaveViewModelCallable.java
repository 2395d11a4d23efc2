/*
 * Callable that takes no input and returns SaveViewModel.createShareItems() each time it runs, so
 * the work happens only when call is invoked.
 */
package app.typographic.typographic.ui.save;

import java.util.concurrent.Callable;

public final class SaveViewModelCallable implements Callable {

  public static final SaveViewModelCallable INSTANCE = new SaveViewModelCallable();

  private SaveViewModelCallable() {
  }

  @Override
  public final Object call() {
    return SaveViewModel.createShareItems();
  }
}
