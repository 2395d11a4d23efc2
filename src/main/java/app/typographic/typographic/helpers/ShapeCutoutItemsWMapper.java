/*
 * Separate singleton with the same behaviour as ShapeCutoutItemsMapper: apply casts to List and
 * returns CommonUIDataHelper.toShapeCutoutItems for that list.
 */
package app.typographic.typographic.helpers;

import io.reactivex.functions.Function;

import java.util.List;

public final class ShapeCutoutItemsWMapper implements Function {
  public static final ShapeCutoutItemsWMapper INSTANCE = new ShapeCutoutItemsWMapper();

  private ShapeCutoutItemsWMapper() {}

  @Override
  public final Object apply(Object it) {
    return CommonUIDataHelper.toShapeCutoutItems((List) it);
  }
}
