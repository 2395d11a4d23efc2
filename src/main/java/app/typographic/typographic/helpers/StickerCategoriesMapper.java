/*
 * Singleton RxJava Function. apply casts the argument to List and returns
 * CommonUIDataHelper.toStickerCategories built from it, keeping no state between calls.
 */
package app.typographic.typographic.helpers;

import io.reactivex.functions.Function;

import java.util.List;

public final class StickerCategoriesMapper implements Function {
  public static final StickerCategoriesMapper INSTANCE = new StickerCategoriesMapper();

  private StickerCategoriesMapper() {}

  @Override
  public final Object apply(Object it) {
    return CommonUIDataHelper.toStickerCategories((List) it);
  }
}
