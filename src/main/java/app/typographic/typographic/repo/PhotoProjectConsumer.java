/*
 * Stateless RxJava Consumer singleton that casts each received value to PhotoProject and passes it
 * to PhotoProjectRepository.syncBackup. Any other type throws ClassCastException.
 */
package app.typographic.typographic.repo;

import app.typographic.typographic.entities.data.PhotoProject;

import io.reactivex.functions.Consumer;

public final class PhotoProjectConsumer implements Consumer {
    public static final PhotoProjectConsumer INSTANCE = new PhotoProjectConsumer();

    private PhotoProjectConsumer() {
    }

    @Override
    public final void accept(Object photoProject) {
        PhotoProjectRepository.syncBackup((PhotoProject) photoProject);
    }
}
