/*
 * RxJava success callback that casts each emitted value to Boolean and passes it to
 * FolderActivity.showWallpaperResult through one shared instance.
 */
package app.typographic.typographic.ui.folder;

import io.reactivex.functions.Consumer;

public final class FolderBooleanConsumer implements Consumer {

  public static final FolderBooleanConsumer INSTANCE = new FolderBooleanConsumer();

  private FolderBooleanConsumer() {
  }

  @Override
  public final void accept(Object obj) {
    FolderActivity.showWallpaperResult((Boolean) obj);
  }
}
