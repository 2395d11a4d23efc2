/*
 * Stateless RxJava Function shared through INSTANCE. apply casts to List and returns
 * CommonUIDataHelper.toGradientImageItems applied to the cast list.
 */
package app.typographic.typographic.helpers;

import io.reactivex.functions.Function;

import java.util.List;

public final class GradientImageItemsMapper implements Function {
  public static final GradientImageItemsMapper INSTANCE = new GradientImageItemsMapper();

  private GradientImageItemsMapper() {}

  @Override
  public final Object apply(Object it) {
    return CommonUIDataHelper.toGradientImageItems((List) it);
  }
}
