/*
 * Parses JSON from one string through a single moving position. readValue looks at the first
 * non-blank character: a quote goes to readString, a bracket hands this same reader to JsonArray,
 * and anything else is gathered as a bare token and turned into a boolean, null, Long or Double.
 * peek consumes what it returns, so a caller that only looks must step back with next.
 */
package unnamed;

/**
 * Reads JSON values from a source text. The end of the text reads as the character 0.
 */
public final class JsonReader {

    private final String text;
    private int position = 0;

    public JsonReader(final String text) {
        this.text = text;
    }

    private char read() {
        // Past the end this still advances, so position > text.length() shows that a read went
        // beyond the text.
        final char c = position < text.length() ? text.charAt(position) : 0;
        position++;
        return c;
    }

    /**
     * Returns the next character that is not white space and moves past it; 0 at the end.
     */
    public final char peek() {
        char c;
        do {
            c = read();
        } while (c != 0 && c <= ' ');
        return c;
    }

    /**
     * Steps back one character.
     */
    public final void next() {
        position--;
    }

    /**
     * Reads a string, a number, true, false, null or an array, starting at the current position.
     */
    public final Object readValue() throws JsonException {
        final char c = peek();
        if (c == '"') {
            return readString();
        }
        if (c == '[') {
            next();
            return new JsonArray(this);
        }
        final StringBuffer token = new StringBuffer();
        // The token stops at a blank, comma, semicolon, closing bracket or the end (0). For
        // example, "12]" gives "12".
        for (char d = c; d > ' ' && ",;]".indexOf(d) < 0; d = read()) {
            token.append(d);
        }
        // Puts the delimiter back so that the caller, such as JsonArray, still reads it.
        next();
        final String s = token.toString();
        if (s.equals("true") || s.equals("false")) {
            return s.equals("true") ? Boolean.TRUE : Boolean.FALSE;
        }
        if (s.equals("null")) {
            return null;
        }
        try {
            // A token with no dot and no exponent becomes a Long, so "1" is a Long and "2.5" is a
            // Double.
            if (s.indexOf('.') < 0 && s.indexOf('e') < 0 && s.indexOf('E') < 0) {
                return new Long(Long.parseLong(s));
            }
            return new Double(Double.parseDouble(s));
        } catch (final NumberFormatException e) {
            throw error(s.length() == 0 ? "Missing value" : "Bad value " + s);
        }
    }

    private String readString() throws JsonException {
        final StringBuffer buffer = new StringBuffer();
        while (true) {
            char c = read();
            // Only a 0 read past the end means the closing quote is missing; a real 0 character
            // inside the text is kept.
            if (c == 0 && position > text.length()) {
                throw error("Unterminated string");
            }
            if (c == '"') {
                return buffer.toString();
            }
            if (c == '\\') {
                c = read();
                // Any other escaped character, such as a quote, backslash or slash, is kept as
                // itself.
                final int escape = "bfnrt".indexOf(c);
                if (escape >= 0) {
                    c = "\b\f\n\r\t".charAt(escape);
                } else if (c == 'u') {
                    try {
                        // Reads the four hex digits after the u. Too few digits or a non-hex digit
                        // throws.
                        c = (char) Integer.parseInt(text.substring(position, position + 4), 16);
                    } catch (final Exception e) {
                        throw error("Bad unicode escape");
                    }
                    position += 4;
                }
            }
            buffer.append(c);
        }
    }

    public final JsonException error(final String message) {
        return new JsonException(message + " at character " + position);
    }
}
