/*
 * Declares EditorMarker, a memberless interface that only extends FeatureConst, itself empty.
 */
package app.typographic.typographic.ui.creator.feature;

public interface EditorMarker extends FeatureConst {

}
