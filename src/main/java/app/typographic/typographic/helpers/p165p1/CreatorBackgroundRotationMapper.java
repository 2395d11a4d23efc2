/*
 * Converts a StateBackgroundRotation into a hand-draw Rotation by copying the rotation, then the
 * vertical flip, then the horizontal flip in that constructor order, and returns null for null
 * input.
 */
package app.typographic.typographic.helpers.p165p1;

import app.typographic.typographic.state.entities.StateBackgroundRotation;
import app.typographic.typographic.ui.creator.hand_draw.Rotation;

public final class CreatorBackgroundRotationMapper {
    public static final Rotation map(StateBackgroundRotation backgroundRotation) {
        if (backgroundRotation != null) {
            return new Rotation(backgroundRotation.getRotation(), backgroundRotation.getFlipV(), backgroundRotation.getFlipH());
        }
        return null;
    }
}
