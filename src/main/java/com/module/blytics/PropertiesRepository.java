/*
 * Contract for string-keyed settings: read with a fallback, write any value.
 */
package com.module.blytics;

interface PropertiesRepository {
    String getProperty(String key, String defaultValue);
    <T> void setProperty(String key, T value);
}
