/*
 * Stateless singleton RxJava Function. apply casts its argument to List and returns
 * CommonUIDataHelper.toFontStyleStoreItems of it; a non-List fails the cast.
 */
package app.typographic.typographic.helpers;

import io.reactivex.functions.Function;

import java.util.List;

public final class FontStyleStoreItemsMapper implements Function {
  public static final FontStyleStoreItemsMapper INSTANCE = new FontStyleStoreItemsMapper();

  private FontStyleStoreItemsMapper() {}

  @Override
  public final Object apply(Object it) {
    return CommonUIDataHelper.toFontStyleStoreItems((List) it);
  }
}
