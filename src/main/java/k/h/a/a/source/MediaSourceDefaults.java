/*
 * Default bodies for MediaSource methods, with the source passed as this_. They report no initial
 * timeline (null) and assume a single window. The deprecated two-argument prepareSource is
 * forwarded to the three-argument form.
 */
package k.h.a.a.source;

import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.analytics.PlayerId;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.upstream.TransferListener;

public final class MediaSourceDefaults {
    public static Timeline getInitialTimeline(MediaSource this_) {
        return null;
    }

    public static boolean isSingleWindow(MediaSource this_) {
        return true;
    }

    @Deprecated
    public static void prepareSource(MediaSource this_, MediaSource.MediaSourceCaller mediaSourceCaller, TransferListener mediaTransferListener) {
        // PlayerId.UNSET supplies the player id that the older overload lacks.
        this_.prepareSource(mediaSourceCaller, mediaTransferListener, PlayerId.UNSET);
    }
}
