/*
 * RxJava success callback that casts each emitted value to Boolean and passes it to
 * SaveActivity.showWallpaperResult.
 */
package app.typographic.typographic.ui.save;

import io.reactivex.functions.Consumer;

public final class SaveBooleanConsumer implements Consumer {

  public static final SaveBooleanConsumer INSTANCE = new SaveBooleanConsumer();

  private SaveBooleanConsumer() {
  }

  @Override
  public final void accept(Object obj) {
    SaveActivity.showWallpaperResult((Boolean) obj);
  }
}
