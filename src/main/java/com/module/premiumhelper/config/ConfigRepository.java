/*
 * Contract for typed config lookups by key with defaults, key checks and a listing.
 */
package com.module.premiumhelper.config;

import java.util.Map;

public interface ConfigRepository {
    <T> T getValue(String key, T defaultValue);
    boolean contains(String key);
    Map<String, String> getEntries();
    String name();
}
