/*
 * Stateless RxJava Consumer that casts each item to StateWrapper and hands it to
 * RestoreEditStateWrapperFromProjectUseCase.restoreWrapperFiles; the sibling
 * RestoreEditStateConsumer calls cleanupTempFiles on the same type instead.
 */
package app.typographic.typographic.edit_helper.p196c.p201w;

import app.typographic.typographic.state.entities.StateWrapper;

import io.reactivex.functions.Consumer;

public final class RestoreEditStateAltConsumer implements Consumer {
  public static final RestoreEditStateAltConsumer instance = new RestoreEditStateAltConsumer();
  private RestoreEditStateAltConsumer() {

  }

  @Override
  public final void accept(Object t) {
    RestoreEditStateWrapperFromProjectUseCase.restoreWrapperFiles((StateWrapper) t);
  }
}
