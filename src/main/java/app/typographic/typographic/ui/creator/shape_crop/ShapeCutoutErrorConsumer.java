/*
 * RxJava consumer that casts each received object to Throwable and passes it to
 * ShapeCutoutViewModel.logError; it keeps no state, so its single instance can be shared.
 */
package app.typographic.typographic.ui.creator.shape_crop;

import io.reactivex.functions.Consumer;

public final class ShapeCutoutErrorConsumer implements Consumer {
    public static final ShapeCutoutErrorConsumer INSTANCE = new ShapeCutoutErrorConsumer();
    
    private ShapeCutoutErrorConsumer() {
    }
    
	@Override
    public final void accept(Object obj) {
        ShapeCutoutViewModel.logError(((Throwable)obj));
    }
}
