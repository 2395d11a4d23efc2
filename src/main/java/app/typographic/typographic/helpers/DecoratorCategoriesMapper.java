/*
 * Singleton RxJava Function with no fields besides INSTANCE. apply casts its argument to List and
 * returns CommonUIDataHelper.toDecoratorCategories built from it.
 */
package app.typographic.typographic.helpers;

import io.reactivex.functions.Function;

import java.util.List;

public final class DecoratorCategoriesMapper implements Function {
  public static final DecoratorCategoriesMapper INSTANCE = new DecoratorCategoriesMapper();

  private DecoratorCategoriesMapper() {}

  @Override
  public final Object apply(Object it) {
    return CommonUIDataHelper.toDecoratorCategories((List) it);
  }
}
