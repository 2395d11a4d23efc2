/*
 * Empty marker type, used as the type of the selections binding variable.
 */
package com.base;

public interface KMarkers {
}
