/*
 * Small URI helpers: an empty check and a query parser that splits the raw encoded query on '&'
 * and '=', then decodes each name and value in their original order.
 */
package app.router2;

import android.net.Uri;
import android.text.TextUtils;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class UriUtils {
    
    /**
     * 判断CharSequence是否空的
     *
     * @param value CharSequence对象
     * @return 是否空的
     */
    public static boolean isNullOrEmpty(CharSequence value) {
        return value == null || value.length() == 0;
    }

    /**
     * 快速解析URI的参数
     */
    public static Map<String, String> parseQuery(Uri uri) {
        // The encoded form is split so that an encoded '&' or '=' inside a value cannot break a
        // pair; decoding happens afterwards.
        String query = uri.getEncodedQuery();
        if (query == null) {
            return Collections.emptyMap();
        }
        Map<String, String> result = new LinkedHashMap<>();
        int start = 0;
        do {
            int next = query.indexOf('&', start);
            int end = (next == -1) ? query.length() : next;
            // An '=' beyond end belongs to a later pair: in "a&b=1", for "a" the separator 3
            // exceeds end 1, so "a" maps to "".
            int separator = query.indexOf('=', start);
            if (separator > end || separator == -1) {
                separator = end;
            }
            String name = query.substring(start, separator);
            // Empty names, as from "&&" or "=x", are skipped.
            if (!TextUtils.isEmpty(name)) {
                String value = (separator == end) ? "" : query.substring(separator + 1, end);
                // A repeated name keeps only its last value.
                result.put(Uri.decode(name), Uri.decode(value));
            }
            start = end + 1;
        } while (start < query.length());
        return Collections.unmodifiableMap(result);
    }
}
