/*
 * Looks up a string for a URI in a two-level map: the URI's string form selects an inner map, and
 * a key built from configPackage selects the value.
 */
package exam.support;

import android.net.Uri;

public final class UriValueResolver {
    public final CompactMap cache;

    public UriValueResolver(CompactMap flagMap) {
        this.cache = flagMap;
    }

    public final String query(Uri uri, String urlScheme, String origin, String configPackage) {
        // A null uri, or a URI with no inner map, returns null rather than throwing.
        if (uri != null) {
            CompactMap flags = (CompactMap) this.cache.get(uri.toString());
            if (flags == null) {
                return null;
            }
            return (String) flags.get("".concat(String.valueOf(configPackage)));
        }
        return null;
    }
}
