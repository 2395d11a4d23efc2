/*
 * RxJava consumer that casts each received object to Throwable and passes it to
 * SaveViewModel.logPurchaseCheckError, through one shared stateless instance.
 */
package app.typographic.typographic.ui.save;

import io.reactivex.functions.Consumer;

public final class SaveViewModelErrorConsumer implements Consumer {

  public static final SaveViewModelErrorConsumer INSTANCE = new SaveViewModelErrorConsumer();

  private SaveViewModelErrorConsumer() {
  }

  @Override
  public final void accept(Object obj) {
    SaveViewModel.logPurchaseCheckError((Throwable) obj);
  }
}
