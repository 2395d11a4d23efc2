/*
 * RxJava consumer that casts each received object to Throwable and passes it to
 * FolderViewModel.logDeleteError; the private constructor keeps one shared instance.
 */
package app.typographic.typographic.ui.folder;

import io.reactivex.functions.Consumer;

public final class FolderViewModelErrorConsumer implements Consumer {

  public static final FolderViewModelErrorConsumer INSTANCE = new FolderViewModelErrorConsumer();

  private FolderViewModelErrorConsumer() {
  }

  @Override
  public final void accept(Object obj) {
    FolderViewModel.logDeleteError((Throwable) obj);
  }
}
