/*
 * RxJava consumer that casts each received object to Throwable and hands it to
 * FolderActivity.logError, reused as one instance.
 */
package app.typographic.typographic.ui.folder;

import io.reactivex.functions.Consumer;

public final class FolderErrorConsumer implements Consumer {

  public static final FolderErrorConsumer INSTANCE = new FolderErrorConsumer();

  private FolderErrorConsumer() {
  }

  @Override
  public final void accept(Object obj) {
    FolderActivity.logError((Throwable) obj);
  }
}
