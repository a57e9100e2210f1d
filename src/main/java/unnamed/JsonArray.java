package unnamed;

import java.util.Vector;

public final class JsonArray {

    private Vector items;

    //default constructor

    public JsonArray() {
        items = new Vector();
    }

    /**
     * Construct a JsonArray from a source JSON text.
     *
     * @param x a JsonReader of the source text representing the array.
     */
    public JsonArray(final JsonReader x) throws JsonException {
        this();

        // reads the opening bracket
        x.peek();
        // An array closed right away yields no items.
        if (x.peek() == ']') {
            return;
        }
        x.next();
        while (true) {

            // a missing value before a comma becomes null
            if (x.peek() == ',') {
                x.next();
                items.addElement(null);
            } else {
                x.next();
                items.addElement(x.readValue());
            }

            switch (x.peek()) {
                case ',':
                // A semicolon is accepted as a separator just like a comma.
                case ';':
                    if (x.peek() == ']') {
                        return;
                    }
                    x.next();
                    continue;
                case ']':
                    return;
                default:
                    throw x.error("Expected a ',' or ']'");
            }
        }
    }

    /**
     * Make a string from the items of the array,
     * each separated by the delimiter
     */
    private String join(final String delimiter)
    throws JsonException {
        final int size = items.size();
        final StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < size; i++) {
            if (i > 0) {
                buffer.append(delimiter);
            }
            buffer.append(JsonEncoder.encode(items.elementAt(i)));
        }
        return buffer.toString();
    }

    /**
     * Returns null instead of throwing when an item cannot be encoded. An empty array gives "[]".
     */
    public final String toString() {
        try {
            return '[' + join(",") + ']';
        } catch (final Exception e) {
            return null;
        }
    }
}
