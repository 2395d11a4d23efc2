/*
 * Singleton RxJava Function that casts its argument to List and returns
 * CommonUIDataHelper.toCollageLayoutItems for it. Non-List input fails the cast.
 */
package app.typographic.typographic.helpers;

import io.reactivex.functions.Function;

import java.util.List;

public final class CollageLayoutItemsMapper implements Function {
  public static final CollageLayoutItemsMapper INSTANCE = new CollageLayoutItemsMapper();

  private CollageLayoutItemsMapper() {}

  @Override
  public final Object apply(Object it) {
    return CommonUIDataHelper.toCollageLayoutItems((List) it);
  }
}
