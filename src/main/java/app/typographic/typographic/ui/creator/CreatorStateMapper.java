/*
 * Stateless RxJava Function that turns each StateWrapper into the Object built by
 * CreatorActivity.buildStickerSelection, so a stream of states can be mapped through the one
 * shared INSTANCE.
 */
package app.typographic.typographic.ui.creator;

import app.typographic.typographic.state.entities.StateWrapper;

import io.reactivex.functions.Function;

public final class CreatorStateMapper implements Function<StateWrapper, Object> {

    public static final CreatorStateMapper INSTANCE = new CreatorStateMapper();

    private CreatorStateMapper() {
    }

    @Override
    public final Object apply(StateWrapper stateWrapper) {
        return CreatorActivity.buildStickerSelection(stateWrapper);
    }
}
