/*
 * Singleton Function0 that gives a fresh empty Path on every invoke; DrawableFont uses it as its
 * lazy path initializer.
 */
package app.typographic.typographic.text_helper.text_util.p185d.p187b;

import android.graphics.Path;

import kotlin.jvm.functions.Function0;

public final class PathFactory implements Function0<Path> {

    public static final PathFactory INSTANCE = new PathFactory();

    private PathFactory() {
    }

    @Override
    public final Path invoke() {
        return new Path();
    }
}
