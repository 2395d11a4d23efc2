/*
 * Singleton RxJava Function that takes an error. apply casts its argument to Throwable and returns
 * CommonUIDataHelper.emptyListOnErrorR for that error.
 */
package app.typographic.typographic.helpers;

import io.reactivex.functions.Function;

public final class EmptyListOnErrorRMapper implements Function {
  public static final EmptyListOnErrorRMapper INSTANCE = new EmptyListOnErrorRMapper();

  private EmptyListOnErrorRMapper() {}

  @Override
  public final Object apply(Object it) {
    return CommonUIDataHelper.emptyListOnErrorR((Throwable) it);
  }
}
