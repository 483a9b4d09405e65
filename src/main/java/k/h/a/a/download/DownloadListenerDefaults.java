/*
 * Static no-op bodies for each DownloadManager.Listener callback, each taking the listener as an
 * explicit this_ argument so that a listener can delegate any callback it does not handle. None of
 * them reads or changes state, so calling them in any order, or more than once, has no effect.
 */
package k.h.a.a.download;

import com.google.android.exoplayer2.offline.Download;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.scheduler.Requirements;

public final class DownloadListenerDefaults {
    /**
     * finalException is ignored here, along with every other argument.
     */
    public static void onDownloadChanged(DownloadManager.Listener this_, DownloadManager downloadManager, Download download, Exception finalException) {
    }

    public static void onDownloadRemoved(DownloadManager.Listener this_, DownloadManager downloadManager, Download download) {
    }

    public static void onDownloadsPausedChanged(DownloadManager.Listener this_, DownloadManager downloadManager, boolean downloadsPaused) {
    }

    public static void onIdle(DownloadManager.Listener this_, DownloadManager downloadManager) {
    }

    public static void onInitialized(DownloadManager.Listener this_, DownloadManager downloadManager) {
    }

    public static void onRequirementsStateChanged(DownloadManager.Listener this_, DownloadManager downloadManager, Requirements requirements, int notMetRequirements) {
    }

    public static void onWaitingForRequirementsChanged(DownloadManager.Listener this_, DownloadManager downloadManager, boolean waitingForRequirements) {
    }
}
