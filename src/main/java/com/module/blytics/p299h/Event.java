/*
 * Describes one named analytics event: string attributes in a Bundle, counters namespaced by the
 * event name, counter pairs, properties and an immediate flag. The getters return the live
 * collections, so callers change the event itself.
 */
package com.module.blytics.p299h;

import android.os.Bundle;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

public class Event {
    private final String name;
    private final Bundle attributes = new Bundle();
    private final List<Counter> counters = new ArrayList<>();
    private final List<Pair<String, Counter>> counterPairs = new ArrayList<>();
    private final List<Property> properties = new ArrayList<>();

    private final boolean immediate;

    public Event(String name, boolean immediate) {
        this.name = name;
        this.immediate = immediate;
    }

    /**
     * The copy gets new containers, but the Counter and Property objects are shared. A counter
     * changed through the copy therefore also changes in the original.
     */
    public Event(Event e) {
        this.name = e.name;
        this.immediate = e.immediate;

        this.attributes.putAll(e.attributes);
        this.counters.addAll(e.counters);
        this.counterPairs.addAll(e.counterPairs);
        this.properties.addAll(e.properties);
    }

    public static Event copy(Event e) {
        return new Event(e);
    }

    /**
     * The counter's namespace is this event's name, so its full key becomes eventName.key.
     */
    public Event addCounter(String key, int amount) {
        counters.add(new Counter(name, key, amount));
        return this;
    }

    public List<Counter> getCounters() {
        return counters;
    }

    public String getName() {
        return name;
    }

    public Bundle getAttributes() {
        return attributes;
    }

    public List<Pair<String, Counter>> getCounterPairs() {
        return counterPairs;
    }

    public List<Property> getProperties() {
        return properties;
    }

    public <T> Event addAttribute(String key, T value) {
        return putAttribute(key, String.valueOf(value));
    }

    /**
     * String.valueOf turns a null value into the text "null" instead of storing null.
     */
    public Event putAttribute(String key, String value) {
        attributes.putString(key, String.valueOf(value));
        return this;
    }

    public boolean isImmediate() {
        return immediate;
    }

}
