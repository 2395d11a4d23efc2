/*
 * Contract for a font-folder migration that reports only completion or error through a
 * Completable.
 */
package app.typographic.typographic.edit_helper.usecase.font;

import io.reactivex.Completable;

public interface MigrateFontFolderScopeStorageUseCase {
  Completable migrateFontFolder();
}
