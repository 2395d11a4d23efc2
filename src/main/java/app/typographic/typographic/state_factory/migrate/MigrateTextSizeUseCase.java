/*
 * Contract for finding a text size that fits the given width during migration.
 */
package app.typographic.typographic.state_factory.migrate;

import app.typographic.typographic.state.entities.StateTextStyle;

import java.util.List;

public interface MigrateTextSizeUseCase {
    float findFittingTextSize(String text, int size, int width, String fonDec, List<StateTextStyle> stateTextStyles);
}
