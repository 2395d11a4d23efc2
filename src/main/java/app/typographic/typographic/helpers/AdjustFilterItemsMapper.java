/*
 * Stateless singleton RxJava Function. apply casts its argument to List, so a non-List throws
 * ClassCastException, and returns CommonUIDataHelper.toAdjustFilterItems of it.
 */
package app.typographic.typographic.helpers;

import io.reactivex.functions.Function;

import java.util.List;

public final class AdjustFilterItemsMapper implements Function {
  public static final AdjustFilterItemsMapper INSTANCE = new AdjustFilterItemsMapper();

  private AdjustFilterItemsMapper() {}

  @Override
  public final Object apply(Object it) {
    return CommonUIDataHelper.toAdjustFilterItems((List) it);
  }
}
