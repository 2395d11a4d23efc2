/*
 * RxJava consumer that casts each received object to Throwable and passes it to
 * FontStoreItemViewModel.logLoadError, whereas the error consumer beside it calls
 * logCategoryError.
 */
package app.typographic.typographic.ui.store.style.p293o;

import io.reactivex.functions.Consumer;

public final class FontStoreItemFailureConsumer implements Consumer {

  public static final FontStoreItemFailureConsumer INSTANCE = new FontStoreItemFailureConsumer();

  private FontStoreItemFailureConsumer() {
  }

  @Override
  public final void accept(Object obj) {
    FontStoreItemViewModel.logLoadError((Throwable) obj);
  }
}
