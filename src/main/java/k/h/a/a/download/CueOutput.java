/*
 * A stateless TextOutput singleton that passes each CueGroup to a static DownloadHelper method,
 * and hands the deprecated list form to TextOutputDefaults with this instance as the receiver.
 */
package k.h.a.a.download;

import com.google.android.exoplayer2.offline.DownloadHelper;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.text.TextOutput;

import java.util.List;

import media.player.exo.compat.text.TextOutputDefaults;

public final class CueOutput implements TextOutput {
    /**
     * Shared instance; the private constructor keeps it the only one.
     */
    public static final CueOutput INSTANCE = new CueOutput();

    private CueOutput() {}

    @Override
    public void onCues(CueGroup cues) {
        DownloadHelper.b(cues);
    }

    @Override
    @Deprecated
    public void onCues(List<Cue> cues) {
        TextOutputDefaults.onCues(this, cues);
    }
}
