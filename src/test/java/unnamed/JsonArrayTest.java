package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

public class JsonArrayTest {

    private static String roundTrip(String text) throws JsonException {
        return new JsonArray(new JsonReader(text)).toString();
    }

    @Test
    public void readsAnArrayAndWritesItBack() throws JsonException {
        assertEquals("[1,\"a\\\"b\",null,true,[2.5]]", roundTrip("[1, \"a\\\"b\", null, true, [2.5], ]"));
        assertEquals("[null,1]", roundTrip("[,1]"));
        assertEquals("[]", roundTrip("[]"));
        assertEquals("[\"tab\\t\\u0001\",false]", roundTrip("[\"tab\\t\\u0001\"; false]"));
    }

    @Test
    public void malformedTextThrows() {
        for (String text : new String[] {"[1 2]", "[1", "[", "[\"open]", "[tru]"}) {
            try {
                roundTrip(text);
                fail(text);
            } catch (JsonException expected) {
            }
        }
    }
}
