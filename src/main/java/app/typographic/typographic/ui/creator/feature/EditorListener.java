/*
 * Declares EditorListener, an interface with no members, so implementing it requires nothing.
 */
package app.typographic.typographic.ui.creator.feature;

public interface EditorListener {

}
