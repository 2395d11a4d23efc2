/*
 * Stateless RxJava Function singleton that casts the incoming error to Throwable and returns
 * whatever PhotoProjectRepository.noProjectOnError gives for it.
 */
package app.typographic.typographic.repo;

import io.reactivex.functions.Function;

public final class PhotoProjectErrorHandler implements Function {
    public static final PhotoProjectErrorHandler INSTANCE = new PhotoProjectErrorHandler();

    private PhotoProjectErrorHandler() {
    }

    @Override
    public final Object apply(Object th) {
        return PhotoProjectRepository.noProjectOnError((Throwable) th);
    }
}
