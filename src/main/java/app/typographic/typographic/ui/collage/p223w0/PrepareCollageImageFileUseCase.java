/*
 * Single-method contract mapping an image path string to a Single that emits a String.
 */
package app.typographic.typographic.ui.collage.p223w0;

import io.reactivex.Single;

public interface PrepareCollageImageFileUseCase {

    Single<String> prepareImageFile(String imagePath);
}
