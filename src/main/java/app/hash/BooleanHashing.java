/*
 * Returns the two fixed hash constants that Boolean.hashCode uses.
 */
package app.hash;

public class BooleanHashing {
    public static int hashBoolean(boolean value) {
        return value ? 1231 : 1237;
    }
}
