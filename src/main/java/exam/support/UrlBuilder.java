/*
 * Parses and builds URLs. The constructors split a URL into a lowercased scheme, host, port,
 * decoded path segments, decoded fragment and decoded user info, and they store query parameters
 * as entries of the GenericData map this class extends. buildString joins buildBaseUrl (scheme,
 * escaped user info, host, port) with buildPathAndQuery (escaped path, query from the map entries,
 * escaped fragment). toUrl and resolve parse that string into java.net.URL, and equals, hashCode
 * and toString all go through it.
 */
package exam.support;

import com.google.api.client.http.UrlEncodedParser;
import com.google.api.client.util.GenericData;
import com.google.api.client.util.escape.CharEscapers;
import com.google.api.client.util.escape.Escaper;
import com.google.api.client.util.escape.PercentEscaper;
import com.google.common.base.Preconditions;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class UrlBuilder extends GenericData
{
	/**
	 * Escapes only the fragment; the listed characters stay literal, and with plusForSpace false a
	 * space becomes %20.
	 */
	public static final Escaper ENCODER = new PercentEscaper("=&-_.!~*'()@:$,;/?:", false);
	public String fragment;
	public String host;
	public List<String> pathSegments;
	/**
	 * -1 means no port, which is what URL.getPort returns when none is given; buildBaseUrl then
	 * omits the ":port" part.
	 */
	public int port = -1;
	public String scheme;
	public String userInfo;
	
	public UrlBuilder() {
	}
	
	/**
	 * Writes '?' before the first parameter and '&' before later ones, and returns the updated
	 * first flag; an empty escaped value writes the key alone, e.g. first=true, key "a", value ""
	 * appends "?a" and returns false.
	 */
	public static boolean appendQueryParam(boolean isFirst, final StringBuilder sb, String key, final Object value) {
		
		if (isFirst) {
			isFirst = false;
			sb.append('?');
		}
		else {
			sb.append('&');
		}
		sb.append(key);
		key = CharEscapers.escapeUri(value.toString());
		if (key.length() != 0) {
			sb.append('=');
			sb.append(key);
		}
		return isFirst;
	}
	
    public final void appendPath(final StringBuilder sb) {
        // Empty segments add nothing but still get separators, e.g. ["", "a", "b"] becomes "/a/b"
        // and ["a", ""] becomes "a/".
        for (int size = this.pathSegments.size(), i = 0; i < size; i++) {
            final String value = this.pathSegments.get(i);
            if (i != 0) {
                sb.append('/');
            }
            if (value.length() != 0) {
                sb.append(CharEscapers.escapeUriPath(value));
            }
        }
    }
    
    public static URL parseUrl(final String spec) {
        try {
            return new URL(spec);
        }
        catch (MalformedURLException ex) {
            // Turns the checked MalformedURLException into an unchecked IllegalArgumentException.
            throw new IllegalArgumentException(ex);
        }
    }
    
	public final URL resolve(final String relativeUrl) {
		try {
			// Resolves relativeUrl against the URL currently built from this object's fields.
			return new URL(this.toUrl(), relativeUrl);
		}
		catch (MalformedURLException ex) {
			throw new IllegalArgumentException(ex);
		}
	}
    
	public UrlBuilder(final String encodedUrl) {
		this(parseUrl(encodedUrl));
	}

	public UrlBuilder(final URL url) {
		this(url.getProtocol(), url.getHost(), url.getPort(), url.getPath(), url.getRef(), url.getQuery(), url.getUserInfo());
	}
	
	public UrlBuilder(final String scheme, final String host, final int port, final String path, final String fragment, final String query, final String userInfo) {
		// The scheme must be non-null here, since toLowerCase is called on it.
		this.scheme = scheme.toLowerCase();
		this.host = host;
		this.port = port;
		this.pathSegments = splitPath(path);
		String decodedFragment;
		if (fragment != null) {
			decodedFragment = CharEscapers.decodeUri(fragment);
		}
		else {
			decodedFragment = null;
		}
		this.fragment = decodedFragment;
		if (query != null) {
			// Query parameters are decoded into this object's own map entries, which appendQuery
			// later writes back out.
			UrlEncodedParser.parse(query, this);
		}
		String decodedUserInfo;
		if (userInfo != null) {
			decodedUserInfo = CharEscapers.decodeUri(userInfo);
		}
		else {
			decodedUserInfo = null;
		}
		this.userInfo = decodedUserInfo;
	}
	
	// Splits a path on '/' and decodes each segment; null for a null or empty path.
	public static List<String> splitPath(final String s) {
		if (s == null || s.length() == 0) {
			return null;
		}
		final ArrayList<String> list = new ArrayList<String>();
		int slashIndex;
		// Trace for "/a/b": start 0 finds '/' at 0 and adds "", start 1 finds 2 and adds "a",
		// start 3 finds none and adds "b" and stops, giving ["", "a", "b"].
		for (int n = 1, start = 0; n != 0; start = slashIndex + 1) {
			final int index = s.indexOf('/', start);
			if (index != -1) {
				n = 1;
			}
			else {
				n = 0;
			}
			final String decode = CharEscapers.decodeUri((n != 0) ? s.substring(start, index) : s.substring(start));
			slashIndex = index;
			list.add(decode);
		}
		return list;
	}

	public static void appendQuery(final Set<Map.Entry<String, Object>> set, final StringBuilder sb) {
		boolean first = true;
		// Null values are skipped entirely; a Collection value repeats the key once per element,
		// e.g. k=[1,2] gives "?k=1&k=2".
		for (final Map.Entry<String, Object> entry : set) {
			final Object value = entry.getValue();
			if (value == null) {
				continue;
			}
			final String encode = CharEscapers.escapeUri(entry.getKey());
			if (value instanceof Collection) {
				final Iterator iterator = ((Collection) value).iterator();
				while (iterator.hasNext()) {
					first = appendQueryParam(first, sb, encode, iterator.next());
				}
			}
			else {
				first = appendQueryParam(first, sb, encode, value);
			}
		}
	}
	
	public void setEncodedPath(final String encodedPath) {
		// A null or empty path sets pathSegments to null, which buildPathAndQuery then skips.
		this.pathSegments = splitPath(encodedPath);
	}
	
	public final String buildBaseUrl() {
		final StringBuilder sb = new StringBuilder();
		// Scheme and host are required, and checkNotNull throws NullPointerException if either is
		// null.
		sb.append(Preconditions.checkNotNull(this.scheme));
		sb.append("://");
		final String userInfo = this.userInfo;
		if (userInfo != null) {
			sb.append(CharEscapers.escapeUriUserInfo(userInfo));
			sb.append('@');
		}
		sb.append(Preconditions.checkNotNull(this.host));
		final int port = this.port;
		if (port != -1) {
			sb.append(':');
			sb.append(port);
		}
		return sb.toString();
	}
	
	@Override
	public UrlBuilder set(final String fieldName, final Object value) {
		return (UrlBuilder) super.set(fieldName, value);
	}
	
	public final String buildPathAndQuery() {
		final StringBuilder sb = new StringBuilder();
		if (this.pathSegments != null) {
			this.appendPath(sb);
		}
		// Parameters come from this map's entrySet, so the query follows its iteration order.
		appendQuery(this.entrySet(), sb);
		final String fragment = this.fragment;
		if (fragment != null) {
			sb.append('#');
			sb.append(UrlBuilder.ENCODER.escape(fragment));
		}
		return sb.toString();
	}
	
	@Override
	public UrlBuilder clone() {
		// The segment list is copied so that editing the clone's path does not change this object.
		final UrlBuilder clone = (UrlBuilder) super.clone();
		if (this.pathSegments != null) {
			clone.pathSegments = new ArrayList<String>(this.pathSegments);
		}
		return clone;
	}
	
	@Override
	public int hashCode() {
		return this.buildString().hashCode();
	}
	
	@Override
	public boolean equals(final Object o) {
		// Requires GenericData equality as well as an identical built string; for a UrlBuilder,
		// toString returns buildString.
		return this == o || (super.equals(o) && o instanceof UrlBuilder && this.buildString().equals(o.toString()));
	}
	
	public final String buildString() {
		final String baseUrl = String.valueOf(this.buildBaseUrl());
		final String pathAndQuery = String.valueOf(this.buildPathAndQuery());
		String concat;
		if (pathAndQuery.length() != 0) {
			concat = baseUrl.concat(pathAndQuery);
		}
		else {
			concat = new String(baseUrl);
		}
		return concat;
	}
	
	public final URL toUrl() {
		return parseUrl(this.buildString());
	}
	
	@Override
	public String toString() {
		return this.buildString();
	}
}
