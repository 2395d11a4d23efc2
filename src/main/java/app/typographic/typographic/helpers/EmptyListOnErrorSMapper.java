/*
 * Singleton RxJava Function that also delegates to CommonUIDataHelper.emptyListOnErrorR after
 * casting its argument to Throwable, and returns the result.
 */
package app.typographic.typographic.helpers;

import io.reactivex.functions.Function;

public final class EmptyListOnErrorSMapper implements Function {
  public static final EmptyListOnErrorSMapper INSTANCE = new EmptyListOnErrorSMapper();

  private EmptyListOnErrorSMapper() {}

  @Override
  public final Object apply(Object it) {
    return CommonUIDataHelper.emptyListOnErrorR((Throwable) it);
  }
}
