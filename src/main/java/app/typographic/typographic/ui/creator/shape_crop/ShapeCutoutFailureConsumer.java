/*
 * RxJava consumer that casts each received object to Throwable and passes it to
 * ShapeCutoutViewModel.logFailure, unlike its sibling consumer, which calls logError.
 */
package app.typographic.typographic.ui.creator.shape_crop;

import io.reactivex.functions.Consumer;

public final class ShapeCutoutFailureConsumer implements Consumer {
    public static final ShapeCutoutFailureConsumer INSTANCE = new ShapeCutoutFailureConsumer();
    
    private ShapeCutoutFailureConsumer() {
    }
    
    @Override 	
    public final void accept(Object obj) {
        ShapeCutoutViewModel.logFailure((Throwable) obj);
    }
}
