/*
 * Stateless singleton RxJava Function. apply casts its argument to List and returns
 * CommonUIDataHelper.toShapeCutoutItems of it, as ShapeCutoutItemsWMapper does.
 */
package app.typographic.typographic.helpers;

import io.reactivex.functions.Function;

import java.util.List;

public final class ShapeCutoutItemsMapper implements Function {
  public static final ShapeCutoutItemsMapper INSTANCE = new ShapeCutoutItemsMapper();

  private ShapeCutoutItemsMapper() {}

  @Override
  public final Object apply(Object it) {
    return CommonUIDataHelper.toShapeCutoutItems((List) it);
  }
}
