/*
 * Contract mapping a path string to one File, delivered through a Single.
 */
package app.typographic.typographic.edit_helper.p196c;

import io.reactivex.Single;

import java.io.File;

public interface PrepareDraftImageForEditUseCase {
  Single<File> prepareDraftImage(final String path);
}
