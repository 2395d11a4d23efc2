/*
 * RxJava mapping step that casts its input to an Android Uri and returns the result of
 * SaveViewModel.buildSavedPath for it.
 */
package app.typographic.typographic.ui.save;

import android.net.Uri;

import io.reactivex.functions.Function;

public final class SaveUriMapper implements Function {

  public static final SaveUriMapper INSTANCE = new SaveUriMapper();

  private SaveUriMapper() {
  }

  @Override
  public final Object apply(Object obj) {
    return SaveViewModel.buildSavedPath((Uri) obj);
  }
}
