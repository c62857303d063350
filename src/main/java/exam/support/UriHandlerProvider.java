package exam.support;

import android.net.Uri;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;

import java.util.Map;

public final class UriHandlerProvider implements ExtractorsFactory {
    @Override
    public final Extractor[] createExtractors() {
        // Builds the handler list on each call; nothing is cached here.
        return new DefaultExtractorsFactory().createExtractors();
    }

    @Override
    public Extractor[] createExtractors(Uri uri, Map map) {
        // Falls back on this provider's handlers.
        return createExtractors();
    }
}
