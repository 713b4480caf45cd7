/*
 * Unchecked exception that keeps a message together with the underlying cause it wraps.
 */
package com.pellevik.activity.exception;

public class CustomizeException extends RuntimeException{
    public CustomizeException(String message, Throwable cause) {
        super(message, cause);
    }
}
