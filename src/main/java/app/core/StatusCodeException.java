/*
 * An IOException that carries a numeric status code alongside its message; the no-argument
 * constructor leaves the code at -1.
 */
package app.core;

import java.io.IOException;

public final class StatusCodeException extends IOException {
    public int statusCode = -1;

    public StatusCodeException() { super(); }

    public StatusCodeException(String message, int statusCode, Throwable cause) {
        // For example, message "Not found" with code 404 gives "Not found, status code: 404".
        super(message + ", status code: " + statusCode, cause);
        this.statusCode = statusCode;
    }
}
