/*
 * Default bodies for Metadata.Entry methods, with the entry passed as this_. Both getters return
 * null, and populateMediaMetadata leaves the builder untouched.
 */
package k.h.a.a.metadata;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.metadata.Metadata;

public final class MetadataEntryDefaults {

    public static byte[] getWrappedMetadataBytes(Metadata.Entry this_) {
        return null;
    }

    public static Format getWrappedMetadataFormat(Metadata.Entry this_) {
        return null;
    }

    public static void populateMediaMetadata(Metadata.Entry this_, MediaMetadata.Builder builder) {}
}
