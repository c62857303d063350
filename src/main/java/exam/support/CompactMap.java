package exam.support;

import androidx.collection.ArrayMap;

/**
 * A map kept in two small arrays, for maps with few entries.
 */
public class CompactMap<K, V> extends ArrayMap<K, V> {
}
