/*
 * Stateless RxJava Function held in INSTANCE. apply casts its input to List and returns what
 * CommonUIDataHelper.buildEmojiItems builds from it.
 */
package app.typographic.typographic.helpers;

import io.reactivex.functions.Function;

import java.util.List;

public final class BuildEmojiItemsMapper implements Function {
  public static final BuildEmojiItemsMapper INSTANCE = new BuildEmojiItemsMapper();

  private BuildEmojiItemsMapper() {}

  @Override
  public final Object apply(Object it) {
    return CommonUIDataHelper.buildEmojiItems((List) it);
  }
}
