package exam.support;

import android.net.Uri;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;

import java.util.Map;

public final class UriExtractorSource implements ExtractorsFactory {
    @Override
    public final Extractor[] createExtractors() {
        // A fresh array comes on every call.
        return new DefaultExtractorsFactory().createExtractors();
    }

    @Override
    public Extractor[] createExtractors(Uri uri, Map map) {
        // Falls back to this source's defaults.
        return createExtractors();
    }
}
