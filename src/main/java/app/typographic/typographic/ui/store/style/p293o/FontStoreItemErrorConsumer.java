/*
 * RxJava consumer that casts each received object to Throwable and passes it to
 * FontStoreItemViewModel.logCategoryError, reused as one stateless instance.
 */
package app.typographic.typographic.ui.store.style.p293o;

import io.reactivex.functions.Consumer;

public final class FontStoreItemErrorConsumer implements Consumer {

  public static final FontStoreItemErrorConsumer INSTANCE = new FontStoreItemErrorConsumer();

  private FontStoreItemErrorConsumer() {
  }

  @Override
  public final void accept(Object obj) {
    FontStoreItemViewModel.logCategoryError((Throwable) obj);
  }
}
