/*
 * Stateless singleton RxJava Function. apply casts the incoming value to List and returns
 * CommonUIDataHelper.loadImportedFontsSource of it, so non-List input throws.
 */
package app.typographic.typographic.helpers;

import io.reactivex.functions.Function;

import java.util.List;

public final class ImportedFontsSourceMapper implements Function {
  public static final ImportedFontsSourceMapper INSTANCE = new ImportedFontsSourceMapper();

  private ImportedFontsSourceMapper() {}

  @Override
  public final Object apply(Object it) {
    return CommonUIDataHelper.loadImportedFontsSource((List) it);
  }
}
