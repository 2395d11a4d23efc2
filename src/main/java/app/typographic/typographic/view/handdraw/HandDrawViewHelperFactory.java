/*
 * Kotlin Function0 whose every invoke call builds a fresh HandDrawViewHelper bound to the
 * HandDrawView stored at construction.
 */
package app.typographic.typographic.view.handdraw;

import kotlin.jvm.functions.Function0;

final class HandDrawViewHelperFactory implements Function0<HandDrawViewHelper> {
    final HandDrawView hostView;

    public HandDrawViewHelperFactory(HandDrawView hostView) {
        this.hostView = hostView;
    }

    @Override
    public final HandDrawViewHelper invoke() {
        return new HandDrawViewHelper(hostView);
    }
}
