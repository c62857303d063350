package exam.support;

import android.net.Uri;

import java.util.Map;

public final class UriHandlerProvider implements UriHandlerSource {
    @Override
    public final Extractor[] getHandlers() {
        // Builds the handler list through the registry on each call; nothing is cached here.
        return UriHandlerRegistry.createHandlers();
    }

    @Override
    public Extractor[] resolveHandlers(Uri uri, Map map) {
        // Passes this provider along so that resolution can fall back on its handlers.
        return Extractors.resolve(this, uri, map);
    }
}
