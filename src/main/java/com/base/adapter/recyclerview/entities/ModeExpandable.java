package com.base.adapter.recyclerview.entities;

/**
 * mode type expandable for RecyclerView Adapter
 */
public enum ModeExpandable {
    /**
     * Code that relies on ordinal() depends on this order, so add new values only at the end.
     */
    SINGLE, MULTI, IDE
}
