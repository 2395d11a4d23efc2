/*
 * Stateless consumer that passes each Unit value to AutoSaveStateFactory.ignoreUnit.
 */
package app.typographic.typographic.state_factory;

import io.reactivex.functions.Consumer;

import kotlin.Unit;

public final class UnitConsumer implements Consumer {

    public static final UnitConsumer INSTANCE = new UnitConsumer();

    private UnitConsumer() {
    }

    /**
     * The cast means any non-Unit value throws ClassCastException before the factory is called.
     */
    @Override
    public final void accept(Object o) {
        AutoSaveStateFactory.ignoreUnit((Unit) o);
    }
}
