/*
 * Singleton RxJava Function with no state. apply treats its argument as a List and returns
 * CommonUIDataHelper.loadBackgroundFolders applied to that list.
 */
package app.typographic.typographic.helpers;

import io.reactivex.functions.Function;

import java.util.List;

public final class BackgroundFoldersMapper implements Function {
  public static final BackgroundFoldersMapper INSTANCE = new BackgroundFoldersMapper();

  private BackgroundFoldersMapper() {}

  @Override
  public final Object apply(Object it) {
    return CommonUIDataHelper.loadBackgroundFolders((List) it);
  }
}
