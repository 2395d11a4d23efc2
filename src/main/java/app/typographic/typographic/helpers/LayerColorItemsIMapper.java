/*
 * Singleton RxJava Function. apply casts its argument to List and returns
 * CommonUIDataHelper.toLayerColorItems of it, as LayerColorItemsMapper also does.
 */
package app.typographic.typographic.helpers;

import io.reactivex.functions.Function;

import java.util.List;

public final class LayerColorItemsIMapper implements Function {
  public static final LayerColorItemsIMapper INSTANCE = new LayerColorItemsIMapper();

  private LayerColorItemsIMapper() {}

  @Override
  public final Object apply(Object it) {
    return CommonUIDataHelper.toLayerColorItems((List) it);
  }
}
