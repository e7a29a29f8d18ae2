/*
 * Checked exception for poly client failures, optionally carrying a message and a cause.
 */
package com.dradato.polydata;

/**
 * Poly client exception
 */
public class PolyClientException extends Exception {
    public PolyClientException() {
    }

    public PolyClientException(String message) {
        super(message);
    }

    public PolyClientException(String message, Throwable cause) {
        super(message, cause);
    }
}
