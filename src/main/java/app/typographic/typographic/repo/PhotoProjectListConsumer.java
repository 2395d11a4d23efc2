/*
 * Stateless RxJava Consumer singleton that casts each received value to List and passes it to
 * PhotoProjectRepository.syncBackupAll. A non-List value throws ClassCastException.
 */
package app.typographic.typographic.repo;

import io.reactivex.functions.Consumer;

import java.util.List;

public final class PhotoProjectListConsumer implements Consumer {
    public static final PhotoProjectListConsumer INSTANCE = new PhotoProjectListConsumer();

    private PhotoProjectListConsumer() {
    }

    @Override
    public final void accept(Object photoProjects) {
        PhotoProjectRepository.syncBackupAll((List) photoProjects);
    }
}
