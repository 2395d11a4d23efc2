/*
 * Stateless singleton RxJava Function whose apply casts its input to List and returns
 * CommonUIDataHelper.toTextTemplateItems of that list.
 */
package app.typographic.typographic.helpers;

import io.reactivex.functions.Function;

import java.util.List;

public final class TextTemplateItemsMapper implements Function {
  public static final TextTemplateItemsMapper INSTANCE = new TextTemplateItemsMapper();

  private TextTemplateItemsMapper() {}

  @Override
  public final Object apply(Object it) {
    return CommonUIDataHelper.toTextTemplateItems((List) it);
  }
}
