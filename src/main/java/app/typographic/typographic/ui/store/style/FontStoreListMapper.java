/*
 * RxJava mapping step that casts its input to a raw List and returns the result of
 * FontStoreViewModel.toFileNames for it, through one instance.
 */
package app.typographic.typographic.ui.store.style;

import io.reactivex.functions.Function;

import java.util.List;

public final class FontStoreListMapper implements Function {

  public static final FontStoreListMapper INSTANCE = new FontStoreListMapper();

  private FontStoreListMapper() {
  }

  @Override
  public final Object apply(Object obj) {
    return FontStoreViewModel.toFileNames((List) obj);
  }
}
