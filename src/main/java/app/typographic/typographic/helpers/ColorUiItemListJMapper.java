/*
 * Same delegation as ColorUiItemListIMapper in a separate singleton: apply casts to List and
 * returns CommonUIDataHelper.toColorUiItems of the list.
 */
package app.typographic.typographic.helpers;

import io.reactivex.functions.Function;

import java.util.List;

public final class ColorUiItemListJMapper implements Function {
  public static final ColorUiItemListJMapper INSTANCE = new ColorUiItemListJMapper();

  private ColorUiItemListJMapper() {}

  @Override
  public final Object apply(Object it) {
    return CommonUIDataHelper.toColorUiItems((List) it);
  }
}
