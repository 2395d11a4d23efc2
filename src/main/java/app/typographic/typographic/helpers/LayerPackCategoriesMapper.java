/*
 * Singleton RxJava Function with no state of its own. apply casts the argument to List and returns
 * CommonUIDataHelper.toLayerPackCategories for it.
 */
package app.typographic.typographic.helpers;

import io.reactivex.functions.Function;

import java.util.List;

public final class LayerPackCategoriesMapper implements Function {
  public static final LayerPackCategoriesMapper INSTANCE = new LayerPackCategoriesMapper();

  private LayerPackCategoriesMapper() {}

  @Override
  public final Object apply(Object it) {
    return CommonUIDataHelper.toLayerPackCategories((List) it);
  }
}
