/*
 * Stateless RxJava Function that casts its input to Throwable and returns whatever
 * UndoRedoStepUseCase.handleStepError produces for it, through one shared instance.
 */
package app.typographic.typographic.edit_helper.p196c.p201w.p202d0;

import io.reactivex.functions.Function;

public final class UndoRedoErrorFunction implements Function {
  public static final UndoRedoErrorFunction instance = new UndoRedoErrorFunction();
  private UndoRedoErrorFunction() {

  }

  @Override
  public final Object apply(Object t) {
    return UndoRedoStepUseCase.handleStepError((Throwable) t);
  }
}
