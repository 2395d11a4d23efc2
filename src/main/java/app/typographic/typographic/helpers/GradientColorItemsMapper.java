/*
 * RxJava Function singleton. apply treats the argument as a List and returns the output of
 * CommonUIDataHelper.toGradientColorItems for that list.
 */
package app.typographic.typographic.helpers;

import io.reactivex.functions.Function;

import java.util.List;

public final class GradientColorItemsMapper implements Function {
  public static final GradientColorItemsMapper INSTANCE = new GradientColorItemsMapper();

  private GradientColorItemsMapper() {}

  @Override
  public final Object apply(Object it) {
    return CommonUIDataHelper.toGradientColorItems((List) it);
  }
}
