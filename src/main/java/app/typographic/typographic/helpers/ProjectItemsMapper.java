/*
 * Singleton RxJava Function. apply casts the argument to List and returns
 * CommonUIDataHelper.toProjectItems of it, throwing ClassCastException for anything else.
 */
package app.typographic.typographic.helpers;

import io.reactivex.functions.Function;

import java.util.List;

public final class ProjectItemsMapper implements Function {
  public static final ProjectItemsMapper INSTANCE = new ProjectItemsMapper();

  private ProjectItemsMapper() {}

  @Override
  public final Object apply(Object it) {
    return CommonUIDataHelper.toProjectItems((List) it);
  }
}
