package exam.support;

import android.net.Uri;

import java.util.Map;

public final class ExtractorFactory implements UriHandlerSource {
    @Override
    public final UriHandler[] getHandlers() {
        return MediaUriHandler.newHandlers();
    }

    @Override
    public UriHandler[] resolveHandlers(Uri uri, Map map) {
        return UriHandlerResolver.resolve(this, uri, map);
    }
}
