/*
 * RxJava consumer that casts each received object to Throwable and forwards it to
 * TextColorViewModel.onLoadError through one shared instance.
 */
package app.typographic.typographic.ui.creator.textcolor;

import io.reactivex.functions.Consumer;

public final class EditorErrorConsumer implements Consumer {
    public static final EditorErrorConsumer INSTANCE = new EditorErrorConsumer();

    private EditorErrorConsumer() {
    }

    @Override
    public final void accept(Object obj) {
        TextColorViewModel.onLoadError((Throwable) obj);
    }
}
