/*
 * Checked error that JsonReader and JsonEncoder throw on invalid JSON.
 */
package unnamed;

public final class JsonException extends Exception {

    public JsonException(final String message) {
        super(message);
    }
}
