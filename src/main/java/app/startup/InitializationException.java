/*
 * Unchecked error for startup failures. The no-argument form carries a fixed null-context message,
 * and the other forms pass a message, a cause or both.
 */
package app.startup;

public final class InitializationException extends RuntimeException {
    public InitializationException() {
        super("Context cannot be null");
    }

    public InitializationException(String message) {
        super(message);
    }

    public InitializationException(String message, Exception exception) {
        super(message, exception);
    }

    public InitializationException(Throwable cause) {
        super(cause);
    }
}
