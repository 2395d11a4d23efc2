/*
 * Singleton Callable. call blocks on CommonUIDataHelper.INSTANCE.getShapeCutoutItems() through
 * blockingGet and returns its value or throws its error.
 */
package app.typographic.typographic.helpers;

import java.util.concurrent.Callable;

public final class ShapeCutoutItemsSupplier implements Callable {
  public static final ShapeCutoutItemsSupplier INSTANCE = new ShapeCutoutItemsSupplier();

  private ShapeCutoutItemsSupplier() {}

  @Override
  public final Object call() {
    return CommonUIDataHelper.INSTANCE.getShapeCutoutItems().blockingGet();
  }
}
