package com.module.blytics;

import android.app.Application;
import android.os.Bundle;

import com.module.blytics.p299h.Session;

import java.util.HashMap;
import java.util.Map;

/**
 * Base for one analytics backend. The two concrete methods are helpers that subclasses may use.
 */
public abstract class AnalyticsPlatform {

    /**
     * Initializes the analytics service / platform
     *
     * @param application The application object instance
     */
    public abstract boolean initSdk(Application application);

    /**
     * Optional extra setup; does nothing by default.
     *
     * @param application    the application object instance
     * @param useTestDevices flag passed by the caller
     */
    public void configure(Application application, boolean useTestDevices) {
    }

    /**
     * Called when a session begins
     *
     * @param session The session that began
     */
    public abstract void onSessionStart(Session session);

    /**
     * Called when a session ends
     *
     * @param session The session that ended
     */
    public abstract void onSessionEnd(Session session);

    /**
     * Set the default user ID for this device
     *
     * @param userId The user ID
     */
    public abstract void setUserId(String userId);

    /**
     * Sets the user property
     *
     * @param property The property key
     * @param value    The property data
     */
    public abstract void setUserProperty(String property, String value);

    /**
     * Log an analytics event
     *
     * @param name       The event name
     * @param properties Any properties to include with the event
     */
    public abstract void logEvent(String name, Bundle properties);

    /**
     * Builds a {@link Map} object based on the keys and values for that key
     * stored in the parameters passed in via the {@code extras} variable
     *
     * @param extras The extras data
     * @return The map of all the extras data
     */
    public Map<String, String> toStringMap(Bundle extras) {
        Map<String, String> map = new HashMap<>();
        for (String key : extras.keySet()) {
            // String.valueOf turns a null value into the text "null". A null bundle throws
            // NullPointerException at keySet.
            map.put(key, String.valueOf(extras.get(key)));
        }
        return map;
    }

    /**
     * Truncates all String values inside of the {@link Bundle} object passed in to the given maximum length.
     *
     * @param bundle The bundle to truncate
     * @param max    The maximum length of each String value in the {@link Bundle} object
     * @return The truncated {@link Bundle} object instance
     */
    public Bundle truncateStrings(Bundle bundle, int max) {
        // Changes the bundle in place and returns the same object. Only String values are touched;
        // other types pass through as they are.
        for (String key : bundle.keySet()) {
            if (bundle.get(key) instanceof String) {
                String value = bundle.getString(key);
                if (value != null && value.length() > max) {
                    // max must not be negative, or substring throws. With max 4, "abcdef" becomes
                    // "abcd".
                    bundle.putString(key, value.substring(0, max));
                }
            }
        }

        return bundle;
    }
}
