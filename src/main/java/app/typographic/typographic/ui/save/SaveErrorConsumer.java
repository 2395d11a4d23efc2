/*
 * RxJava consumer that casts each received object to Throwable and passes it to
 * SaveActivity.showWallpaperError through one instance.
 */
package app.typographic.typographic.ui.save;

import io.reactivex.functions.Consumer;

public final class SaveErrorConsumer implements Consumer {

  public static final SaveErrorConsumer INSTANCE = new SaveErrorConsumer();

  private SaveErrorConsumer() {
  }

  @Override
  public final void accept(Object obj) {
    SaveActivity.showWallpaperError((Throwable) obj);
  }
}
