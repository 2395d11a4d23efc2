package com.base.adapter.recyclerview.entities;

/**
 * mode type selection for RecyclerView Adapter
 */
public enum ModeSelection {
    /**
     * Code that relies on ordinal() depends on this order, so add new values only at the end.
     */
    SINGLE, MULTI, IDE
}
