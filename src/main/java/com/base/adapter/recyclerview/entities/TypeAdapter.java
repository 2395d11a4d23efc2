package com.base.adapter.recyclerview.entities;

/**
 * type adapter for RecyclerView Adapter
 */
public enum TypeAdapter {
    /**
     * Code that relies on ordinal() depends on this order, so add new values only at the end.
     */
    NORMAL, SELECTION, EXPANDABLE, HEADER
}
