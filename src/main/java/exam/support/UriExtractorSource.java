package exam.support;

import android.net.Uri;

import java.util.Map;

public final class UriExtractorSource implements UriHandlerSource {
    @Override
    public final UriHandler[] getDefaultExtractors() {
        // A fresh array comes from DefaultUriHandlers on every call.
        return DefaultUriHandlers.create();
    }

    @Override
    public UriHandler[] getExtractorsForUri(Uri uri, Map map) {
        // Passes this source along, so the lookup can fall back to its defaults.
        return UriHandlerSources.forUri(this, uri, map);
    }
}
