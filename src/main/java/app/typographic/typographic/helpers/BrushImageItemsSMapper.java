/*
 * Singleton RxJava Function that does the same conversion as BrushImageItemsMapper: it casts the
 * argument to List and passes it to CommonUIDataHelper.toBrushImageItems.
 */
package app.typographic.typographic.helpers;

import io.reactivex.functions.Function;

import java.util.List;

public final class BrushImageItemsSMapper implements Function {
  public static final BrushImageItemsSMapper INSTANCE = new BrushImageItemsSMapper();

  private BrushImageItemsSMapper() {}

  @Override
  public final Object apply(Object it) {
    return CommonUIDataHelper.toBrushImageItems((List) it);
  }
}
