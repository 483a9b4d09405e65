/*
 * Static no-op bodies for the four AdsLoader.EventListener callbacks, with the listener passed as
 * this_. Ad clicks, taps, load errors and playback-state updates all end here without effect.
 */
package k.h.a.a.source.ads;

import com.google.android.exoplayer2.source.ads.AdPlaybackState;
import com.google.android.exoplayer2.source.ads.AdsLoader;
import com.google.android.exoplayer2.source.ads.AdsMediaSource;
import com.google.android.exoplayer2.upstream.DataSpec;

public final class AdsLoaderEventListenerDefaults {
    public static void onAdClicked(AdsLoader.EventListener this_) {
    }

    /**
     * The exception and DataSpec are both discarded.
     */
    public static void onAdLoadError(AdsLoader.EventListener this_, AdsMediaSource.AdLoadException adLoadException, DataSpec dataSpec) {
    }

    public static void onAdPlaybackState(AdsLoader.EventListener this_, AdPlaybackState adPlaybackState) {
    }

    public static void onAdTapped(AdsLoader.EventListener this_) {
    }
}
