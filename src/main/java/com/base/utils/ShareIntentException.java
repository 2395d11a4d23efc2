/*
 * Checked exception that carries a message and, optionally, the underlying cause.
 */
package com.base.utils;

public final class ShareIntentException extends Exception {
    public ShareIntentException(String message) {
        super(message);
    }

    public ShareIntentException(String message, Throwable cause) {
        super(message, cause);
    }
}
