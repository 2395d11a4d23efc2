/*
 * Singleton RxJava Function whose apply casts to List, then returns
 * CommonUIDataHelper.toColorUiItems for that list with no further processing.
 */
package app.typographic.typographic.helpers;

import io.reactivex.functions.Function;

import java.util.List;

public final class ColorUiItemListIMapper implements Function {
  public static final ColorUiItemListIMapper INSTANCE = new ColorUiItemListIMapper();

  private ColorUiItemListIMapper() {}

  @Override
  public final Object apply(Object it) {
    return CommonUIDataHelper.toColorUiItems((List) it);
  }
}
