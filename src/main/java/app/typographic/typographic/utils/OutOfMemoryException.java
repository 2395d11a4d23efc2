/*
 * Checked exception carrying a message and an underlying cause for callers to handle.
 */
package app.typographic.typographic.utils;

public final class OutOfMemoryException extends Exception {

    public OutOfMemoryException(String message, Throwable cause) {
        super(message, cause);
    }
}
