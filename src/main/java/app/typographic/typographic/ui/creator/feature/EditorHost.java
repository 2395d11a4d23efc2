/*
 * Declares EditorHost, an empty interface with no methods to implement.
 */
package app.typographic.typographic.ui.creator.feature;

public interface EditorHost {

}
