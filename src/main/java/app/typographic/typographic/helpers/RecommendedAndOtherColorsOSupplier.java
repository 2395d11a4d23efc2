/*
 * Singleton Callable whose call waits on
 * CommonUIDataHelper.INSTANCE.getRecommendedAndOtherColors() with blockingGet. It blocks the
 * calling thread and rethrows the Single's error.
 */
package app.typographic.typographic.helpers;

import java.util.concurrent.Callable;

public final class RecommendedAndOtherColorsOSupplier implements Callable {
  public static final RecommendedAndOtherColorsOSupplier INSTANCE = new RecommendedAndOtherColorsOSupplier();

  private RecommendedAndOtherColorsOSupplier() {}

  @Override
  public final Object call() {
    return CommonUIDataHelper.INSTANCE.getRecommendedAndOtherColors().blockingGet();
  }
}
