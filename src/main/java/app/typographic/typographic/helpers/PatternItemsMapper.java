/*
 * Singleton RxJava Function. apply casts its argument to List and returns the items
 * CommonUIDataHelper.buildPatternItems builds from that list.
 */
package app.typographic.typographic.helpers;

import io.reactivex.functions.Function;

import java.util.List;

public final class PatternItemsMapper implements Function {
  public static final PatternItemsMapper INSTANCE = new PatternItemsMapper();

  private PatternItemsMapper() {}

  @Override
  public final Object apply(Object it) {
    return CommonUIDataHelper.buildPatternItems((List) it);
  }
}
