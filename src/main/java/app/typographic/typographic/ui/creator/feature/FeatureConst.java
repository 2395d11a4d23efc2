/*
 * Declares FeatureConst, an empty interface extended by EditorMarker, carrying no constants or
 * methods.
 */
package app.typographic.typographic.ui.creator.feature;

public interface FeatureConst {

}
