/*
 * Stateless RxJava Consumer singleton that casts each received value to List and passes it to
 * BGStoreRepository.storeBackgrounds. A non-List value throws ClassCastException.
 */
package app.typographic.typographic.repo;

import io.reactivex.functions.Consumer;

import java.util.List;

public final class BgStoreListConsumer implements Consumer {
    public static final BgStoreListConsumer INSTANCE = new BgStoreListConsumer();

    private BgStoreListConsumer() {
    }

    @Override
    public final void accept(Object backgroundImages) {
        BGStoreRepository.storeBackgrounds((List) backgroundImages);
    }
}
