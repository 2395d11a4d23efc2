/*
 * Holds a string key and value, read only through its getters.
 */
package com.module.blytics.p299h;

public class Property {
    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
