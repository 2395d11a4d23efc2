/*
 * Shared singleton RxJava Function whose apply casts the incoming value to List and hands it to
 * CommonUIDataHelper.toBrushImageItems, returning the result.
 */
package app.typographic.typographic.helpers;

import io.reactivex.functions.Function;

import java.util.List;

public final class BrushImageItemsMapper implements Function {
  public static final BrushImageItemsMapper INSTANCE = new BrushImageItemsMapper();

  private BrushImageItemsMapper() {}

  @Override
  public final Object apply(Object it) {
    return CommonUIDataHelper.toBrushImageItems((List) it);
  }
}
