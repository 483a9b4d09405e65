package k.h.a.a.extractor.ts;

import android.net.Uri;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.ts.Ac3Extractor;

import java.util.List;
import java.util.Map;

import media.player.exo.compat.extractor.ExtractorsFactoryDefaults;

/** {@link ExtractorsFactory} that provides an array of extractor for AC-3 content. */
public final class Ac3ExtractorsFactory implements ExtractorsFactory {
    /**
     * The only instance, as the constructor is private; the factory keeps no state, so sharing it
     * is harmless.
     */
    public static final Ac3ExtractorsFactory INSTANCE = new Ac3ExtractorsFactory();

    private Ac3ExtractorsFactory() {}

    @Override
    public Extractor[] createExtractors() {
        // Delegates entirely to Ac3Extractor.a(); this factory adds nothing to the returned array.
        return Ac3Extractor.a();
    }

    // Falls back to the interface's default behaviour.
    @Override
    public Extractor[] createExtractors(Uri uri, Map<String, List<String>> map) {
        return ExtractorsFactoryDefaults.createExtractors(this, uri, map);
    }
}
