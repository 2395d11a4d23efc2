/*
 * Stateless singleton RxJava Function whose apply casts its argument to List and returns
 * CommonUIDataHelper.insertPickImage called with that list.
 */
package app.typographic.typographic.helpers;

import io.reactivex.functions.Function;

import java.util.List;

public final class PickImageInsertMapper implements Function {
  public static final PickImageInsertMapper INSTANCE = new PickImageInsertMapper();

  private PickImageInsertMapper() {}

  @Override
  public final Object apply(Object it) {
    return CommonUIDataHelper.insertPickImage((List) it);
  }
}
