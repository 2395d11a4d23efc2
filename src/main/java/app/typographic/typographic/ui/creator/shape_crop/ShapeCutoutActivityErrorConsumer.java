/*
 * RxJava consumer that forwards each received Throwable to ShapeCutoutActivity.logError; because
 * that call is static, no activity instance is held here.
 */
package app.typographic.typographic.ui.creator.shape_crop;

import io.reactivex.functions.Consumer;

public final class ShapeCutoutActivityErrorConsumer implements Consumer {
    public static final ShapeCutoutActivityErrorConsumer INSTANCE = new ShapeCutoutActivityErrorConsumer();

    private ShapeCutoutActivityErrorConsumer() {
    }

    @Override
    public final void accept(Object obj) {
        ShapeCutoutActivity.logError((Throwable) obj);
    }
}
