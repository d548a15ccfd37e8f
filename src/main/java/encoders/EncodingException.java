/*
 * Checked exception that carries only a message and no cause.
 */
package encoders;

public final class EncodingException extends Exception {
    public EncodingException(String message) {
        super(message);
    }
}
