/*
 * Receives a scale, translation and rotation to apply to content.
 */
package com.callaro.layout.zoomablelayout;

public interface ZoomableContent {
    void transformContent(float scale, float translateX, float translateY, float rotation);
}
