/*
 * Checked Throwable subclass with only the default constructor, so instances carry no message.
 */
package app.typographic.typographic.ui.collage.p207t0;

public final class NoLayoutAvailableForImageException extends Throwable {
}
