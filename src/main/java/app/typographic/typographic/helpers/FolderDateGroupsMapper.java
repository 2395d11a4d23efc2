/*
 * Singleton RxJava Function whose apply casts its input to List and returns the grouping produced
 * by CommonUIDataHelper.groupFoldersByDate.
 */
package app.typographic.typographic.helpers;

import io.reactivex.functions.Function;

import java.util.List;

public final class FolderDateGroupsMapper implements Function {
  public static final FolderDateGroupsMapper INSTANCE = new FolderDateGroupsMapper();

  private FolderDateGroupsMapper() {}

  @Override
  public final Object apply(Object it) {
    return CommonUIDataHelper.groupFoldersByDate((List) it);
  }
}
