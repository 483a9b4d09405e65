/*
 * A stateless ExtractorsFactory singleton. The no-argument form returns the array built by a
 * static OggExtractor method. The URI-and-headers form is delegated to ExtractorsFactoryDefaults
 * with this factory as the receiver.
 */
package k.h.a.a.extractor.ogg;

import android.net.Uri;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.ogg.OggExtractor;

import java.util.List;
import java.util.Map;

import media.player.exo.compat.extractor.ExtractorsFactoryDefaults;

/** An {@link ExtractorsFactory} that provides the extractors of {@link OggExtractor}. */
public final class OggExtractorsFactory implements ExtractorsFactory {
    public static final OggExtractorsFactory INSTANCE = new OggExtractorsFactory();

    private OggExtractorsFactory() {}

    @Override
    public Extractor[] createExtractors() {
        return OggExtractor.a();
    }

    // Falls back to the interface's default behaviour.
    @Override
    public Extractor[] createExtractors(Uri uri, Map<String, List<String>> map) {
        // The uri and map are passed on unchanged, and this factory does not read them itself.
        return ExtractorsFactoryDefaults.createExtractors(this, uri, map);
    }
}
