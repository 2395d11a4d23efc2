/*
 * Singleton RxJava Function that casts the incoming value to List and returns
 * CommonUIDataHelper.toFrameCategories for it without keeping any state.
 */
package app.typographic.typographic.helpers;

import io.reactivex.functions.Function;

import java.util.List;

public final class FrameCategoriesMapper implements Function {
  public static final FrameCategoriesMapper INSTANCE = new FrameCategoriesMapper();

  private FrameCategoriesMapper() {}

  @Override
  public final Object apply(Object it) {
    return CommonUIDataHelper.toFrameCategories((List) it);
  }
}
