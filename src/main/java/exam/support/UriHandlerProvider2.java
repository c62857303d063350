package exam.support;

import android.net.Uri;

import java.util.Map;

/**
 * Gives the default URI handlers and hands per-URI lookup to UriHandlerResolver.
 */
public final class UriHandlerProvider2 implements UriHandlerSource {
	@Override
	public final UriHandler[] getHandlers() {
		return DefaultUriHandlers.getDefaultHandlers();
	}

	@Override
	public UriHandler[] getHandlersForUri(Uri uri, Map map) {
		return UriHandlerResolver.resolveHandlers(this, uri, map);
	}
}
