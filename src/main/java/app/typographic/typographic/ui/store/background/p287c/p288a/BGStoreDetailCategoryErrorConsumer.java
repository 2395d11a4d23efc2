/*
 * RxJava consumer that casts each received object to Throwable and passes it to
 * BGStoreDetailCategoryViewModel.ignoreError; a non-Throwable input fails first with
 * ClassCastException.
 */
package app.typographic.typographic.ui.store.background.p287c.p288a;

import io.reactivex.functions.Consumer;

public final class BGStoreDetailCategoryErrorConsumer implements Consumer {

  public static final BGStoreDetailCategoryErrorConsumer INSTANCE = new BGStoreDetailCategoryErrorConsumer();

  private BGStoreDetailCategoryErrorConsumer() {
  }

  @Override
  public final void accept(Object obj) {
    BGStoreDetailCategoryViewModel.ignoreError((Throwable) obj);
  }
}
