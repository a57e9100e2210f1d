package unnamed;

public final class JsonEncoder {

    /**
     * null, numbers, booleans and arrays as their JSON text; strings quoted and escaped. A number
     * that JSON can't hold (NaN, infinity) throws.
     */
    public static String encode(final Object value) throws JsonException {
        if (value == null) {
            return "null";
        }
        if (value instanceof Double && (((Double) value).isNaN() || ((Double) value).isInfinite())) {
            throw new JsonException("JSON does not allow " + value);
        }
        if (!(value instanceof String)) {
            return value.toString();
        }
        final String s = (String) value;
        final StringBuffer buffer = new StringBuffer("\"");
        for (int i = 0; i < s.length(); i++) {
            final char c = s.charAt(i);
            final int escape = "\"\\\b\f\n\r\t".indexOf(c);
            if (escape >= 0) {
                buffer.append('\\').append("\"\\bfnrt".charAt(escape));
            } else if (c < ' ') {
                final String hex = Integer.toHexString(c);
                buffer.append("\\u0000".substring(0, 6 - hex.length())).append(hex);
            } else {
                buffer.append(c);
            }
        }
        return buffer.append('"').toString();
    }
}
