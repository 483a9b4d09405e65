/*
 * Default getStreamKeys for a MediaPeriod: it ignores the requested keys and always returns an
 * empty, immutable list.
 */
package k.h.a.a.source;

import com.google.android.exoplayer2.source.MediaPeriod;

import java.util.Collections;
import java.util.List;

public final class MediaPeriodDefaults {

    public static List getStreamKeys(MediaPeriod this_, List streamKeys) {
        return Collections.emptyList();
    }
}
