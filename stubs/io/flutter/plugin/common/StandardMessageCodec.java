/*
 * Stand-in for the Flutter embedding's StandardMessageCodec (io.flutter.plugin.common), which no
 * registry here serves: what crosses a channel is copied the way encoding and decoding would copy it,
 * so maps and lists on the two ends are separate objects.
 */
package io.flutter.plugin.common;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StandardMessageCodec {
    public static final StandardMessageCodec INSTANCE = new StandardMessageCodec();

    /** A deep copy of maps and lists; other values (strings, numbers, booleans, null) as they are. */
    public static Object copy(Object value) {
        if (value instanceof Map) {
            Map<Object, Object> copy = new HashMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                copy.put(copy(entry.getKey()), copy(entry.getValue()));
            }
            return copy;
        }
        if (value instanceof List) {
            List<Object> copy = new ArrayList<>();
            for (Object item : (List<?>) value) {
                copy.add(copy(item));
            }
            return copy;
        }
        // Flutter's codec throws on unsupported types; here they pass through unchanged.
        return value;
    }
}
