/*
 * Singleton Callable that defers FontInfo.readLocalFontResponse until call runs and returns its
 * result unchanged.
 */
package app.typographic.typographic.helper.font;

import java.util.concurrent.Callable;

public final class FontInfoCallable implements Callable {
  public static final FontInfoCallable INSTANCE = new FontInfoCallable();

  private FontInfoCallable() {}

  @Override
  public final Object call() {
    return FontInfo.readLocalFontResponse();
  }
}
