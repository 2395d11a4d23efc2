/*
 * Base class for one state migration step between two format versions; each subclass edits the raw
 * JSON state in place.
 */
package app.typographic.typographic.state.entities;

import com.google.gson.JsonObject;

public abstract class Migrate {
    private final int fromVersion;
    private final int toVersion;

    public Migrate(int fromVersion, int toVersion) {
        this.fromVersion = fromVersion;
        this.toVersion = toVersion;
    }

    /**
     * The key joins the two versions with an underscore, so versions 3 and 4 give "3_4".
     */
    public final String getKey() {
        return fromVersion + "_" + toVersion;
    }

    public abstract void migrate(JsonObject currentState);
}
