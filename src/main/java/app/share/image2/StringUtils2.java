/*
 * Cuts a string to at most length characters, so truncate("abcdef", 3) gives "abc". Null, empty or
 * short input comes back unchanged, and so does any input whose truncation throws.
 */
package app.share.image2;

import android.text.TextUtils;

public class StringUtils2 {
    public static String truncate(String source, int length) {
        try {
            if (!TextUtils.isEmpty(source) && source.length() > length) {
                length = Math.min(source.length(), length);
                source = source.substring(0, length);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return source;
    }
}
