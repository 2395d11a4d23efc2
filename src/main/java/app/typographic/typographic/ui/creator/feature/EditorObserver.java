/*
 * Declares EditorObserver, an empty interface, so implementers gain no methods or constants.
 */
package app.typographic.typographic.ui.creator.feature;

public interface EditorObserver {

}
