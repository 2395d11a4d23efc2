/*
 * Stateless RxJava Consumer that casts each item to StateWrapper and passes it to
 * RestoreEditStateWrapperFromProjectUseCase.cleanupTempFiles, emitting nothing itself; a
 * non-StateWrapper item throws ClassCastException.
 */
package app.typographic.typographic.edit_helper.p196c.p201w;

import app.typographic.typographic.state.entities.StateWrapper;

import io.reactivex.functions.Consumer;

public final class RestoreEditStateConsumer implements Consumer {
  public static final RestoreEditStateConsumer instance = new RestoreEditStateConsumer();
  private RestoreEditStateConsumer() {

  }

  @Override
  public final void accept(Object t) {
    RestoreEditStateWrapperFromProjectUseCase.cleanupTempFiles((StateWrapper) t);
  }
}
