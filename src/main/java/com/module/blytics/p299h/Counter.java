/*
 * Tracks a count under a namespace and key, and stamps the wall-clock time of each change.
 */
package com.module.blytics.p299h;

import android.text.TextUtils;

public class Counter {

    private final String namespace;
    private final String key;
    private final int amount;
    private long lastUpdated;
    private int count;

    public Counter(String namespace, String key, int amount) {
        this.namespace = namespace;
        this.key = key;
        this.amount = amount;
    }

    /**
     * Joins with a dot when the namespace is non-empty: "launch" and "opens" give "launch.opens".
     * Session uses this result as its map key.
     */
    public static String combine(String namespace, String key) {
        return (!TextUtils.isEmpty(namespace) ? namespace + "." : null) + key;
    }

    public String getNamespace() {
        return namespace;
    }

    public String getFullKey() {
        return Counter.combine(namespace, key);
    }

    public String getKey() {
        return key;
    }

    public int getAmount() {
        return amount;
    }

    public long getLastUpdated() {
        return lastUpdated;
    }

    public int getCount() {
        return count;
    }

    /**
     * The count starts at 0, so the first call returns 1. amount plays no part here.
     */
    public int increment() {
        lastUpdated = System.currentTimeMillis();

        return ++count;
    }

    public void setCount(int value) {
        lastUpdated = System.currentTimeMillis();
        count = value;
    }
}
