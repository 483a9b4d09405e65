/*
 * Checks the key-value store that Dart reaches through the hybrid "data" module. A value Dart
 * saves can be read by native code and by Dart, and a delete leaves reads with their fallback
 * value. Byte arrays saved under type 2 round-trip unchanged.
 */
package app.storage;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.util.HashMap;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.hybrid.DartSide;
import app.hybrid.Program;

@RunWith(RobolectricTestRunner.class)
public class KeyValueStoreTest {
    @Rule
    public final Program program = new Program();

    /**
     * Builds the request map Dart would send and returns the reply map. The type number picks the
     * store's kind of value, key names the entry, dataType names the value's type, and data
     * carries the value to save or the fallback that a read returns on a miss.
     */
    private Map<?, ?> data(String method, int type, String key, String dataType, Object value) throws InterruptedException {
        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        params.put("key", key);
        params.put("dataType", dataType);
        params.put("data", value);
        return DartSide.hybrid(program.engine(), "data", method, params);
    }

    @Test
    public void dartWritesWhatNativeCodeReadsAndDeletesIt() throws Exception {
        assertEquals(true, data("save", 1, "com_id", "String", "C-42").get("data"));
        assertEquals("C-42", AnalyticsHub.getInstance().getMmkvStore().getString("com_id"));
        assertEquals("C-42", data("read", 1, "com_id", "String", "none").get("data"));

        assertEquals(true, data("delete", 1, "com_id", null, null).get("data"));
        assertEquals("none", data("read", 1, "com_id", "String", "none").get("data"));

        byte[] bytes = {7, 8, 9};
        data("save", 2, "avatar", null, bytes);
        assertArrayEquals(bytes, (byte[]) data("read", 2, "avatar", null, null).get("data"));
        // The bytes saved under type 2 are not read back under type 3, which answers with error -1
        // instead of data.
        assertEquals(-1, data("read", 3, "avatar", null, null).get("error"));
    }
}
