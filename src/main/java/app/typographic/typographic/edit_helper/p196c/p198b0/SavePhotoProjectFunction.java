/*
 * Stateless RxJava Function that casts each input to PhotoProject and passes it to the function
 * object returned by SavePhotoProjectUseCase.INSTANCE.saveProject(), returning that call's result.
 */
package app.typographic.typographic.edit_helper.p196c.p198b0;

import app.typographic.typographic.entities.data.PhotoProject;

import io.reactivex.functions.Function;

public final class SavePhotoProjectFunction implements Function {
  public static final SavePhotoProjectFunction instance = new SavePhotoProjectFunction();
  private SavePhotoProjectFunction() {

  }

  @Override
  public final Object apply(Object t) {
    // saveProject() is called again on every apply, so no function object is kept between calls.
    return SavePhotoProjectUseCase.INSTANCE.saveProject().invoke((PhotoProject) t);
  }
}
