/*
 * An ExtractorsFactory bound to one Format, fixed at construction. createExtractors hands that
 * format to a static DefaultMediaSourceFactory method and returns its array. The URI-and-headers
 * form is delegated to ExtractorsFactoryDefaults.
 */
package k.h.a.a.source;

import android.net.Uri;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;

import java.util.List;
import java.util.Map;

import media.player.exo.compat.extractor.ExtractorsFactoryDefaults;

public final class FormatExtractorsFactory implements ExtractorsFactory {
  /**
   * Public and final, so the format that each call passes on cannot be reassigned after
   * construction.
   */
  public final Format format;

  public FormatExtractorsFactory(Format format) {
    this.format = format;
  }

  @Override
  public Extractor[] createExtractors() {
    return DefaultMediaSourceFactory.a(format);
  }

  // Falls back to the interface's default behaviour.
  @Override
  public Extractor[] createExtractors(Uri uri, Map<String, List<String>> map) {
    return ExtractorsFactoryDefaults.createExtractors(this, uri, map);
  }
}
