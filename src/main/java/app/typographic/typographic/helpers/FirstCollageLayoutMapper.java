/*
 * Stateless singleton RxJava Function. apply casts the argument to List and returns whatever
 * CommonUIDataHelper.firstCollageLayoutOrNull yields for that list.
 */
package app.typographic.typographic.helpers;

import io.reactivex.functions.Function;

import java.util.List;

public final class FirstCollageLayoutMapper implements Function {
  public static final FirstCollageLayoutMapper INSTANCE = new FirstCollageLayoutMapper();

  private FirstCollageLayoutMapper() {}

  @Override
  public final Object apply(Object it) {
    return CommonUIDataHelper.firstCollageLayoutOrNull((List) it);
  }
}
