/*
 * Singleton RxJava Function with a private constructor. apply casts its argument to List and
 * returns CommonUIDataHelper.getImportedFontFileNames for that list.
 */
package app.typographic.typographic.helpers;

import io.reactivex.functions.Function;

import java.util.List;

public final class ImportedFontFileNamesMapper implements Function {
  public static final ImportedFontFileNamesMapper INSTANCE = new ImportedFontFileNamesMapper();

  private ImportedFontFileNamesMapper() {}

  @Override
  public final Object apply(Object it) {
    return CommonUIDataHelper.getImportedFontFileNames((List) it);
  }
}
