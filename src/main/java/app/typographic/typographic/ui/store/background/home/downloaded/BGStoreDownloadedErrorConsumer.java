/*
 * RxJava consumer that casts each received object to Throwable and passes it to
 * BGStoreDownloadedViewModel.logDownloadError; with no fields, its single instance can be shared.
 */
package app.typographic.typographic.ui.store.background.home.downloaded;

import io.reactivex.functions.Consumer;

public final class BGStoreDownloadedErrorConsumer implements Consumer {

  public static final BGStoreDownloadedErrorConsumer INSTANCE = new BGStoreDownloadedErrorConsumer();

  private BGStoreDownloadedErrorConsumer() {
  }

  @Override
  public final void accept(Object obj) {
    BGStoreDownloadedViewModel.logDownloadError((Throwable) obj);
  }
}
