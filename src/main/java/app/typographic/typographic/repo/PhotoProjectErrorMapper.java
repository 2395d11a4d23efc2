/*
 * Stateless RxJava Function singleton that casts the incoming error to Throwable and returns
 * whatever PhotoProjectRepository.emptyListOnError gives for it.
 */
package app.typographic.typographic.repo;

import io.reactivex.functions.Function;

public final class PhotoProjectErrorMapper implements Function {
    public static final PhotoProjectErrorMapper INSTANCE = new PhotoProjectErrorMapper();

    private PhotoProjectErrorMapper() {
    }

    @Override
    public final Object apply(Object th) {
        return PhotoProjectRepository.emptyListOnError((Throwable) th);
    }
}
