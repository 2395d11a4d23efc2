/*
 * Contract for measuring how tall styled text will be within the given image size during state
 * migration.
 */
package app.typographic.typographic.state_factory.migrate;

import app.typographic.typographic.state.entities.StateTextStyle;

import java.util.List;

public interface MigrateResizeHeightUseCase {
    int measureTextHeight(String text, int textSize, float lineSpace, String typeHeave, List<StateTextStyle> stateTextStyles, float widthImage,float heightImage);
}
