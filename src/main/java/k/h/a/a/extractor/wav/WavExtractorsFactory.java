package k.h.a.a.extractor.wav;

import android.net.Uri;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.wav.WavExtractor;

import java.util.List;
import java.util.Map;

import media.player.exo.compat.extractor.ExtractorsFactoryDefaults;

/** {@link ExtractorsFactory} that provides an array of extractor for WAV content. */
public final class WavExtractorsFactory implements ExtractorsFactory {
    /**
     * The only instance, as the constructor is private; the factory keeps no state, so sharing it
     * is harmless.
     */
    public static final WavExtractorsFactory INSTANCE = new WavExtractorsFactory();

    private WavExtractorsFactory() {}

    @Override
    public Extractor[] createExtractors() {
        // Delegates entirely to WavExtractor.a(); this factory adds nothing to the returned array.
        return WavExtractor.a();
    }

    // Falls back to the interface's default behaviour.
    @Override
    public Extractor[] createExtractors(Uri uri, Map<String, List<String>> map) {
        return ExtractorsFactoryDefaults.createExtractors(this, uri, map);
    }
}
