/*
 * Stateless error consumer that forwards any failure to AutoSaveStateFactory.showSaveError.
 */
package app.typographic.typographic.state_factory;

import io.reactivex.functions.Consumer;

public final class ThrowableConsumer implements Consumer {

    public static final ThrowableConsumer INSTANCE = new ThrowableConsumer();

    private ThrowableConsumer() {
    }

    /**
     * The value is cast to Throwable, so passing any other type throws ClassCastException.
     */
    @Override
    public final void accept(Object o) {
        AutoSaveStateFactory.showSaveError((Throwable) o);
    }
}
