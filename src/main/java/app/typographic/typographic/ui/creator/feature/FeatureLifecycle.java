/*
 * Declares a one-method contract: implementers supply prepare(), which takes no arguments and
 * returns nothing.
 */
package app.typographic.typographic.ui.creator.feature;

public interface FeatureLifecycle {

    void prepare();

}
