/*
 * A DrmSessionManagerProvider that returns the DrmSessionManager fixed at construction for every
 * MediaItem, after passing both to a static DownloadHelper method.
 */
package k.h.a.a.download;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.drm.DrmSessionManagerProvider;
import com.google.android.exoplayer2.offline.DownloadHelper;

public final class FixedDrmSessionManagerProvider implements DrmSessionManagerProvider {
    public final DrmSessionManager drmSessionManager;

    public FixedDrmSessionManagerProvider(DrmSessionManager drmSessionManager) {
        this.drmSessionManager = drmSessionManager;
    }

    @Override
    public DrmSessionManager get(MediaItem mediaItem) {
        // Read into a local so that the same reference is both passed on and returned.
        DrmSessionManager drmSessionManager = this.drmSessionManager;
        DownloadHelper.a(drmSessionManager, mediaItem);
        return drmSessionManager;
    }
}
