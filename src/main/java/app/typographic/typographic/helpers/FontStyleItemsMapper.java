/*
 * Singleton RxJava BiFunction. Both arguments are cast to List and passed, in the same order, to
 * CommonUIDataHelper.buildFontStyleItems, whose result is returned.
 */
package app.typographic.typographic.helpers;

import io.reactivex.functions.BiFunction;

import java.util.List;

public final class FontStyleItemsMapper implements BiFunction {
  public static final FontStyleItemsMapper INSTANCE = new FontStyleItemsMapper();

  private FontStyleItemsMapper() {}

  @Override
  public final Object apply(Object fontItems, Object fontStyleStoreItems) {
    return CommonUIDataHelper.buildFontStyleItems((List) fontItems, (List) fontStyleStoreItems);
  }
}
