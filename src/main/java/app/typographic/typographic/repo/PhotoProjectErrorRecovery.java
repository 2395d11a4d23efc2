/*
 * Stateless RxJava Function singleton that casts the incoming error to Throwable and returns
 * whatever PhotoProjectRepository.recoverFromError gives for it.
 */
package app.typographic.typographic.repo;

import io.reactivex.functions.Function;

public final class PhotoProjectErrorRecovery implements Function {
    public static final PhotoProjectErrorRecovery INSTANCE = new PhotoProjectErrorRecovery();

    private PhotoProjectErrorRecovery() {
    }

    @Override
    public final Object apply(Object it) {
        return PhotoProjectRepository.recoverFromError((Throwable) it);
    }
}
