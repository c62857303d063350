package exam.support;

import android.net.Uri;

import java.util.Map;

public final class ExtractorFactory2 implements ExtractorProvider {
    @Override
    public final Extractor[] getExtractors() {
        return Extractors.createExtractors();
    }

    @Override
    public Extractor[] getExtractors(Uri uri, Map responseHeaders) {
        return Extractors.createExtractors(this, uri, responseHeaders);
    }
}
