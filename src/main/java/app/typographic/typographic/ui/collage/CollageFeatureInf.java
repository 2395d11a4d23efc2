/*
 * Empty interface with no members, so implementers need supply nothing.
 */
package app.typographic.typographic.ui.collage;

public interface CollageFeatureInf {
}
