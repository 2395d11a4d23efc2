package com.base;

import io.reactivex.functions.Consumer;

/**
 * Single shared handler; every throwable it receives is passed to BaseApp.ignoreError.
 */
public final class ThrowableConsumer implements Consumer<Throwable> {
  public static final ThrowableConsumer instance = new ThrowableConsumer();

  private ThrowableConsumer() {
  }

  @Override
  public final void accept(Throwable throwable) {
    BaseApp.ignoreError(throwable);
  }
}
