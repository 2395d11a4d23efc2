/*
 * RxJava consumer that casts each received object to Throwable and passes it to
 * SaveViewModel.logShareLoadError, a different target from the error consumer beside it.
 */
package app.typographic.typographic.ui.save;

import io.reactivex.functions.Consumer;

public final class SaveViewModelFailureConsumer implements Consumer {

  public static final SaveViewModelFailureConsumer INSTANCE = new SaveViewModelFailureConsumer();

  private SaveViewModelFailureConsumer() {
  }

  @Override
  public final void accept(Object obj) {
    SaveViewModel.logShareLoadError((Throwable) obj);
  }
}
