/*
 * Gson lookup helpers that read a JsonElement as a float, integer, array or string and return a
 * caller-supplied fallback when Gson rejects the conversion. Each reader has a companion that
 * takes an int mask and an extra Object. When bit 0 of the mask is set, the companion replaces the
 * fallback with null before delegating, so a failed read then returns null.
 */
package app.typographic.typographic.ext;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

public final class ExtHelper {
    /**
     * Gson throws UnsupportedOperationException for a JSON null or an object,
     * IllegalStateException for an array whose size is not one, and NumberFormatException for text
     * such as "abc". All three yield defaultValue. A null receiver is not caught.
     */
    public static final Float getJsonAsFloatV(JsonElement receiver, Float defaultValue) {
        try {
            return receiver.getAsFloat();
        } catch (IllegalStateException | UnsupportedOperationException | NumberFormatException e) {
            return defaultValue;
        }
    }

    public static Float getTheJsonAsFloat(JsonElement receiver, Float f, int i, Object obj) {
        // Example: i = 3 has bit 0 set, so f becomes null and a failed read returns null. With i =
        // 2, f is kept.
        if ((i & 1) != 0) {
            f = null;
        }
        return getJsonAsFloatV(receiver, f);
    }

    public static final Integer getJsonAsInteger(JsonElement receiver, Integer defaultValue) {
        try {
            return receiver.getAsInt();
        } catch (IllegalStateException | UnsupportedOperationException | NumberFormatException e) {
            return defaultValue;
        }
    }

    public static Integer getTheJsonAsInteger$default(JsonElement receiver, Integer num, int i, Object obj) {
        if ((i & 1) != 0) {
            num = null;
        }
        return getJsonAsInteger(receiver, num);
    }

    public static final JsonArray getJsonAsJsonArray(JsonElement jsonElement, JsonArray jsonArray) {
        // Unlike the number readers, a null element is checked here and gives null rather than
        // jsonArray.
        if (jsonElement == null) {
            return null;
        }
        try {
            // getAsJsonArray throws IllegalStateException for any element that is not an array,
            // which falls through to jsonArray.
            JsonArray asJsonArray = jsonElement.getAsJsonArray();
            if (asJsonArray != null) {
                return asJsonArray;
            }
        } catch (IllegalStateException e) {
        }
        return jsonArray;
    }

    public static JsonArray getTheJsonAsJsonArray$default(JsonElement jsonElement, JsonArray jsonArray, int i, Object obj) {
        if ((i & 1) != 0) {
            jsonArray = null;
        }
        return getJsonAsJsonArray(jsonElement, jsonArray);
    }

    /**
     * A null element returns null, not str. An element Gson cannot read as a string (a JSON null,
     * an object, an array of other than one element) falls back to str.
     */
    public static final String getJsonAsString(JsonElement jsonElement, String str) {
        if (jsonElement == null) {
            return null;
        }
        try {
            String asString = jsonElement.getAsString();
            if (asString != null) {
                return asString;
            }
        } catch (IllegalStateException | UnsupportedOperationException e) {
        }
        return str;
    }

    public static String getTheJsonAsString$default(JsonElement jsonElement, String str, int i, Object obj) {
        if ((i & 1) != 0) {
            str = null;
        }
        return getJsonAsString(jsonElement, str);
    }
}
