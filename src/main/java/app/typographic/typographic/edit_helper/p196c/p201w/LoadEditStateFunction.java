/*
 * Stateless RxJava Function that casts its input to StateBackground and returns the result of
 * LoadNewEditStateWrapperUseCase.createWrapper for it; one shared instance serves every caller.
 */
package app.typographic.typographic.edit_helper.p196c.p201w;

import app.typographic.typographic.state.entities.StateBackground;

import io.reactivex.functions.Function;

public final class LoadEditStateFunction implements Function {
  public static final LoadEditStateFunction instance = new LoadEditStateFunction();
  private LoadEditStateFunction() {

  }

  @Override
  public final Object apply(Object t) {
    return LoadNewEditStateWrapperUseCase.createWrapper((StateBackground) t);
  }
}
