package exam.support;

import java.util.HashMap;
import java.util.Map;

/**
 * A map of string headers that can be copied with a prefix added to each key.
 */
public class PrefixedStringMap {

    /**
     * Mutable and public; withPrefix reads whatever it holds at the time of the call.
     */
    public Map<String, String> headers = new HashMap<String, String>();

    /*
     * Create a Map that adds headers names with the given prefix.
     */
    final public Map<String, String> withPrefix(String prefix) {
        // Makes a new map each call and leaves the headers unchanged. A null prefix becomes the
        // text "null" in each key.
        final Map<String, String> prefixedMap = new HashMap<String, String>();
        for (Map.Entry<String, String> header : headers.entrySet()) {
            // Two keys that become equal after prefixing overwrite each other.
            prefixedMap.put(prefix + header.getKey(), header.getValue());
        }
        return prefixedMap;
    }

    @Override
	public String toString() {
        return MapFormatter.format(this.headers);
    }
}
