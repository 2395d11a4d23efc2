/*
 * Singleton RxJava Function that maps a List to CommonUIDataHelper.toEmojiItems output. The
 * argument is cast, so non-List values throw ClassCastException.
 */
package app.typographic.typographic.helpers;

import io.reactivex.functions.Function;

import java.util.List;

public final class EmojiItemsMapper implements Function {
  public static final EmojiItemsMapper INSTANCE = new EmojiItemsMapper();

  private EmojiItemsMapper() {}

  @Override
  public final Object apply(Object it) {
    return CommonUIDataHelper.toEmojiItems((List) it);
  }
}
