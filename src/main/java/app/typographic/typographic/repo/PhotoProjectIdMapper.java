/*
 * Stateless RxJava Function singleton that casts its input to Integer and returns
 * PhotoProjectRepository.isPositive for that id. Any other type throws ClassCastException.
 */
package app.typographic.typographic.repo;

import io.reactivex.functions.Function;

public final class PhotoProjectIdMapper implements Function {
    public static final PhotoProjectIdMapper INSTANCE = new PhotoProjectIdMapper();

    private PhotoProjectIdMapper() {
    }

    @Override
    public final Object apply(Object id) {
        return PhotoProjectRepository.isPositive((Integer) id);
    }
}
