package com.base.adapter.recyclerview.entities;

/**
 * Mode swipe and drag for RecyclerView Adapter
 */
public enum Mode {
    /**
     * Code that relies on ordinal() depends on this order, so add new values only at the end.
     */
    ALL, DRAG, SWIPE, NONE
}
